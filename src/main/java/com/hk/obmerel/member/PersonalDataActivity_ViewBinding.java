/*
 * Connects a PersonalDataActivity to its layout. The constructor looks up every required view by
 * id and assigns it to the matching activity field. For the upload text, the upload image and the
 * complete button, it also attaches a debouncing listener that sends clicks to the activity's
 * onClick. Those three clicked views are kept here so unbind can later remove their listeners.
 * unbind nulls every field it set and throws if called a second time.
 */
package com.hk.obmerel.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Holds the upload-portrait text view so unbind can detach its listener; the next two view
   * fields do the same for the portrait image and the complete button.
   */
  private View view2131231425;

  private View view2131231030;

  private View view2131231311;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // The decor view serves as the lookup root, so the activity's content view has to be set
    // before this constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Both portrait views are wired to the same onClick, where they share one case that opens the
    // picture selector.
    view = Utils.findRequiredView(source, R.id.tv_upload_portrait, "field 'tvUploadPortrait' and method 'onClick'");
    target.tvUploadPortrait = Utils.castView(view, R.id.tv_upload_portrait, "field 'tvUploadPortrait'", TextView.class);
    view2131231425 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so one fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_portrait, "field 'ivUploadPortrait' and method 'onClick'");
    target.ivUploadPortrait = Utils.castView(view, R.id.iv_upload_portrait, "field 'ivUploadPortrait'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining form views need no click handling and are only found, type-checked and stored.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextInputEditText.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.etCellPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_cell_phone_number, "field 'etCellPhoneNumber'", TextInputEditText.class);
    target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.et_ID_card_No, "field 'etIDCardNo'", TextInputEditText.class);
    target.radioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radioMan'", RadioButton.class);
    target.radioWoman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'radioWoman'", RadioButton.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", RTextView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A null target means bindings were already cleared; throwing stops unbind from touching the
    // view fields it nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadPortrait = null;
    target.ivUploadPortrait = null;
    target.etUserName = null;
    target.tvLoginName = null;
    target.etCellPhoneNumber = null;
    target.etIDCardNo = null;
    target.radioMan = null;
    target.radioWoman = null;
    target.etJob = null;
    target.etEmail = null;
    target.tvComplete = null;

    // Removing the listeners breaks their reference to the activity, which each anonymous listener
    // captured as target.
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
  }
}
