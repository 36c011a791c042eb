/*
 * Hosts three fragments behind a bottom tab bar and checks for an app update when it starts.
 * onCreate restores the selected tab index, then initData asks the presenter for update info,
 * fills the tab bar and loads the shared fragmentList into fl_change. The presenter answers
 * through updateInfo, which may show a dialog; confirming it leads to checkPermissions, which
 * either installs a cached APK or asks the presenter to download one, and a downloaded file comes
 * back through installApk. mCurFragmentId is shared by the tab listener, the saved-state methods
 * and initData, and a two-press back gesture finishes the activity.
 */
package com.hk.obmerel.teachet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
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
import com.hk.obmerel.main.FourFragment;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.FileUtil;
import com.my.library.tools.InstallHelp;

import java.io.File;

public class TeacherActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.UpdateView {
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;

    private HomeFragment homeFragment;
    private RandomPaperFragment randomPaperFragment;
    private FourFragment fourFragment;
    /**
     * Array order is tab order: the tab listener, the restored index and jumpToFragment all index
     * this array directly, and onActivityResult forwards to element 2.
     */
    private Fragment[] fragmentList = {HomeFragment.newInstance(), RandomPaperFragment.newInstance(), FourFragment.newInstance()};
    /**
     * Index of the visible tab, kept current by the tab listener so onSaveInstanceState writes the
     * right value.
     */
    private int mCurFragmentId = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same "cur_fragment_id" key is read in onCreate and onRestoreInstanceState, so it
        // must stay identical in all three places.
        outState.putInt("cur_fragment_id", mCurFragmentId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        homeFragment = (HomeFragment) manager.findFragmentByTag(HomeFragment.class.getSimpleName());
        randomPaperFragment = (RandomPaperFragment) manager.findFragmentByTag(RandomPaperFragment.class.getSimpleName());
        fourFragment = (FourFragment) manager.findFragmentByTag(FourFragment.class.getSimpleName());
        // Re-shows the saved tab once fragment state is restored; the stored index must fall
        // within the three entries of fragmentList.
        showHideFragment(fragmentList[savedInstanceState.getInt("cur_fragment_id")]);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData so that loadFragments and setCurrentTab start on the saved tab
        // instead of tab 0.
        if (savedInstanceState != null) {
            mCurFragmentId = savedInstanceState.getInt("cur_fragment_id");
        }
        setContentView(R.layout.activity_main);
        initData();
    }

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The value 115 is handed to the presenter unchanged; the reply arrives later through
        // updateInfo.
        mPresenter.checkUpdate(115);
        commonTabLayout.setTabData(TabBean.getTab2Data());
        loadFragments(R.id.fl_change, mCurFragmentId, fragmentList);
        commonTabLayout.setCurrentTab(mCurFragmentId);
    }

    @Override
    protected void setListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored first so that a later save of instance state records the newly chosen
                // tab.
                mCurFragmentId = position;
                showHideFragment(fragmentList[position]);
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //版本更新
    String downApkUrl;
    String destFileName;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    public void updateInfo(UpdateEntity updateBean) {
        downApkUrl = updateBean.getApkUrl();
        // The name is the version, an underscore, then the URL text after its last slash; for
        // version X and a URL ending in /app.apk this gives X_app.apk. With no slash, lastIndexOf
        // returns -1, so the whole URL is used.
        destFileName = updateBean.getCurrentVersion() + "_" + downApkUrl.substring(downApkUrl.lastIndexOf("/") + 1);
        // 0 means already up to date; 1 offers an optional update with a later button; 2 passes an
        // empty cancel label and true as the final argument, so the dialog offers no later option;
        // any other value does nothing.
        switch (updateBean.getIsUpdate()) {
            case 0:
                ToastUtils.showShort(R.string.is_the_latest_version);
                break;
            case 1:
                new XPopup.Builder(me)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                                getString(R.string.prompt),
                                getString(R.string.discover_new_version),
                                getString(R.string.later_update),
                                getString(R.string.update_now),
                                () -> {
                                    checkPermissions();
                                }, null, false
                        ).show();
                break;
            case 2:
                new XPopup.Builder(me)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                                getString(R.string.prompt),
                                getString(R.string.discover_new_version),
                                "",
                                getString(R.string.update_now),
                                () -> {
                                    checkPermissions();
                                }, null, true
                        ).show();
                break;
            default:
        }
    }

    /**
     * Once storage permission is granted, reuses an APK already saved under the same versioned
     * name, otherwise starts a download whose file the presenter hands back through installApk.
     * Nothing happens if permission is denied.
     */
    private void checkPermissions() {
        InstallHelp.request(me, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                FileUtil.createDir(InstallHelp.baseFileName);
                // The path is plain concatenation, so any separator between the two parts has to
                // come from baseFileName.
                String filePath = InstallHelp.baseFileName + destFileName;
                if (FileUtil.exitFile(filePath)) {
                    // Stored so that onActivityResult can retry installing this same file.
                    resultFile = FileUtils.getFileByPath(filePath);
                    InstallHelp.installApp(me, resultFile);
                } else {
                    mPresenter.downApk(downApkUrl, InstallHelp.baseFileName, destFileName);
                }
            }

            @Override
            public void onDenied() {

            }

        }, "STORAGE");
    }

    /**
     * Last APK handed to the installer; it stays null until an update install starts, which is how
     * onActivityResult tells update results apart from those meant for the fragment.
     */
    File resultFile;

    @Override
    public void installApk(File file) {
        this.resultFile = file;
        InstallHelp.installApp(me, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null resultFile means the install request did not come from the update flow, so the
        // result is passed to the fragment at index 2; otherwise installation is retried with the
        // saved file.
        if (resultCode == RESULT_OK && requestCode == InstallHelp.REQUEST_CODE_APP_INSTALL) {
            if (resultFile == null) {
                fragmentList[2].onActivityResult(requestCode, resultCode, data);
            } else {
                AppUtils.installApp(resultFile);
            }
        }
    }

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set
     * finishes the activity.
     */
    private boolean mIsExit = false;

    public void setFragmentJumpInterface(IntentFragmentInterface ift) {
        this.mIntentFragmentInterface = ift;
    }

    public interface IntentFragmentInterface {
        void jumpFragment(Fragment[] fragments, CommonTabLayout tabLayout);
    }

    private IntentFragmentInterface mIntentFragmentInterface;

    /**
     * Lets a registered callback switch tabs using this activity's own fragment array and tab bar;
     * does nothing until setFragmentJumpInterface has been called.
     */
    public void jumpToFragment() {
        if (mIntentFragmentInterface != null) {
            mIntentFragmentInterface.jumpFragment(fragmentList, commonTabLayout);
        }
    }

    @Override
    public void onBackPressed() {
        //两秒内连按两次回退键退出
        if (mIsExit) {
            this.finish();
        } else {
            ToastUtils.showShort("再按一次退出");
            mIsExit = true;
            // The Handler is bound to the thread running onBackPressed, so the reset runs on that
            // same thread as the flag check above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
    }
}
