/*
 * Message-centre screen with three text entries. Of the three, only the consulting-reply entry
 * acts on a tap by opening ConsultListActivity, while taps on the other two return without effect.
 */
package com.hk.obmerel.set;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.consultation.ConsultListActivity;
import com.my.library.base.BaseActivity;
import com.ruffian.library.widget.RTextView;

public class NewsActivity extends BaseActivity {

    /**
     * Filled in and wired to onClick by NewsActivity_ViewBinding, so these are null until binding
     * runs and again after unbind.
     */
    @BindView(R.id.tv_examination_result)
    RTextView tvExaminationResult;
    @BindView(R.id.tv_consulting_reply)
    RTextView tvConsultingReply;
    @BindView(R.id.tv_notification)
    RTextView tvNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
    }

    @OnClick({R.id.tv_examination_result, R.id.tv_consulting_reply, R.id.tv_notification})
    public void onClick(View view) {
        // One handler serves all three entries, so the branch is chosen by the id of the view that
        // was tapped.
        switch (view.getId()) {
            case R.id.tv_examination_result:
                break;
            case R.id.tv_consulting_reply:
                ActivityUtils.startActivity(ConsultListActivity.class);
                break;
            case R.id.tv_notification:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.my_news;
    }

    @Override
    protected void initData() {

    }
}
