/*
 * Logs in with account and password, and can remember the password in the separate key_manager
 * preferences. The login button sends a JSON body to MemberPresenterImpl.login. The user comes
 * back through setUserInfo, which stores the session in the default preferences and opens the home
 * of the user's role. This screen then finishes. initData prefills the fields from key_manager,
 * which ChangePasswordActivity also writes.
 */
package com.hk.obmerel.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.entity.UserEntity;
import com.hk.obmerel.main.MainActivity;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.hk.obmerel.teachet.TeacherActivity;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Logs in, stores the user for the other screens and opens the home of the user's role.
 */
public class LoginActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.LoginView {
    /**
     * A roleId equal to this opens TeacherActivity, and any other value opens MainActivity.
     */
    private static final int TEACHER = 1;
    @BindView(R.id.et_account)
    TextInputEditText etAccount;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    RTextView tvLogin;
    @BindView(R.id.cb_remember_password)
    CheckBox cbRememberPassword;

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        return new MemberPresenterImpl(this);
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Called here so the saved account and password are in the fields as soon as the screen is
        // built.
        initData();
    }

    @Override
    protected void initData() {
        // key_manager is kept apart from the default preferences, so the remembered login survives
        // the clear done by ChangePasswordActivity.
        SPUtils keyManager = SPUtils.getInstance("key_manager");
        etAccount.setText(keyManager.getString("account"));
        etPassword.setText(keyManager.getString("password"));
        // The box reflects whether a password is stored. The account is filled in either way.
        cbRememberPassword.setChecked(!TextUtils.isEmpty(keyManager.getString("password")));
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Both values are trimmed, so whitespace-only input is rejected before any request
                // is made.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("账号和密码不能为空");
                    return;
                }
                JSONObject objectTemp = new JSONObject();
                try {
                    objectTemp.putOpt("username", account);
                    objectTemp.putOpt("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.login(RetrofitUtil.convertToJsonRequestBody(objectTemp.toString()));
                break;
        }
    }

    @Override
    public void setUserInfo(UserEntity userEntity) {
        // These go into the default preferences, which the other screens read for the session.
        SPStaticUtils.put("userId", userEntity.getUserId());
        SPStaticUtils.put("token", userEntity.getToken());
        SPStaticUtils.put("nickName", userEntity.getNickName());
        // Stored without its leading "/", as PersonalDataActivity stores an uploaded portrait.
        if (!TextUtils.isEmpty(userEntity.getAvatar())) {
            // substring(1) drops the first character, whatever it is. For example, "/upload/a.png"
            // becomes "upload/a.png".
            SPStaticUtils.put("avatar", userEntity.getAvatar().substring(1));
        }
        SPStaticUtils.put("sex", userEntity.getSex());
        SPStaticUtils.put("roleId", userEntity.getRoleId());
        SPUtils keyManager = SPUtils.getInstance("key_manager");
        // With the box unchecked, only the password is removed, so the account keeps being
        // prefilled next time.
        if (cbRememberPassword.isChecked()) {
            keyManager.put("account", etAccount.getText().toString().trim());
            keyManager.put("password", etPassword.getText().toString().trim());
        } else {
            keyManager.remove("password");
        }
        ActivityUtils.startActivity(userEntity.getRoleId() == TEACHER ? TeacherActivity.class : MainActivity.class);
        // Finishing removes the login screen, so Back from the home screen does not return to it.
        finish();
    }
}
