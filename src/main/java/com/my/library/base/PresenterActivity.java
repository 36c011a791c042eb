/*
 * Adds a presenter to BaseActivity. createPresenter runs after BaseActivity's own onCreate, so me
 * and userId are already set. The presenter is detached in onDestroy before BaseActivity unbinds
 * the views. A null presenter skips both attach and detach.
 */
package com.my.library.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.my.library.mvp.BasePresenter;

/**
 * Creates and attaches the presenter before the subclass's onCreate body runs.
 */
public abstract class PresenterActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
