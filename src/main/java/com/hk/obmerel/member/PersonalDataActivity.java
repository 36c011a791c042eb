/*
 * Shows and edits the signed-in user's profile. On creation the activity asks the presenter for
 * the user info, and setUserInfo fills the form and the portrait from the reply. Tapping complete
 * validates the ID card number, packs the fields into a JSON body and sends a modify request;
 * setMsg then stores the nickname and closes the screen. Tapping the portrait asks for storage
 * permission and opens a picture selector with request code 21. onActivityResult previews the
 * chosen image and uploads it as a multipart request, and onUpLoadImgSuccess stores the returned
 * avatar path.
 */
package com.hk.obmerel.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.entity.UserEntity;
import com.hk.obmerel.glide.GlideImageLoader;
import com.hk.obmerel.mvp.MemberContact;
import com.hk.obmerel.mvp.MemberPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.HttpConstant;
import com.my.library.tools.InstallHelp;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends PresenterActivity<MemberContact.MemberPresenter> implements MemberContact.LoginView, MemberContact.StringView, MemberContact.UpLoadView {
    @BindView(R.id.et_user_name)
    TextInputEditText etUserName;
    @BindView(R.id.et_ID_card_No)
    TextInputEditText etIDCardNo;
    @BindView(R.id.et_cell_phone_number)
    TextInputEditText etCellPhoneNumber;
    @BindView(R.id.et_job)
    TextInputEditText etJob;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.tv_complete)
    RTextView tvComplete;
    /**
     * Filled from the form only when complete is tapped; they hold the trimmed text between
     * reading the form and building the request.
     */
    private String nickName;
    private String IDCardNo;
    private String cellPhoneNumber;
    private String job;
    private String email;
    @BindView(R.id.radio_man)
    RadioButton radioMan;
    @BindView(R.id.radio_woman)
    RadioButton radioWoman;
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.tv_upload_portrait)
    TextView tvUploadPortrait;
    @BindView(R.id.iv_upload_portrait)
    ImageView ivUploadPortrait;

    @Override
    protected MemberContact.MemberPresenter createPresenter() {
        // The same activity is passed as each of the presenter's three views, so user info, plain
        // messages and upload results all call back into this class.
        return new MemberPresenterImpl(this, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData so the form views exist when the user info reply
        // reaches setUserInfo.
        setContentView(R.layout.activity_personal_data);
        initData();
    }

    @Override
    protected int getTitleResId() {
        return R.string.personal_data;
    }

    @Override
    protected void initData() {
        mPresenter.requestUserInfo();
    }

    @OnClick({R.id.tv_upload_portrait, R.id.iv_upload_portrait, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_portrait:
            case R.id.iv_upload_portrait:
                // The selector opens only after storage permission is granted; onDenied is empty,
                // so a refusal leaves the portrait as it was.
                InstallHelp.request(me, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        //通过的处理事件
                        PictureSelector
                            .create(me, 21)
                            .selectPicture(false);
                    }

                    @Override
                    public void onDenied() {
                    }
                }, "STORAGE");
                break;
            case R.id.tv_complete:
                // Every field is trimmed, but only the ID card number is checked below; an empty
                // name, phone, job or email is sent as an empty string.
                nickName = etUserName.getText().toString().trim();
                IDCardNo = etIDCardNo.getText().toString().trim();
                cellPhoneNumber = etCellPhoneNumber.getText().toString().trim();
                job = etJob.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                // RegexUtils.isIDCard18Exact accepts only the 18-character form, so an empty or
                // 15-digit entry shows the toast and no request is sent.
                if (!RegexUtils.isIDCard18Exact(IDCardNo)) {
                    ToastUtils.showShort("身份证号不正确");
                    return;
                }
                JSONObject objectTemp = new JSONObject();
                // putOpt skips a pair whose value is null, so if neither radio button is checked
                // the body carries no sex key at all.
                try {
                    objectTemp.putOpt("userId", userId);
                    objectTemp.putOpt("idCard", IDCardNo);
                    objectTemp.putOpt("nickName", nickName);
                    objectTemp.putOpt("phonenumber", cellPhoneNumber);
                    if (radioMan.isChecked()) {
                        // Sex is sent as the string "0" for man and "1" for woman, the same
                        // numbers setUserInfo reads back through getSex.
                        objectTemp.putOpt("sex", "0");
                    } else if (radioWoman.isChecked()) {
                        objectTemp.putOpt("sex", "1");
                    }
                    objectTemp.putOpt("profession", job);
                    objectTemp.putOpt("email", email);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.requestModifyUserInfo(RetrofitUtil.convertToJsonRequestBody(objectTemp.toString()));
                break;
        }
    }

    @Override
    public void setMsg(String msg) {
        // Runs when the presenter reports a message. It saves the nickname as it currently reads
        // in the field, not as returned by the server, and then closes the screen.
        SPStaticUtils.put("nickName", etUserName.getText().toString().trim());
        finish();
    }

    @Override
    public void setUserInfo(UserEntity userEntity) {
        // Both the portrait and the sex radio buttons are set only when the avatar path is
        // non-empty.
        if (!TextUtils.isEmpty(userEntity.getAvatar())) {
            // substring(1) drops the path's first character before appending it to the server
            // root, so a path "/a.png" becomes rootUrl() + "a.png".
            String imgUrl = HttpConstant.Server.rootUrl() + userEntity.getAvatar().substring(1);
            // Sex 1 loads the girl placeholder and checks woman, and 0 loads the boy placeholder
            // and checks man. Any other value loads no image and checks neither button.
            if (userEntity.getSex() == 1) {
                GlideImageLoader.loadImg(this, imgUrl, R.mipmap.touxiang_girl, ivUploadPortrait);
                radioWoman.setChecked(true);
            } else if (userEntity.getSex() == 0) {
                radioMan.setChecked(true);
                GlideImageLoader.loadImg(this, imgUrl, R.mipmap.touxiang_boy, ivUploadPortrait);
            }
        }
        etUserName.setText(userEntity.getNickName());
        tvLoginName.setText(userEntity.getUserName());
        etCellPhoneNumber.setText(userEntity.getCellPhoneNumber());
        etIDCardNo.setText(userEntity.getIdCard());
        etJob.setText(userEntity.getProfession());
        etEmail.setText(userEntity.getEmail());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code passed to the picture selector
        if (requestCode == 21) {
            // A null Intent skips both the preview and the upload.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                Log.i(TAG, "是否裁剪: " + pictureBean.isCut());
                Log.i(TAG, "原图地址: " + pictureBean.getPath());
                Log.i(TAG, "图片 Uri: " + pictureBean.getUri());
                // A cropped picture is previewed from its file path and an uncropped one from its
                // Uri. The upload below uses the file path in either case.
                Glide.with(this)
                    .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                    .apply(RequestOptions.centerCropTransform())
                    .into(ivUploadPortrait);
                // The user id goes as a text part named userId and the image file as the part
                // avatarfile, and both travel in one upload call.
                Map<String, RequestBody> params = new HashMap<>();
                RequestBody userIdBody = RetrofitUtil.convertToRequestBody(userId);
                params.put("userId", userIdBody);
                MultipartBody.Part avatarFile = RetrofitUtil.filesToMultipartBodyParts(new File(pictureBean.getPath()), "avatarfile");
                mPresenter.upLoadDataImgApi(params, avatarFile);
            }
        }
    }

    @Override
    public void onUpLoadImgSuccess(UserEntity userEntity) {
        // The stored avatar path drops its first character, the same trimming setUserInfo applies
        // before building the image URL.
        SPStaticUtils.put("avatar", userEntity.getAvatar().substring(1));
        ToastUtils.showShort("上传成功");
    }
}
