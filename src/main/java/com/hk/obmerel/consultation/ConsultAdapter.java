/*
 * Binds each consultation question to a list row showing its text, creation time, author line and
 * a replied or not-replied icon.
 */
package com.hk.obmerel.consultation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;

public class ConsultAdapter extends BaseQuickAdapter<FirstNode, BaseViewHolder> {

    public ConsultAdapter() {
        super(R.layout.item_consult_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstNode item) {
        helper.setText(R.id.tv_question, item.getProblems())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_from_to, String.format(getContext().getString(R.string.from_to), item.getCreateBy()));
        // Only isAnswer 1 shows the replied icon; 0 or any other value shows the other one.
        if (item.getIsAnswer() == 1) {
            helper.setImageResource(R.id.iv_reply_status, R.mipmap.yihuifu);
        } else {
            helper.setImageResource(R.id.iv_reply_status, R.mipmap.weihuifu);
        }
    }
}
