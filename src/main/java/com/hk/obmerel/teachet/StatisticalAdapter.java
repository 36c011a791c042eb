/*
 * Renders one ranked list row per ChapterBean for the statistics screen. It shows the 1-based
 * rank, a title and a heat count. The rank badge colour depends on the row's layout position.
 */
package com.hk.obmerel.teachet;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;

public class StatisticalAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public StatisticalAdapter() {
        // Every row is inflated from item_statistical_learning, which must contain
        // tv_serial_number, tv_title and tv_attention_number.
        super(R.layout.item_statistical_learning);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        // The first three ranks get their own badge colours
        switch (helper.getLayoutPosition()) {
            // The three cases are positions 0, 1 and 2; every later position falls to default and
            // gets the same colour.
            case 0:
                helper.setBackgroundColor(R.id.tv_serial_number, Color.RED);
                break;
            case 1:
                helper.setBackgroundColor(R.id.tv_serial_number, ContextCompat.getColor(getContext(), R.color._ff5400));
                break;
            case 2:
                helper.setBackgroundColor(R.id.tv_serial_number, ContextCompat.getColor(getContext(), R.color._ffae00));
                break;
            default:
                helper.setBackgroundColor(R.id.tv_serial_number, ContextCompat.getColor(getContext(), R.color._28a9db));
                break;
        }
        // Layout position is 0-based, so position 0 shows "1" and position 9 shows "10".
        helper.setText(R.id.tv_serial_number, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_title, item.getTitle());
        // The empty-string prefix turns the heat value into text, since setText would otherwise
        // need a String here.
        helper.setText(R.id.tv_attention_number, "" + item.getHeat());

    }
}
