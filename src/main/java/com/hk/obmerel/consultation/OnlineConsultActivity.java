/*
 * Sends a consultation question for the logged-in user and closes with RESULT_OK once the server
 * confirms. The submit button's handler checks the text and builds a JSON body with userId and
 * problems. It passes the body to TeacherPresenterImpl.requestOnlineConsult, and the reply arrives
 * at setSuccessMsg, which toasts it, sets the result and finishes.
 */
package com.hk.obmerel.consultation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a consultation question; on success the caller gets RESULT_OK.
 */
public class OnlineConsultActivity extends PresenterActivity<TeacherContact.TeacherPresenter> implements TeacherContact.SuccessView {

    private EditText etProblems;

    @Override
    protected int getTitleResId() {
        return R.string.home_menu_13;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_consult);
        etProblems = findViewById(R.id.et_problems);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The text is trimmed before the check, so input made only of whitespace is rejected
            // as empty.
            String problems = etProblems.getText().toString().trim();
            if (TextUtils.isEmpty(problems)) {
                ToastUtils.showShort("咨询内容不能为空");
                return;
            }
            // putOpt skips a null value, so a null userId leaves the key out of the body instead
            // of sending JSON null.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("userId", userId);
                jsonObject.putOpt("problems", problems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is sent as a JSON request body, and the outcome comes back asynchronously
            // through setSuccessMsg.
            mPresenter.requestOnlineConsult(RetrofitUtil.convertToJsonRequestBody(jsonObject.toString()));
        });
    }

    @Override
    public void setSuccessMsg(String message) {
        ToastUtils.showShort(message);
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
