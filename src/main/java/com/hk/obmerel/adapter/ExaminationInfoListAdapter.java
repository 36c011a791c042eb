/*
 * Binds each PaperData entry to a card with an illustration, the room name, the start time and the
 * address, and hides the address when it is empty. Both constructors set up the same two images
 * and register tv_take_test for child clicks.
 */
package com.hk.obmerel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.PaperData;

import java.util.List;
import java.util.Random;

public class ExaminationInfoListAdapter extends BaseQuickAdapter<PaperData, BaseViewHolder> {

    /**
     * Holds the two illustration resources that convert picks from by index 0 or 1.
     */
    int[] mArray;

    public ExaminationInfoListAdapter() {
        super(R.layout.item_examination_info_list);
        mArray = new int[]{R.mipmap.chahua1, R.mipmap.chahua_2};
        addChildClickViewIds(R.id.tv_take_test);
    }

    public ExaminationInfoListAdapter(List<PaperData> dataList) {
        super(R.layout.item_examination_info_list, dataList);
        mArray = new int[]{R.mipmap.chahua1, R.mipmap.chahua_2};
        addChildClickViewIds(R.id.tv_take_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperData item) {

        // A new random pick is made on every bind, so the same item can show a different picture
        // each time it is rebound or scrolled back into view.
        Random ran = new Random();
        // 生成0~1的随机数
        int num = ran.nextInt(2);
        helper.setImageResource(R.id.iv_icon, mArray[num]);

        helper.setText(R.id.tv_title, item.getTestRoom().getName())
                .setText(R.id.tv_date, item.getTestRoom().getTestStartTime())
                .setText(R.id.tv_address, item.getTestRoom().getAddress());

        helper.setGone(R.id.tv_address, TextUtils.isEmpty(item.getTestRoom().getAddress()));
    }
}
