/*
 * Subscriber for file transfers that shows the view's progress indicator from subscription until
 * completion or error, forwarding every item unchanged to onSuccess.
 */
package com.my.library.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.my.library.exception.ExceptionEngine;
import com.my.library.mvp.IBaseView;

import io.reactivex.observers.DisposableObserver;

public abstract class FileObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T data);

    protected IBaseView view;

    public FileObserver(IBaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null){
            view.showProgress();
        }
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null){
            view.hideProgress();
        }
        // An error also hides the loading indicator, which completion leaves as it is.
        if (view != null){
            view.hideLoading();
        }
        onFail(ExceptionEngine.handleException(e));
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * ExceptionEngine has already converted the error by this point; by default, shows a short
     * toast.
     */
    protected void onFail(Exception e) {
        ToastUtils.showShort(e.getMessage());
    }
}
