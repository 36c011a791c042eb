/*
 * Subscriber base class for requests that return a BaseModel envelope: it shows loading on
 * subscribe, hides it on an item or error, and routes the result to onSuccess or onFail. Server
 * error codes reach both the view's onErrorCode and onFail, while stream errors pass through
 * ExceptionEngine first.
 */
package com.my.library.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.my.library.exception.ExceptionEngine;
import com.my.library.exception.ServerException;
import com.my.library.mvp.BaseModel;
import com.my.library.mvp.IBaseView;
import com.my.library.tools.HttpConstant;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T data, String msg);

    protected IBaseView baseView;

    public BaseObserver() {
    }

    public BaseObserver(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    protected void onStart() {
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void onNext(T value) {
        try {
            if (baseView != null) {
                baseView.hideLoading();
            }
            // Only envelope values are checked against HttpConstant.SUCCESS_CODE; any other type
            // counts as success with an empty message.
            if (value instanceof BaseModel) {
                BaseModel model = (BaseModel) value;
                if (model.getCode() == HttpConstant.SUCCESS_CODE) {
                    // With no data payload, the whole model is handed to onSuccess instead.
                    if (model.getData() != null) {
                        onSuccess((T) model.getData(), model.getMsg());
                    } else {
                        onSuccess(value, model.getMsg());
                    }
                } else {
                    if (baseView != null) {
                        baseView.onErrorCode(model);
                    }
                    //接口抛出的错误回调处理
                    onFail(ExceptionEngine.handleException(new ServerException(model.getCode(), model.getMsg())));
                }
            } else {
                onSuccess(value, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            baseView.hideLoading();
        }
        onFail(ExceptionEngine.handleException(e));
    }

    /**
     * By default, shows the exception message as a short toast; subclasses override it to handle
     * failures themselves.
     */
    public void onFail(Exception e) {
        //处理onerror
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
