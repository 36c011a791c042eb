/*
 * Hosts the app's four tab fragments in one container, switches among them from the tab bar or
 * from an extra in a new intent, and keeps the current tab across state restoration. On creation
 * it also checks for an update and runs the same download-and-install steps as FourFragment, but
 * it installs through InstallHelp.installApp. Install-permission results reach onActivityResult.
 * When this activity holds no APK of its own, that result is passed on to the fourth fragment.
 * Back must be pressed twice within two seconds to leave.
 */
package com.hk.obmerel.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.TabBean;
import com.hk.obmerel.bean.entity.UpdateEntity;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.FileUtil;
import com.my.library.tools.InstallHelp;

import java.io.File;

/**
 * 主界面
 */
public class MainActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.UpdateView {
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    private OneFragment oneFragment;
    private TwoFragment twoFragment;
    private ThreeFragment threeFragment;
    private FourFragment fourFragment;
    /**
     * A new array of four fragments is built for each activity instance, and tab positions index
     * into it directly, so positions run from 0 to 3.
     */
    private Fragment[] fragmentList =
            new Fragment[]{OneFragment.newInstance(),
                    TwoFragment.newInstance(),
                    ThreeFragment.newInstance(),
                    FourFragment.newInstance()
            };
    /**
     * Kept in the saved state under "cur_fragment_id"; onCreate and onRestoreInstanceState both
     * read that key.
     */
    private int mCurFragmentId = 0;
    String downApkUrl, destFileName;
    File resultFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity reopen the tab the user was on.
        outState.putInt("cur_fragment_id", mCurFragmentId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        oneFragment = (OneFragment) fm.findFragmentByTag(OneFragment.class.getSimpleName());
        twoFragment = (TwoFragment) fm.findFragmentByTag(TwoFragment.class.getSimpleName());
        threeFragment = (ThreeFragment) fm.findFragmentByTag(ThreeFragment.class.getSimpleName());
        fourFragment = (FourFragment) fm.findFragmentByTag(FourFragment.class.getSimpleName());
        // Shows the fragment at the saved index, using the same array that initData loaded.
        showHideFragment(fragmentList[savedInstanceState.getInt("cur_fragment_id")]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData so that loadFragments and the tab bar both start on the restored
        // tab rather than tab 0.
        if (savedInstanceState != null)
            mCurFragmentId = savedInstanceState.getInt("cur_fragment_id");
        setContentView(R.layout.activity_main);
        initData();
    }

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Each activity creation triggers an update check, answered in updateInfo.
        mPresenter.checkUpdate(115);
        commonTabLayout.setTabData(TabBean.getTabData());
        // The fragment at mCurFragmentId is the one shown first.
        loadFragments(R.id.fl_change, mCurFragmentId, fragmentList);
        commonTabLayout.setCurrentTab(mCurFragmentId);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A bundle without this key yields 0, the first tab; the value must lie in 0 to 3 to
            // index fragmentList.
            this.mCurFragmentId = bundle.getInt("cur_fragment_position");
            showHideFragment(fragmentList[mCurFragmentId]);
            commonTabLayout.setCurrentTab(mCurFragmentId);
        }
    }

    @Override
    protected void setListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The index is stored before switching, so a state save right after a tap records
                // the new tab.
                mCurFragmentId = position;
                showHideFragment(fragmentList[position]);
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    public void updateInfo(UpdateEntity updateEntity) {
        downApkUrl = updateEntity.getApkUrl();
        destFileName = updateEntity.getCurrentVersion() + "_" + downApkUrl.substring(downApkUrl.lastIndexOf("/") + 1);
        // Unlike FourFragment there is no case 0, so a startup check that finds no update stays
        // silent.
        switch (updateEntity.getIsUpdate()) {
            case 1://发现新版本,不强制用户升级
                // Optional update: the dialog keeps its "later" button but cannot be dismissed by
                // tapping outside.
                new XPopup.Builder(me).dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.prompt), getString(R.string.discover_new_version), getString(R.string.later_update), getString(R.string.update_now),
                                () -> {
                                    checkPermissions();
                                }, null, false)
                        .show();
                break;
            case 2://发现新版本,强制用户升级
                // Forced update: the cancel button is hidden, leaving only the update action.
                new XPopup.Builder(me).dismissOnTouchOutside(false)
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
        // Only the onGranted path acts; a denial leaves the update undone.
        InstallHelp.request(me, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                FileUtil.createDir(InstallHelp.baseFileName);
                String path = InstallHelp.baseFileName + destFileName;
                // A file with the same version-prefixed name is installed directly instead of
                // being downloaded again.
                if (FileUtil.exitFile(path)) {
                    resultFile = FileUtils.getFileByPath(path);
                    InstallHelp.installApp(me, FileUtils.getFileByPath(path));
                } else {
                    // The presenter is expected to call installApk once the download finishes.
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
        // Stored so onActivityResult can install the same file after the user allows
        // unknown-source installs.
        this.resultFile = resultFile;
        InstallHelp.installApp(me, resultFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case InstallHelp.REQUEST_CODE_APP_INSTALL:
                    // A null resultFile means this activity started no install, so the request is
                    // taken to come from FourFragment, which keeps its own file.
                    if (resultFile == null) {
                        fragmentList[3].onActivityResult(requestCode, resultCode, data);
                    } else {
                        AppUtils.installApp(resultFile);
                    }
                    break;

            }
        }
    }

    /**
     * 定义一个第一个界面的获取的接口
     */
    private IntentFragmentInterface mIntentFragmentInterface;

    /**
     * 定义一个获取第一个Fragment 接口
     */
    public interface IntentFragmentInterface {
        /**
         * Receives the fragment array and tab bar so the implementer can switch tabs itself.
         */
        void jumpFragment(Fragment[] fragmentLists, CommonTabLayout tabLayout);
    }

    /**
     * 设置页面之间的跳转
     */
    public void setFragmentJumpInterface(IntentFragmentInterface mIntentFragmentInterface) {
        this.mIntentFragmentInterface = mIntentFragmentInterface;
    }

    /**
     * jump fragment
     */
    public void jumpToFragment() {
        // Does nothing until an implementation has been registered through
        // setFragmentJumpInterface.
        if (mIntentFragmentInterface != null) {
            mIntentFragmentInterface.jumpFragment(fragmentList, commonTabLayout);
        }
    }

    private boolean mIsExit = false;

    /**
     * 退出app
     */
    @Override
    public void onBackPressed() {
        // The second press within the window closes the activity.
        if (mIsExit) {
            finish();
        } else {
            ToastUtils.showShort("再按一次退出");
            mIsExit = true;
            // After 2000 ms the flag resets, so a later single press only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
    }
}
