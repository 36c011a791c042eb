/*
 * Wires taps on the two settings entries of SetActivity to its onClick. The activity declares no
 * bound fields, so the views are looked up only to attach listeners and are kept here so unbind
 * can remove them. unbind may run once; a second call throws IllegalStateException.
 */
package com.hk.obmerel.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View view2131231304;
    private View view2131231385;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // The message names only the method because no field receives this view; findRequiredView
        // still fails if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
        view2131231304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onClick'");
        view2131231385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131231304.setOnClickListener(null);
        view2131231304 = null;
        view2131231385.setOnClickListener(null);
        view2131231385 = null;
    }
}
