/*
 * Ties a presenter to its view through a weak reference and tracks every Rx subscription it starts
 * in one lazily created CompositeDisposable. attachView must come before getView returns anything,
 * and detachView releases both the view and the subscriptions.
 */
package com.my.library.mvp;

import com.my.library.observer.BaseObserver;
import com.my.library.observer.FileObserver;
import com.my.library.observer.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends IBaseView> {

    private Reference<T> mViewRef;
    private CompositeDisposable mDisposables;

    public void attachView(T view) {
        // Weak, so the presenter does not keep the view alive; getView can return null once the
        // view is collected.
        mViewRef = new WeakReference<>(view);
    }

    public T getView() {
        if (mViewRef != null){
            return mViewRef.get();
        }
        return null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        removeDisposable();
        removeAllDisposable();
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is a DisposableObserver, so the running
        // subscription can be tracked in the composite.
        mDisposables.add(observable.compose(RxSchedulers.compose()).subscribeWith(observer));
    }

    @SuppressWarnings("unchecked")
    public void addFileDisposable(Observable<?> observable, FileObserver observer) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(observable.compose(RxSchedulers.compose()).subscribeWith(observer));
    }

    public void removeDisposable() {
        if (mDisposables != null) {
            // Unlike clear(), dispose() also marks the composite disposed, and RxJava disposes
            // anything added to it afterwards at once.
            mDisposables.dispose();
        }
    }

    public void removeAllDisposable() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

}
