/*
 * Keeps a presenter for the fragment's whole life: attached in onCreate and detached in onDestroy,
 * so it survives the view being recreated. Each IBaseView method here passes the call on to the
 * host activity unchanged.
 */
package com.my.library.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.my.library.mvp.BaseModel;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

/**
 * A BaseFragment with a presenter, created in onCreate. The view callbacks go to the host
 * activity, so one window shows one loading or progress popup.
 */
public abstract class LazyFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    /**
     * Attached before onCreateView, so initView, setListener and lazyInit can use it.
     */
    protected P mPresenter;
    protected String userId;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, when the fragment is created.
        userId = SPStaticUtils.getString("userId");
        mPresenter = createPresenter();
        // createPresenter may return null; both attach and detach are then skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    private IBaseView host() {
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // implements IBaseView, as BaseActivity does.
        return (IBaseView) requireActivity();
    }

    @Override
    public void showLoading() {
        host().showLoading();
    }

    @Override
    public void hideLoading() {
        host().hideLoading();
    }

    @Override
    public void showProgress() {
        host().showProgress();
    }

    @Override
    public void hideProgress() {
        host().hideProgress();
    }

    @Override
    public void onProgress(int progress) {
        host().onProgress(progress);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        host().onErrorCode(model);
    }
}
