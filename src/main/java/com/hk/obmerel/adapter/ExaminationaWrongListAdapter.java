/*
 * Lists PaperData entries by room name and start time, and both constructors inflate
 * item_notification_more_list.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.PaperData;

import java.util.List;

public class ExaminationaWrongListAdapter extends BaseQuickAdapter<PaperData, BaseViewHolder> {
    public ExaminationaWrongListAdapter() {
        super(R.layout.item_notification_more_list);
    }

    public ExaminationaWrongListAdapter(List<PaperData> dataList) {
        super(R.layout.item_notification_more_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperData item) {
        // Both values are read through getTestRoom(), so each item needs a test room.
        helper.setText(R.id.tv_title, item.getTestRoom().getName())
                .setText(R.id.tv_date, item.getTestRoom().getTestStartTime());
    }

}
