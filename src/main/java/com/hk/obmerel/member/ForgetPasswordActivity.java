/*
 * Lets a user who forgot their password prove ownership of a mobile number by SMS code. One click
 * handler serves both buttons. The get-code button asks MemberPresenterImpl to send a code, and
 * submit asks it to verify the code. A successful check returns the user through setUserInfo,
 * which passes that userId to ResetPasswordActivity.
 */
package com.hk.obmerel.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.entity.UserEntity;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.my.library.base.PresenterActivity;

/**
 * Checks the code sent to the user's mobile, then opens ResetPasswordActivity for the user it belongs to.
 */
public class ForgetPasswordActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.LoginView {
    private EditText etAccount;
    private EditText etVerificationCode;

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        etAccount = findViewById(R.id.et_account);
        etVerificationCode = findViewById(R.id.et_verification_code);
        // Both buttons share one handler, so the mobile-number check applies to each of them.
        findViewById(R.id.tv_get_verification_code).setOnClickListener(this::onClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {

    }

    private void onClick(View view) {
        String mobile = etAccount.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // The mobile is checked before the button is told apart, so asking for a code needs a
        // number but no code.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (view.getId() == R.id.tv_get_verification_code) {
            // The "forget" path marks the code as being for a password reset.
            mPresenter.getVerificationCode("forget", mobile);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
        } else {
            // In the URL's order (path, code, mobile), whatever the presenter's parameter names say.
            mPresenter.verificationCode("forget", code, mobile);
        }
    }

    @Override
    public void setUserInfo(UserEntity userEntity) {
        // Only the userId is passed on. This screen stays open beneath ResetPasswordActivity.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userEntity.getUserId());
        ActivityUtils.startActivity(bundle, ResetPasswordActivity.class);
    }
}
