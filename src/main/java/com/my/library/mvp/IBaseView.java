/*
 * Callbacks observers use to drive a screen's loading, progress and error display.
 */
package com.my.library.mvp;

public interface IBaseView {

    void showLoading();
    void hideLoading();
    void showProgress();
    void hideProgress();
    void onProgress(int progress);
    void onErrorCode(BaseModel model);
}
