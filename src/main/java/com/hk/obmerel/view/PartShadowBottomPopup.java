/*
 * Partial-shadow popup listing question numbers in a six-column grid, with an optional chapter
 * title above. Data can arrive through setData either before or after creation: onCreate builds
 * the adapter from the stored list, and setData pushes a new list into the adapter once it exists.
 * Tapping a number reports its position through OnCallBack and closes the popup.
 */
package com.hk.obmerel.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.BottomSheetNumberAdapter;
import com.hk.obmerel.bean.BottomBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

/**
 * 自定义底部弹出菜单
 */
public class PartShadowBottomPopup extends PartShadowPopupView {

    private ArrayList<BottomBean> numberList = new ArrayList<>();
    private OnCallBack onCallBack;

    private String text;

    private BottomSheetNumberAdapter numberAdapter;

    //在构造方法中给自定义布局传递参数
    public PartShadowBottomPopup(Context context, OnCallBack onCallBack) {
        super(context);
        this.onCallBack = onCallBack;
    }

    //用于设置依赖于PopupView的布局
    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvBottomChapter = findViewById(R.id.tv_bottom_chapter);
        RecyclerView dialog_recycleView = findViewById(R.id.dialog_recycleView);

        // The title is read only here, so text set by setData after creation is not shown. An
        // empty or null text hides the title view.
        if (TextUtils.isEmpty(text)) {
            tvBottomChapter.setVisibility(View.GONE);
        } else {
            tvBottomChapter.setText(text);
            tvBottomChapter.setVisibility(View.VISIBLE);
        }

        dialog_recycleView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // The adapter gets the list held when the popup is created; a later setData hands the
        // adapter its new list.
        numberAdapter = new BottomSheetNumberAdapter(numberList);
        dialog_recycleView.setAdapter(numberAdapter);

        numberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a callback a tap does nothing and the popup stays open.
                if (onCallBack != null) {
                    onCallBack.callBack(position);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the screen height, for example 1700 px on a 2000 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_practice_bottom;
    }

    public void setData(ArrayList<BottomBean> numberList) {
        this.numberList = numberList;
        // Before onCreate the adapter is null, so the list is only stored and is picked up when
        // the adapter is built.
        if (numberAdapter != null) {
            numberAdapter.setNewInstance(numberList);
        }
    }

    public void setData(String text, ArrayList<BottomBean> numberList) {
        this.text = text;
        this.numberList = numberList;
        if (numberAdapter != null) {
            numberAdapter.setNewInstance(numberList);
        }
    }

    public interface OnCallBack {
        void callBack(int position);
    }
}
