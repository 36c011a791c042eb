/*
 * Lets a user set a new password. The activity reads a userId from its launch extras and sends
 * that id and the trimmed text of the password field as a JSON body through the member presenter's
 * forgetPassword call. On the success callback it clears stored preferences, keeps the new
 * password and restarts at the login screen. The presenter is created with this activity as its
 * StringView, so setMsg is the callback it receives.
 */
package com.hk.obmerel.member;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.StringView {

    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;
    @BindView(R.id.tv_submit)
    RTextView tvSubmit;
    private String password;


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
        setContentView(R.layout.activity_reset_password);
        initData();
    }

    @Override
    protected void initData() {
        // Extras may be absent, and then userId keeps whatever value it already had.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            userId=bundle.getString("userId");
        }
    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Stored in a field so that setMsg can save this same value after the server answers.
        password = etNewPassword.getText().toString().trim();
        JSONObject object=new JSONObject();
        try {
            // putOpt skips a null value instead of throwing, so a missing userId leaves that key
            // out of the body.
            object.putOpt("userId",userId);
            object.putOpt("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.forgetPassword(RetrofitUtil.convertToJsonRequestBody(object.toString()));

    }


    @Override
    public void setMsg(String msg) {
        ToastUtils.showShort(msg);
        // The default preference store is emptied here, while the separately named key_manager
        // store is written just after and so keeps the password.
        SPStaticUtils.clear();
        SPUtils.getInstance("key_manager").put("password",password);
        Intent intent=new Intent(me, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so back
        // cannot return to this screen or to the ones before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }



}
