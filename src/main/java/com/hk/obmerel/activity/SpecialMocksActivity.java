/*
 * A menu screen with two entries: tv_special_test opens SpecialPracticeActivity, and tv_mocks
 * opens MocksListActivity. Clicks reach onClick through the binding class. The screen loads no
 * data of its own, so initData is empty.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;

public class SpecialMocksActivity extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.integrative_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_mocks);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_special_test, R.id.tv_mocks})
    public void onClick(View view) {
        // Any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_special_test:
                ActivityUtils.startActivity(SpecialPracticeActivity.class);
                break;
            case R.id.tv_mocks:
                ActivityUtils.startActivity(MocksListActivity.class);
                break;
        }
    }
}
