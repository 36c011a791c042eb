/*
 * Shows the member page: the avatar and nickname saved in shared preferences, plus rows that open
 * settings, about and online-consult screens, check for an update, or log out. The update flow
 * runs in steps. A click on tv_update asks the presenter to check, and updateInfo receives the
 * answer and fills downApkUrl and destFileName. Confirming the dialog calls checkPermissions,
 * which installs an existing file or asks the presenter to download it. The presenter then calls
 * installApk, and onActivityResult retries the install after the user returns from the
 * install-permission screen.
 */
package com.hk.obmerel.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.entity.UpdateEntity;
import com.hk.obmerel.consultation.OnlineConsultActivity;
import com.hk.obmerel.glide.GlideImageLoader;
import com.hk.obmerel.member.LoginActivity;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.hk.obmerel.set.AboutActivity;
import com.hk.obmerel.set.SetActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.my.library.base.LazyFragment;
import com.my.library.tools.FileUtil;
import com.my.library.tools.HttpConstant;
import com.my.library.tools.InstallHelp;
import com.ruffian.library.widget.RTextView;

import java.io.File;

/**
 * Acts as the presenter's UpdateView: createPresenter passes this fragment to MemberPresenterImpl,
 * which answers through updateInfo and installApk.
 */
public class FourFragment extends LazyFragment<MemberContact.MemberPresenter> implements MemberContact.UpdateView {
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_set)
    RTextView tvSet;
    @BindView(R.id.tv_about)
    RTextView tvAbout;
    @BindView(R.id.tv_update)
    RTextView tvUpdate;
    @BindView(R.id.tv_share)
    RTextView tvShare;
    /**
     * Set only in updateInfo and read in checkPermissions, so a download needs an update check to
     * have answered first.
     */
    String downApkUrl, destFileName;
    /**
     * The APK waiting to be installed; both install paths set it before the permission screen can
     * be opened, so onActivityResult has a file to install.
     */
    File resultFile;


    /**
     * Arguments are attached but empty, so the fragment needs no input from its caller.
     */
    public static FourFragment newInstance() {
        Bundle args = new Bundle();
        FourFragment fragment = new FourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }


    @Override
    protected void lazyInit() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored avatar value is appended to the server root, so it is expected to be a path
        // relative to that root.
        String url = HttpConstant.Server.rootUrl() + SPStaticUtils.getString("avatar");
        // Picks the placeholder by the stored sex: 1 uses the girl image and 0 the boy image; any
        // other value skips loading, leaving whatever the view already shows.
        if (SPStaticUtils.getInt("sex") == 1) {
            GlideImageLoader.loadImg(getActivity(), url, R.mipmap.touxiang_girl, ivPortrait);
        } else if (SPStaticUtils.getInt("sex") == 0) {
            GlideImageLoader.loadImg(getActivity(), url, R.mipmap.touxiang_boy, ivPortrait);
        }
        // Runs on every resume, so a nickname changed on another screen appears as soon as the
        // user comes back.
        tvLoginRegister.setText(SPStaticUtils.getString("nickName"));

    }

    @OnClick({R.id.tv_set, R.id.tv_about, R.id.tv_update, R.id.tv_share, R.id.tv_consult_apply, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.tv_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.tv_update:
                // The reply arrives asynchronously in updateInfo.
                mPresenter.checkUpdate(115);
                break;
            case R.id.tv_share:
                break;
            case R.id.tv_consult_apply:
                ActivityUtils.startActivity(OnlineConsultActivity.class);
                break;
            case R.id.tv_exit:
                // The logout needs a confirming tap; cancelling only closes the dialog.
                new XPopup.Builder(getActivity()).asConfirm(getString(R.string.logout), getString(R.string.make_sure_to_exit_app), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Wipes every stored value, including avatar, sex and nickname, so the
                        // next onResume would show empty data.
                        SPStaticUtils.clear();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every existing activity, so pressing back
                        // on the login screen cannot return to this page.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//注意本行的FLAG设置
                        ActivityUtils.startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void updateInfo(UpdateEntity updateEntity) {
        downApkUrl = updateEntity.getApkUrl();
        destFileName = updateEntity.getCurrentVersion() + "_" + downApkUrl.substring(downApkUrl.lastIndexOf("/") + 1);

        // Only 0, 1 and 2 are handled; any other value shows nothing.
        switch (updateEntity.getIsUpdate()) {
            case 0://当前为最新版本
                ToastUtils.showShort(R.string.is_the_latest_version);
                break;
            case 1://发现新版本,不强制用户升级
                // Optional update: the last argument false keeps the "later" button, and tapping
                // outside cannot dismiss the dialog.
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.prompt), getString(R.string.discover_new_version), getString(R.string.later_update), getString(R.string.update_now),
                                () -> {
                                    checkPermissions();
                                }, null, false)
                        .show();
                break;
            case 2://发现新版本,强制用户升级
                // Forced update: the cancel text is empty and the last argument true hides the
                // cancel button, leaving only the update action.
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.prompt), getString(R.string.discover_new_version), "", getString(R.string.update_now),
                                () -> {
                                    checkPermissions();
                                }, null, true)
                        .show();
                break;
        }
    }

    //下载新版本
    private void checkPermissions() {
        // Work starts only in onGranted; a denial does nothing.
        InstallHelp.request(getActivity(), new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The directory is created first so that both the existence check and the download
                // have a place to work in.
                FileUtil.createDir(InstallHelp.baseFileName);
                String path = InstallHelp.baseFileName + destFileName;
                // If a file with this version-prefixed name is found, it is installed instead of
                // being downloaded again.
                if (FileUtil.exitFile(path)) {
                    resultFile = FileUtils.getFileByPath(path);
                    // A null intent means installing is already allowed; otherwise the intent
                    // leads to the system screen for allowing unknown-source installs.
                    Intent intent = InstallHelp.canInstallApp(getActivity());
                    if (intent == null) {
                        AppUtils.installApp(FileUtils.getFileByPath(path));
                    } else {
                        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                                .asConfirm("", "请打开未知应用安装权限", "", "", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The result comes back to onActivityResult with
                                        // REQUEST_CODE_APP_INSTALL, which installs resultFile.
                                        startActivityForResult(intent, InstallHelp.REQUEST_CODE_APP_INSTALL);
                                    }
                                }, null, true)
                                .show();
                    }
                } else {
                    // On success the presenter is expected to call installApk with the downloaded
                    // file.
                    mPresenter.downApk(downApkUrl, InstallHelp.baseFileName, destFileName);
                }
            }

            @Override
            public void onDenied() {

            }
        }, "STORAGE");
    }

    @Override
    public void installApk(File resultFile) {
        // Kept so onActivityResult can still install the file after a detour through the
        // permission screen.
        this.resultFile = resultFile;
        Intent intent = InstallHelp.canInstallApp(getActivity());
        if (intent == null) {
            AppUtils.installApp(resultFile);
        } else {
            new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                    .asConfirm("", "请打开未知应用安装权限", "", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivityForResult(intent, InstallHelp.REQUEST_CODE_APP_INSTALL);
                        }
                    }, null, true)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK retries the install; if the user backs out, the file stays on disk and is
        // found by the exit check next time.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case InstallHelp.REQUEST_CODE_APP_INSTALL:
                    AppUtils.installApp(resultFile);
                    break;

            }
        }
    }
}
