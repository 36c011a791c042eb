/*
 * Gson fills these private fields by reflection, so no setters are needed; data takes the caller's
 * type argument.
 */
package com.my.library.mvp;

import java.io.Serializable;

/**
 * The server envelope {code, msg, data}.
 */
public class BaseModel<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
