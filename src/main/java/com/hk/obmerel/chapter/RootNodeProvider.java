/*
 * Draws chapter header rows of view type 1 and turns their arrow. A full bind sets the title and
 * snaps the arrow to the current state. A click expands or collapses the row, and the rebind that
 * follows carries EXPAND_COLLAPSE_PAYLOAD, so it only animates the arrow.
 */
package com.hk.obmerel.chapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;

import java.util.List;

public class RootNodeProvider extends BaseNodeProvider {
    // Payload passed on expand/collapse so only the arrow is animated
    private static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter_test;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes every item of view type 1 is a RootNode.
        RootNode entity = (RootNode) item;
        helper.setText(R.id.tv_chapter_title, entity.getLabel());
        helper.setImageResource(R.id.iv, R.mipmap.right_back);
        // Snaps the arrow without animating, so rows bound while scrolling already show their
        // state.
        setArrowSpin(helper, item, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Payloads other than the integer 110 are ignored, and this partial bind leaves the title
        // untouched.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        final RootNode entity = (RootNode) data;
        ImageView imageView = helper.getView(R.id.iv);
        // Expanded rows point the arrow at 0 degrees and collapsed rows at 90; an animated change
        // takes 200 ms and slows toward its end.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90f)
                        .start();
            } else {
                imageView.setRotation(90f);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Both flags are true, so the change animates and notifies the adapter, passing the
        // payload that the partial convert looks for.
        getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
    }
}
