/*
 * Registers a new account by phone number. Tapping get-code reads the number, starts a 60-second
 * countdown shown on that button and asks the presenter to send a "register" code. Tapping
 * register requires the privacy checkbox, matching passwords and a non-empty code and password,
 * then sends these with the number as JSON. setMsg opens the login screen when the presenter
 * reports back. The countdown is paused and resumed with the activity and stopped when it is
 * destroyed.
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
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.WebActivity;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;
import in.xiandan.countdowntimer.TimerState;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.StringView {
    @BindView(R.id.et_account)
    TextInputEditText etAccount;
    @BindView(R.id.et_verification_code)
    TextInputEditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.et_password_again)
    TextInputEditText etPasswordAgain;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    RTextView tvRegister;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    /**
     * Null until the first code request; each later request stops the old timer and replaces it.
     */
    private CountDownTimerSupport mTimer;
    private String verificationCode;
    private String password;
    private String account;

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        // Only the string view is passed, since this screen needs just the message callback.
        return new MemberPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    /**
     * Nothing is loaded up front; all work starts from clicks.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_login, R.id.tv_register, R.id.tv_web})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // A code is requested only when no timer exists or it is not in the START state,
                // so taps during a running countdown are ignored.
                if (null == mTimer || TimerState.START != mTimer.getTimerState()) {
                    getVerificationCode();
                }
                break;
            case R.id.tv_login:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_web:
                ActivityUtils.startActivity(WebActivity.class);
                break;
        }
    }

    private void register() {
        // The agreement is checked first, so no field is read until it is ticked.
        if (!checkbox.isChecked()) {
            ToastUtils.showShort("请勾选《隐私协议》");
            return;
        }
        verificationCode = etVerificationCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        // A mismatch is reported before emptiness; two empty passwords match and then fall through
        // to the incomplete-information toast.
        if (!password.equals(passwordAgain)) {
            ToastUtils.showShort("两次密码不一致");
        } else if (!TextUtils.isEmpty(verificationCode) && !TextUtils.isEmpty(password)) {
            JSONObject objectTemp = new JSONObject();
            try {
                objectTemp.putOpt("captcha", verificationCode);
                // The number is read from the field, as a code may have been requested before
                // this screen was recreated.
                objectTemp.putOpt("mobile", etAccount.getText().toString().trim());
                objectTemp.putOpt("password", password);
            } catch (JSONException e) {
                // The exception is only logged, and the request is still sent with the keys added
                // before it.
                e.printStackTrace();
            }
            mPresenter.register(RetrofitUtil.convertToJsonRequestBody(objectTemp.toString()));
        } else {
            ToastUtils.showShort("请将信息填写完整");
        }
    }

    private void getVerificationCode() {
        // Saved to a field for the code request below.
        account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        // An earlier timer is stopped before it is replaced, so two countdowns never write to the
        // button at once.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Runs 60000 ms in ticks of 1000 ms. Integer division shows whole seconds, so 59500 ms
        // left shows "59 S".
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button text goes back to its original label, and
                // with the timer out of START a new request is allowed.
                tvGetVerificationCode.setText(R.string.get_verification_code);
            }

            @Override
            public void onCancel() {
            }
        });
        // The countdown is started before the code request is handed to the presenter, so the
        // button locks at once whatever the presenter's result.
        mTimer.start();
        mPresenter.getVerificationCode("register", account);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTimer != null) {
            // A countdown paused in onPause continues from where it stopped when the screen
            // returns.
            mTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Stopping here ends the ticks so they no longer update a destroyed screen's button.
            mTimer.stop();
        }
    }

    @Override
    public void setMsg(String msg) {
        // Opens login without finishing this activity, so registration stays on the back stack.
        ActivityUtils.startActivity(LoginActivity.class);
    }



}
