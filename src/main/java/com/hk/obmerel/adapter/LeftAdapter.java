/*
 * Renders each KnowledgeBean label in a list and marks the row at mCurPos as selected, showing its
 * indicator while other rows hide theirs.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.KnowledgeBean;
import com.ruffian.library.widget.RTextView;

public class LeftAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row, starting at the first row. It is public so the host
     * can change it, and rows restyle only when they are rebound.
     */
    public int mCurPos = 0;

    public LeftAdapter() {
        super(R.layout.item_knowledge_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        helper.setText(R.id.tv_knowledge1, item.getLabel());
        RTextView textView = helper.getView(R.id.tv_knowledge1);
        if (mCurPos == helper.getLayoutPosition()) {
            textView.setSelected(true);
            helper.setVisible(R.id.iv_indicator, true);
        } else {
            textView.setSelected(false);
            // setGone is used, so unselected rows also give up the indicator's space.
            helper.setGone(R.id.iv_indicator, true);
        }
    }
}
