/*
 * Binds each PaperData exam to a row showing the room name, the start and end times with the
 * exam's length, the full and pass marks, the question count and the address. It then sets the
 * take-test button's text and enabled state from the paper mode and the test status. The
 * not-started check compares the start time with the current time on each bind. Button taps reach
 * the host through the child-click id registered in the constructor.
 */
package com.hk.obmerel.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.PaperData;

public class ExamListAdapter extends BaseQuickAdapter<PaperData, BaseViewHolder> {

    public ExamListAdapter() {
        super(R.layout.item_exam_list);
        // Registers tv_take_test so taps on it go to the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.tv_take_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperData item) {
        helper.setText(R.id.tv_test_name, item.getTestRoom().getName());

        // This yields end minus start in whole minutes, with both time strings parsed by
        // TimeUtils.
        long timeSpan = TimeUtils.getTimeSpan(item.getTestRoom().getTestEndTime(), item.getTestRoom().getTestStartTime(), TimeConstants.MIN);
        // The minutes are split into days, hours and minutes. For example, 1590 gives day 1, hour
        // (1590-1440)/60 = 2 and minute 150-120 = 30, shown as 1天2小时30分钟. Zero parts are dropped
        // below, except that minutes are always shown when day and hour are both zero, so a zero
        // span reads 0分钟.
        long day = timeSpan / (24 * 60L);
        long hour = (timeSpan - day * 24 * 60L) / 60;
        long minute = (timeSpan - day * 24 * 60L) - hour * 60L;
        String time = "";
        if (day == 0) {
            if (hour == 0) {
                time = minute + "分钟";
            } else {
                if (minute == 0) {
                    time = hour + "小时";
                } else {
                    time = hour + "小时" + minute + "分钟";
                }
            }
        } else {
            if (hour == 0) {
                if (minute == 0) {
                    time = day + "天";
                } else {
                    time = day + "天" + minute + "分钟";
                }
            } else {
                if (minute == 0) {
                    time = day + "天" + hour + "小时";
                } else {
                    time = day + "天" + hour + "小时" + minute + "分钟";
                }
            }
        }

        // A tab separates the time range from the computed length.
        helper.setText(R.id.tv_test_time, item.getTestRoom().getTestStartTime() + " —— " + item.getTestRoom().getTestEndTime() + "\t" + time);

        // Both texts come from string resource templates, and cut_off_scores takes full marks
        // first, then pass score.
        helper.setText(R.id.tv_full_marks, String.format(getContext().getString(R.string.cut_off_scores), item.getExamPaperInfo().getFullMarks(), item.getExamPaperInfo().getPassScore()))
                .setText(R.id.tv_number_of_question, String.format(getContext().getString(R.string.number_of_question), item.getPaperNumber()));

        // The address is set first, and the view is hidden when the address is null or empty.
        helper.setText(R.id.tv_test_site, item.getTestRoom().getAddress())
                .setGone(R.id.tv_test_site, TextUtils.isEmpty(item.getTestRoom().getAddress()));
        // Mode 1 hides the site and remark views whatever the address check above decided.
        if (item.getExamPaperInfo().getPaperMode()==1){
            helper.setGone(R.id.tv_test_site,true);
            helper.setGone(R.id.tv_remark,true);
            if (item.getTestStatus() == 1) {
                // The result is start minus now in seconds, so a positive value means the start is
                // still ahead, and zero already counts as started.
                long cur = TimeUtils.getTimeSpanByNow(item.getTestRoom().getTestStartTime(), TimeConstants.SEC);
                if (cur > 0) {
                    //未开始
                    helper.setEnabled(R.id.tv_take_test, false)
                            .setText(R.id.tv_take_test, R.string.not_start);
                } else {
                    //已开始
                    helper.setEnabled(R.id.tv_take_test, true)
                            .setText(R.id.tv_take_test, R.string.to_clock_in);
                }
            } else if (item.getTestStatus() == 3) {
                // A status other than 1 or 3 changes neither the text nor the enabled state, so
                // the button keeps what its previous binding set.
                helper.setEnabled(R.id.tv_take_test, false)
                        .setText(R.id.tv_take_test, R.string.complete);
            }
        }else {
            // A recycled mode 1 row has its remark hidden, so it is shown again here.
            helper.setGone(R.id.tv_remark, false);
            // This uses the same start-time check as mode 1, but a started test offers take_test
            // instead of to_clock_in.
            if (item.getTestStatus() == 1) {
                long cur = TimeUtils.getTimeSpanByNow(item.getTestRoom().getTestStartTime(), TimeConstants.SEC);
                if (cur > 0) {
                    //未开始
                    helper.setEnabled(R.id.tv_take_test, false)
                            .setText(R.id.tv_take_test, R.string.not_start);
                } else {
                    //已开始
                    helper.setEnabled(R.id.tv_take_test, true)
                            .setText(R.id.tv_take_test, R.string.take_test);
                }
            } else if (item.getTestStatus() == 3) {
                // Outside mode 1, a finished test shows have_hand_paper rather than complete.
                helper.setEnabled(R.id.tv_take_test, false)
                        .setText(R.id.tv_take_test, R.string.have_hand_paper);
            }
        }

    }
}
