/*
 * Declares the member-account contract. It has five view callbacks, covering user data, banners,
 * plain messages, update checks with APK install, and image upload. It also has a presenter with
 * requests for login, registration, verification codes, password change and reset, update
 * download, image upload and user info.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.entity.BannerBean;
import com.hk.obmerel.bean.entity.UpdateEntity;
import com.hk.obmerel.bean.entity.UserEntity;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MemberContact {

    interface LoginView extends IBaseView {
        void setUserInfo(UserEntity data);
    }

    interface BannerView extends IBaseView {
        void setBanner(List<BannerBean> data);
    }

    interface StringView extends IBaseView {
        /**
         * Receives the server's message text rather than a payload.
         */
        void setMsg(String data);
    }

    /**
     * Gets two callbacks: updateInfo after the version check, and installApk once a download has
     * been saved.
     */
    interface UpdateView extends IBaseView {
        void updateInfo(UpdateEntity data);

        void installApk(File data);
    }

    interface UpLoadView extends IBaseView {
        void onUpLoadImgSuccess(UserEntity data);
    }


    abstract class MemberPresenter extends BasePresenter {

        public abstract void requestBanner();

        public abstract void login(RequestBody body);

        public abstract void register(RequestBody body);

        public abstract void verificationCode(String path, String code, String mobile);

        public abstract void getVerificationCode(String path, String mobile);

        public abstract void changePassword(RequestBody body);

        public abstract void forgetPassword(RequestBody body);

        public abstract void checkUpdate(int newVersion);

        public abstract void downApk(String url, String destFileDir, String destFileName);

        public abstract void upLoadDataImgApi(Map<String, RequestBody> params, MultipartBody.Part part);

        public abstract void requestUserInfo();

        public abstract void requestModifyUserInfo(RequestBody body);
    }
}
