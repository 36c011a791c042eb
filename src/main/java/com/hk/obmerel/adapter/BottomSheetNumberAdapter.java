/*
 * Binds each BottomBean to a numbered cell. The cell shows the item's index, and its background,
 * text and border colors are picked by the item's status code. All colors are resolved from
 * resources with the adapter's context and applied through the RTextView helper's normal-state
 * setters.
 */
package com.hk.obmerel.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.BottomBean;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.List;

public class BottomSheetNumberAdapter extends BaseQuickAdapter<BottomBean, BaseViewHolder> {

    public BottomSheetNumberAdapter() {
        super(R.layout.item_number_adapter);
    }

    public BottomSheetNumberAdapter(List<BottomBean> dataList) {
        super(R.layout.item_number_adapter, dataList);
    }

    /**
     * The index is joined to an empty string so it is set as text and not read as a string
     * resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, BottomBean item) {
        //设置文本
        helper.setText(R.id.tv_serial_number, "" + item.getIndex());
        RTextView rTextView = helper.getView(R.id.tv_serial_number);
        RTextViewHelper textHelper = rTextView.getHelper();

        // 按状态设置背景、文字和边框颜色
        switch (item.getStatus()) {
            // Status 0 uses a white background, _666 text and a _cdcdcd border.
            case 0:
                textHelper.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                textHelper.setTextColorNormal(ContextCompat.getColor(getContext(), R.color._666));
                textHelper.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color._cdcdcd));
                break;

            // Statuses 1 and 3 fall through to one palette, in which the background and border
            // share _b2f2d0.
            case 1:
            case 3:
                textHelper.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color._b2f2d0));
                textHelper.setTextColorNormal(ContextCompat.getColor(getContext(), R.color._41e091));
                textHelper.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color._b2f2d0));
                break;

            // Status 2 takes _ffbfc7 fill and _ff4d4d text but keeps the _cdcdcd border used by
            // status 0.
            case 2:
                textHelper.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color._ffbfc7));
                textHelper.setTextColorNormal(ContextCompat.getColor(getContext(), R.color._ff4d4d));
                textHelper.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color._cdcdcd));
                break;

            // Any status outside 0 to 4 matches no case and sets no colors, so a recycled cell
            // keeps the colors of the item it showed before.
            case 4:
                textHelper.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color._fbf2b5));
                textHelper.setTextColorNormal(ContextCompat.getColor(getContext(), R.color._ffc600));
                textHelper.setBorderColorNormal(ContextCompat.getColor(getContext(), R.color._fbf2b5));
                break;

        }

    }
}
