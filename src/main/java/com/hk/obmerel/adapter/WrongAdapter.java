/*
 * Lists QuestionBean items, showing only each question's stem in tv_wrong_title from
 * item_wrong_collection.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.QuestionBean;

public class WrongAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public WrongAdapter() {
        super(R.layout.item_wrong_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.tv_wrong_title, item.getStem());
    }
}
