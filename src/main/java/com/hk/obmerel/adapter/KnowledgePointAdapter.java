/*
 * Shows each ChapterBean as a row holding only its title, inflated from item_chapter_test, and the
 * adapter starts with no data.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;

public class KnowledgePointAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public KnowledgePointAdapter() {
        super(R.layout.item_chapter_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        helper.setText(R.id.tv_chapter_title, item.getTitle());
    }
}
