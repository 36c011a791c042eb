/*
 * Settings screen whose two entries open ChangePasswordActivity and PersonalDataActivity;
 * SetActivity_ViewBinding routes taps on both to onClick.
 */
package com.hk.obmerel.set;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.member.ChangePasswordActivity;
import com.hk.obmerel.member.PersonalDataActivity;
import com.my.library.base.BaseActivity;

public class SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
    }

    @OnClick({R.id.tv_change_password, R.id.tv_personal_info})
    public void onClick(View view) {
        // The tapped view's id picks the screen to open. Any other id falls to default and does
        // nothing, though only the two listed ids are wired to this handler.
        switch (view.getId()) {
            case R.id.tv_change_password:
                ActivityUtils.startActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_personal_info:
                ActivityUtils.startActivity(PersonalDataActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.set_up;
    }

    @Override
    protected void initData() {

    }
}
