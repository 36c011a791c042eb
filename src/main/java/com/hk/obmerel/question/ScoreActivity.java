/*
 * Shows a score passed in the launching intent and offers two follow-up buttons; the testType
 * extra sets one button's label and what it opens, and every tap closes this screen first.
 */
package com.hk.obmerel.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MocksListActivity;
import com.hk.obmerel.teachet.OnlineStudyActivity;
import com.my.library.base.BaseActivity;
import com.ruffian.library.widget.RTextView;

/**
 * Description: 分数页
 */
public class ScoreActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_to_study)
    RTextView tvToStudy;
    @BindView(R.id.tv_to_mocks)
    RTextView tvToMocks;

    /**
     * Read from the extras; it stays 0 when the intent carries none.
     */
    private int testType;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        initData();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String score = extras.getString("score");
            testType = extras.getInt("testType");
            // Values 0 and 1 pick the button label; any other value keeps the layout's text.
            if (testType == 0)
                tvToMocks.setText(R.string.take_test);
            else if (testType == 1)
                tvToMocks.setText(R.string.to_mocks);
            tvScore.setText(score);
        }
    }

    @OnClick({R.id.tv_to_mocks, R.id.tv_to_study})
    public void onClick(View view) {
        // The screen closes on every tap; with testType 1 the mocks button then opens the mock
        // list, with testType 0 it opens nothing more, and the study button always opens online
        // study.
        finish();
        switch (view.getId()) {
            case R.id.tv_to_mocks:
                if (testType == 0)
                    finish();
                else if (testType == 1)
                    ActivityUtils.startActivity(MocksListActivity.class);
                break;
            case R.id.tv_to_study:
                ActivityUtils.startActivity(OnlineStudyActivity.class);
                break;
        }
    }

    @Override
    protected void setListener() {
        // Only the title bar's left button acts, closing the screen.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ScoreActivity.this.finish();
            }

            @Override
            public void onTitleClick(View titleView) {

            }

            @Override
            public void onRightClick(View rightView) {

            }
        });
    }
}
