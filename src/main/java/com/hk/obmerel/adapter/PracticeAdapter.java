/*
 * Shows each ChapterBean practice set with its title, its question count formatted from nowNum
 * through the number_of_question template, and an icon chosen by its type code.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;

public class PracticeAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public PracticeAdapter() {
        super(R.layout.item_special_practice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        helper.setText(R.id.tv1, item.getTitle())
                .setText(R.id.tv_number1, String.format(getContext().getString(R.string.number_of_question), item.getNowNum()));
        // Types 1 to 5 each map to one icon. Any other type sets none, so the image keeps whatever
        // it showed in an earlier binding or in the layout.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.iv1, R.mipmap.danxuanti);
                break;
            case 2:
                helper.setImageResource(R.id.iv1, R.mipmap.panduanti);
                break;
            case 3:
                helper.setImageResource(R.id.iv1, R.mipmap.tiankongti);
                break;
            case 4:
                helper.setImageResource(R.id.iv1, R.mipmap.duoxuanti);
                break;
            case 5:
                helper.setImageResource(R.id.iv1, R.mipmap.cuoti);
                break;
        }
    }
}
