/*
 * Connects NewsActivity to its layout. The constructor finds each of the three text views under
 * the given root, stores it in the activity's field and attaches a click listener that forwards to
 * NewsActivity.onClick. The view fields here keep those same views so unbind can detach the
 * listeners later. unbind clears the activity's fields and listeners and may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.hk.obmerel.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View view2131231328;
    private View view2131231315;
    private View view2131231375;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set or
     * the required-view lookups below fail.
     */
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method in this string if the
        // id is absent; castView then checks that the view is an RTextView.
        view = Utils.findRequiredView(source, R.id.tv_examination_result, "field 'tvExaminationResult' and method 'onClick'");
        target.tvExaminationResult = Utils.castView(view, R.id.tv_examination_result, "field 'tvExaminationResult'", RTextView.class);
        view2131231328 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // cleared, so a quick double tap does not start ConsultListActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consulting_reply, "field 'tvConsultingReply' and method 'onClick'");
        target.tvConsultingReply = Utils.castView(view, R.id.tv_consulting_reply, "field 'tvConsultingReply'", RTextView.class);
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notification, "field 'tvNotification' and method 'onClick'");
        target.tvNotification = Utils.castView(view, R.id.tv_notification, "field 'tvNotification'", RTextView.class);
        view2131231375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExaminationResult = null;
        target.tvConsultingReply = null;
        target.tvNotification = null;

        view2131231328.setOnClickListener(null);
        view2131231328 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231375.setOnClickListener(null);
        view2131231375 = null;
    }
}
