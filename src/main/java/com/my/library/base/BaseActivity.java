/*
 * Base for the app's screens. onCreate keeps the activity and the stored user id, and
 * setContentView wraps the subclass layout in a vertical column under a title bar. It also serves
 * as the IBaseView for presenters and for fragments that forward to their host: a reused loading
 * popup, a per-download progress popup, show/hide switching between fragments, and a restart when
 * the token is invalid. ButterKnife bindings are released in onDestroy.
 */
package com.my.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPStaticUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.my.library.R;
import com.my.library.mvp.BaseModel;
import com.my.library.mvp.IBaseView;
import com.my.library.progress.UpdateProgressPopup;
import com.my.library.tools.HttpConstant;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Adds the title bar and binds the views in setContentView. initData is left to the subclass;
 * setListener runs once after the subclass's onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected final String TAG = getClass().getSimpleName();
    /**
     * The activity itself, used as the Context for popups built inside anonymous classes.
     */
    protected BaseActivity me;
    protected String userId;
    protected TitleBar mTitleBar;
    private Unbinder unbinder;
    /**
     * The array from the last loadFragments call. showHideFragment needs it to have been set
     * first.
     */
    private Fragment[] fragments;
    private BasePopupView loadingPopup;
    private UpdateProgressPopup progressPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        // Read once at creation, so this screen does not see a later change until it is recreated.
        userId = SPStaticUtils.getString("userId");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setListener();
    }

    /**
     * 0 when the screen's layout brings its own titleBar.
     */
    protected int getTitleLayoutId() {
        return R.layout.layout_title_bar;
    }

    /**
     * 0 means no title text; setContentView sets the title only for a non-zero id.
     */
    protected int getTitleResId() {
        return 0;
    }

    protected abstract void initData();

    protected void setListener() {
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (getTitleLayoutId() == 0) {
            super.setContentView(layoutResID);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // Inflated against root so it gets layout params meant for a LinearLayout, then added
            // by addView.
            mTitleBar = (TitleBar) getLayoutInflater().inflate(getTitleLayoutId(), root, false);
            // Only the left click is handled, and it closes the screen.
            mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }
            });
            root.addView(mTitleBar);
            int titleResId = getTitleResId();
            if (titleResId != 0) {
                mTitleBar.setTitle(titleResId);
            }
            View content = getLayoutInflater().inflate(layoutResID, root, false);
            // Height 0 with weight 1 makes the content take all the height the title bar leaves.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            super.setContentView(root);
        }
        // Bound after the content view is set in either branch, so ButterKnife finds views in both
        // the title and the content layout.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Adds the fragments tagged by class name and shows the one at showIndex. Fragments the
     * manager restored are reused in place of the new ones.
     */
    protected void loadFragments(@IdRes int containerId, int showIndex, Fragment... fragments) {
        // Restored fragments are written back into this array, so later showHideFragment calls
        // compare against the instances the manager actually holds.
        this.fragments = fragments;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The simple class name is the tag, so each fragment in one call needs its own class
            // for the lookups to tell them apart.
            String tag = fragments[i].getClass().getSimpleName();
            Fragment restored = fm.findFragmentByTag(tag);
            if (restored != null) {
                // After recreation the manager already holds the old instances; reusing them
                // avoids adding a second copy over them.
                fragments[i] = restored;
            } else {
                ft.add(containerId, fragments[i], tag);
            }
            // Every fragment is shown or hidden explicitly, so restored ones do not keep their old
            // visibility. A showIndex outside the array hides them all.
            if (i == showIndex) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // commit only schedules the transaction; the fragments are attached later on the main
        // thread.
        ft.commit();
    }

    /**
     * Shows the given fragment, matched by identity, and hides every other one from the last
     * loadFragments call. A fragment not in the array leaves all of them hidden.
     */
    public void showHideFragment(Fragment show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment == show) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    @Override
    public void showLoading() {
        // One popup per activity, built on first use and reused after that.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(me).asCustom(new CenterPopupView(me) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.layout_loading;
                }
            });
        }
        loadingPopup.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // A new popup for every call. The field points at the latest one, so hideProgress and
        // onProgress reach only that one.
        progressPopup = new UpdateProgressPopup(me);
        // Touching outside does not close it, so only hideProgress ends it.
        new XPopup.Builder(me).dismissOnTouchOutside(false).asCustom(progressPopup).show();
    }

    @Override
    public void hideProgress() {
        if (progressPopup != null) {
            progressPopup.dismiss();
        }
    }

    /**
     * Called from the download thread; the popup takes the value once it has been created.
     */
    @Override
    public void onProgress(int progress) {
        // Moves the update onto the main thread, where views may be changed.
        runOnUiThread(() -> {
            if (progressPopup != null && progressPopup.findViewById(R.id.number_progress) != null) {
                progressPopup.setProgress(progress);
            }
        });
    }

    /**
     * An invalid token clears the stored login and restarts the app at its launcher screen.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        // Any other error code is ignored here.
        if (model.getCode() == HttpConstant.TOKEN_INVALID_CODE) {
            // Clears every stored setting, not only the token and user id.
            SPStaticUtils.clear();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // NEW_TASK with CLEAR_TASK clears the existing task and starts the launcher screen at
            // the root of a fresh one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if setContentView was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
