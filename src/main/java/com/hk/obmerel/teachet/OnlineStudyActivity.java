/*
 * Online study screen: shows activity_online_study under the base title bar, titled home_menu_1.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;
import android.view.View;

import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;

/**
 * @Description: 在线学习
 */
public class OnlineStudyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_study);
        //标题栏
        mTitleBar.setTitle(R.string.home_menu_1);
        // Hides the titleBar inside the embedded fragment container, leaving only the activity's
        // own title bar.
        findViewById(R.id.fragment).findViewById(R.id.titleBar).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }
}
