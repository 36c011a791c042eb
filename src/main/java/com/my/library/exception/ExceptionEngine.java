/*
 * Maps a request failure to an Exception for display. A ServerException is returned as it is,
 * keeping the server's message and code. Known HTTP, parsing and connection failures get fixed
 * messages.
 */
package com.my.library.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into an Exception whose message is shown to the user.
 */
public class ExceptionEngine {

    public static Exception handleException(Throwable e) {
        if (e instanceof ServerException) {
            return (ServerException) e;
        } else if (e instanceof HttpException) {
            // The HTTP status code goes into the message.
            return new Exception("网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new Exception("数据解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new Exception("连接服务器失败");
        } else if (e instanceof SocketTimeoutException) {
            return new Exception("连接超时");
        }
        // Anything else, including null, falls through to the generic message.
        return new Exception("未知错误");
    }
}
