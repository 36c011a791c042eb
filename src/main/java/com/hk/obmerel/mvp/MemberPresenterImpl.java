/*
 * Runs member-account requests against the data server and routes each result to one of five view
 * references. Each constructor fills only the views it receives, so the presenter must be built
 * with the views its requests report to; for example, forgetPassword needs a constructor that sets
 * stringView. Most requests use addDisposable with an observer whose onSuccess forwards the
 * payload, or the server message where there is no typed payload. downApk instead uses
 * addFileDisposable and writes the response body to disk before reporting.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.entity.BannerBean;
import com.hk.obmerel.bean.entity.UpdateEntity;
import com.hk.obmerel.bean.entity.UserEntity;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;
import com.my.library.observer.FileObserver;
import com.my.library.tools.FileUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MemberPresenterImpl extends MemberContact.MemberPresenter {
    private MemberContact.LoginView loginView;
    private MemberContact.StringView stringView;
    private MemberContact.UpdateView updateView;
    private MemberContact.BannerView bannerView;
    private MemberContact.UpLoadView upLoadView;

    public MemberPresenterImpl(MemberContact.BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void requestBanner() {
        // This observer is built without a view argument; only its onSuccess reaches bannerView.
        addDisposable(DataProvide.getDataServer().getBanner(), new BaseObserver<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBean, String message) {
                bannerView.setBanner(bannerBean);
            }
        });
    }

    public MemberPresenterImpl(MemberContact.LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Fills three views at once, so login, register, upload and user-info requests can all report
     * from one instance.
     */
    public MemberPresenterImpl(MemberContact.LoginView loginView, MemberContact.StringView stringView, MemberContact.UpLoadView upLoadView) {
        this.loginView = loginView;
        this.stringView = stringView;
        this.upLoadView = upLoadView;
    }

    @Override
    public void login(RequestBody body) {
        addDisposable(DataProvide.getDataServer().login(body), new BaseObserver<UserEntity>(loginView) {
            @Override
            public void onSuccess(UserEntity userEntity, String message) {
                loginView.setUserInfo(userEntity);
            }
        });
    }

    @Override
    public void register(RequestBody body) {
        // Raw observer: the payload is ignored, and only the server message goes to stringView.
        addDisposable(DataProvide.getDataServer().register(body), new BaseObserver() {
            @Override
            public void onSuccess(Object data, String message) {
                stringView.setMsg(message);
            }
        });
    }

    @Override
    public void verificationCode(String path, String code, String mobile) {
        // Answers through loginView with user data, so it needs a constructor that set loginView.
        addDisposable(DataProvide.getDataServer().verificationCode(path, code, mobile), new BaseObserver<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity, String message) {
                loginView.setUserInfo(userEntity);
            }
        });
    }

    @Override
    public void getVerificationCode(String path, String mobile) {
        // onSuccess is empty, so the caller gets no callback when the code has been sent.
        addDisposable(DataProvide.getDataServer().getVerificationCode(path, mobile), new BaseObserver() {
            @Override
            public void onSuccess(Object data, String message) {
            }
        });
    }

    public MemberPresenterImpl(MemberContact.StringView stringView) {
        this.stringView = stringView;
    }

    @Override
    public void changePassword(RequestBody body) {
        // Like forgetPassword below, only the server message is reported and the payload is
        // dropped.
        addDisposable(DataProvide.getDataServer().changePassword(body), new BaseObserver() {
            @Override
            public void onSuccess(Object data, String message) {
                stringView.setMsg(message);
            }
        });
    }

    @Override
    public void forgetPassword(RequestBody body) {
        // ResetPasswordActivity treats this message callback as confirmation that the reset
        // succeeded.
        addDisposable(DataProvide.getDataServer().forgetPassword(body), new BaseObserver() {
            @Override
            public void onSuccess(Object data, String message) {
                stringView.setMsg(message);
            }
        });
    }

    public MemberPresenterImpl(MemberContact.UpdateView updateView) {
        this.updateView = updateView;
    }

    @Override
    public void checkUpdate(int newVersion) {
        addDisposable(DataProvide.getDataServer().checkUpdate(newVersion), new BaseObserver<UpdateEntity>(updateView) {
            @Override
            public void onSuccess(UpdateEntity updateEntity, String message) {
                updateView.updateInfo(updateEntity);
            }
        });
    }

    @Override
    public void downApk(String url, String destFileDir, String destFileName) {
        // The download stream is mapped to a saved file before the observer sees it, so a write
        // that throws ends the stream with an error instead of reaching onSuccess.
        addFileDisposable(DataProvide.getFileDataServer(updateView).downApk(url).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // The two strings are joined with no separator, so destFileDir must end with one:
                // "/data/dl/" plus "app.apk" gives "/data/dl/app.apk", but "/data/dl" would give
                // "/data/dlapp.apk".
                return FileUtil.saveFile(destFileDir + destFileName, responseBody).getPath();
            }
        }), new FileObserver(updateView) {
            @Override
            public void onSuccess(Object object) {
                // The mapped value is the saved path string, which is turned back into a File for
                // the install step.
                updateView.installApk(new File(object.toString()));
            }
        });
    }


    @Override
    public void upLoadDataImgApi(Map<String, RequestBody> params, MultipartBody.Part part) {
        // params and part are sent together, and the user data the server returns goes to
        // upLoadView.
        addDisposable(DataProvide.getDataServer().upLoadDataImg(params, part), new BaseObserver<UserEntity>(upLoadView) {
            @Override
            public void onSuccess(UserEntity userEntity, String message) {
                upLoadView.onUpLoadImgSuccess(userEntity);
            }
        });
    }

    @Override
    public void requestUserInfo() {
        // Shares setUserInfo with login, so the view handles fresh user info the same way as a
        // login result.
        addDisposable(DataProvide.getDataServer().requestUserInfo(), new BaseObserver<UserEntity>(loginView) {
            @Override
            public void onSuccess(UserEntity entity, String message) {
                loginView.setUserInfo(entity);
            }
        });
    }

    @Override
    public void requestModifyUserInfo(RequestBody body) {
        // Here the raw observer is given stringView, unlike register and the password calls.
        addDisposable(DataProvide.getDataServer().requestModifyUserInfo(body), new BaseObserver(stringView) {
            @Override
            public void onSuccess(Object o, String message) {
                stringView.setMsg(message);
            }
        });
    }

}
