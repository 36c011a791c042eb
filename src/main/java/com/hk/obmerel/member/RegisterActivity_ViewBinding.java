/*
 * Connects a RegisterActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity. The get-code, login, register and web views also get a debouncing
 * listener that forwards clicks to the activity's onClick. Those four views are kept in this
 * object so that unbind can clear their listeners. unbind nulls every field it set and can be
 * called only once.
 */
package com.hk.obmerel.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the get-code view so unbind can detach its listener; the next three view fields do the
   * same for the login, register and web views.
   */
  private View view2131231338;

  private View view2131231361;

  private View view2131231391;

  private View view2131231426;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the lookup root, which requires the content view to be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextInputEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", TextInputEditText.class);
    View view;
    // A missing id makes findRequiredView throw, with the description naming the field and the
    // click method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131231338 = view;
    // The debouncing listener drops a click arriving while an earlier one is still being
    // dispatched, which also keeps a double tap from requesting two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", RTextView.class);
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is only stored; the activity reads its state when register is tapped rather
    // than reacting to clicks.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'tvWeb' and method 'onClick'");
    target.tvWeb = Utils.castView(view, R.id.tv_web, "field 'tvWeb'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from reaching the
    // view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.checkbox = null;
    target.tvWeb = null;

    // Clearing each listener drops the reference to the activity held by the anonymous listener
    // classes.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
  }
}
