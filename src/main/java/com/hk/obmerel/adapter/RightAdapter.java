/*
 * Shows knowledge entries in sections. Header items use item_knowledge_right_header and show their
 * label in tv_knowledge2. Normal items use item_knowledge_right with tv_knowledge3 and are marked
 * selected when their layout position equals mCurPos.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.MySection;
import com.ruffian.library.widget.RTextView;

public class RightAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    /**
     * A value of -1 selects nothing. Because layout positions count header rows too, the host must
     * store a layout position here and not an index among entries.
     */
    public int mCurPos = -1;

    public RightAdapter() {
        super(R.layout.item_knowledge_right_header);
        setNormalLayout(R.layout.item_knowledge_right);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_knowledge2, item.getKnowledgeBean().getLabel());
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_knowledge3, item.getKnowledgeBean().getLabel());
        RTextView textView = helper.getView(R.id.tv_knowledge3);
        if (mCurPos == helper.getLayoutPosition()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
