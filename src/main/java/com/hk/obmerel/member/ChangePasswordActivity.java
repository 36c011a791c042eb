/*
 * Sends the old and new password for the logged-in user. On success it logs the user out and
 * restarts at LoginActivity with the new password filled in. submit validates the fields and
 * builds the JSON body for MemberPresenterImpl.changePassword. The reply arrives at setMsg, which
 * clears the stored session and keeps only the new password in key_manager.
 */
package com.hk.obmerel.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the password of the logged-in user; the user then logs in again, as after a reset.
 */
public class ChangePasswordActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.StringView {
    private EditText etOldPassword;
    private EditText etNewPassword;
    /**
     * Kept as a field because setMsg needs the submitted password after the asynchronous reply.
     */
    private String password;

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        findViewById(R.id.tv_submit).setOnClickListener(view -> submit());
    }

    @Override
    protected void initData() {

    }

    private void submit() {
        String oldPassword = etOldPassword.getText().toString().trim();
        password = etNewPassword.getText().toString().trim();
        // Both fields are trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请将信息填写完整");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", userId);
            object.putOpt("oldPassword", oldPassword);
            object.putOpt("newPassword", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.changePassword(RetrofitUtil.convertToJsonRequestBody(object.toString()));
    }

    @Override
    public void setMsg(String msg) {
        ToastUtils.showShort(msg);
        // Clearing the default preferences removes the userId, token and profile that
        // LoginActivity stored there. The key_manager file is separate and survives the clear.
        SPStaticUtils.clear();
        // This is written whatever the remember checkbox held. LoginActivity then fills it in and
        // checks the box, because the stored password is non-empty.
        SPUtils.getInstance("key_manager").put("password", password);
        Intent intent = new Intent(me, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }
}
