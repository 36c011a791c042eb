/*
 * Lists NoticeBean notices by title and creation time.
 */
package com.hk.obmerel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.NoticeBean;

import java.util.List;

public class NotificationAnnouncementAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    /**
     * The empty constructor inflates item_notification_more_list while the list constructor uses
     * item_notification_announcement_list, so both layouts need tv_title and tv_date.
     */
    public NotificationAnnouncementAdapter() {
        super(R.layout.item_notification_more_list);
    }

    public NotificationAnnouncementAdapter(List<NoticeBean> dataList) {
        super(R.layout.item_notification_announcement_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_title, item.getNoticeTitle())
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
