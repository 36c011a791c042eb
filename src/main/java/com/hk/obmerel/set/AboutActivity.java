/*
 * Shows a titled screen with a single label that joins the app name and version name read through
 * AppUtils, separated by one space. It has nothing to load, so initData stays empty.
 */
package com.hk.obmerel.set;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is BaseActivity's setContentView, which puts the layout under the title bar titled
        // by getTitleResId.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_version)).setText(AppUtils.getAppName() + " " + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {

    }
}
