/*
 * Fills a test record row with the total score, paper name, rank and test start date of a
 * PaperData entry.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.PaperData;

public class TestRecordAdapter extends BaseQuickAdapter<PaperData, BaseViewHolder> {

    public TestRecordAdapter() {
        super(R.layout.item_test_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperData item) {
        helper.setText(R.id.tv_score, item.getTotalScore());
        helper.setText(R.id.tv_test_name, item.getExamPaperInfo().getPaperName());
        // The rank is joined to an empty string so it is set as text and not read as a string
        // resource id.
        helper.setText(R.id.tv_ranking,""+item.getRank());
        helper.setText(R.id.tv_test_date, item.getTestRoom().getTestStartTime());
    }
}
