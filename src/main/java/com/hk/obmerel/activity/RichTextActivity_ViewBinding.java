/*
 * Binds RichTextActivity's textView field to the R.id.textView view. The view is looked up under
 * the window's decor view unless another root is passed. unbind nulls the field again, and a
 * second unbind throws IllegalStateException.
 */
package com.hk.obmerel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.obmerel.R;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  public RichTextActivity_ViewBinding(RichTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
