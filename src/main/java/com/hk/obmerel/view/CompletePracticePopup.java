/*
 * Centered result popup shown after a practice run, giving how many questions were right, wrong
 * and not done. setNum must run before the popup is created, because initView writes the counts
 * into the text views only once. The back-to-mocks button uses the listener passed to the
 * constructor, while the back-to-homepage button only dismisses.
 */
package com.hk.obmerel.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hk.obmerel.R;
import com.hk.obmerel.bean.BottomBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class CompletePracticePopup extends CenterPopupView {

    private TextView tvCorrectNumber;
    private TextView tvErrorNumber;
    private TextView tvNotDoNumber;
    private RTextView tvBackMocks;
    private RTextView tvBackHomepage;

    private int correctNum = 0;
    private int errorNum = 0;
    private int noNum = 0;

    private OnClickListener onClickListener;

    //在构造方法中给自定义布局传递参数
    public CompletePracticePopup(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvCorrectNumber = findViewById(R.id.tv_correct_number);
        tvErrorNumber = findViewById(R.id.tv_error_number);
        tvNotDoNumber = findViewById(R.id.tv_not_do_number);
        tvBackMocks = findViewById(R.id.tv_back_mocks);
        tvBackHomepage = findViewById(R.id.tv_back_homepage);

        tvBackMocks.setOnClickListener(onClickListener);
        tvBackHomepage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvCorrectNumber.setText("" + correctNum);
        tvErrorNumber.setText("" + errorNum);
        tvNotDoNumber.setText("" + noNum);
    }

    /**
     * Status 1 counts as right, 2 as wrong, and any other status as not done; for example, 10
     * items with six 1s and three 2s give 6, 3 and 1. The counters are never reset, so each call
     * adds to the earlier totals.
     */
    public void setNum(List<BottomBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 1) {
                correctNum++;
            } else if (list.get(i).getStatus() == 2) {
                errorNum++;
            }
        }
        noNum = list.size() - correctNum - errorNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_complete_practice;
    }
}
