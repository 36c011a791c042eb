/*
 * Shows a chapter's practice questions in a multi-type list: types 1 (single choice), 2
 * (true/false) and 4 (multiple choice) share one layout, and type 3 (fill-in) uses another.
 * convert fills the header and stem, then addView inflates one option row per choice through
 * initChoice and attaches a click listener made for that question. initChoice colours rows for
 * review from the bound question's isRight value and its correct answer, which it reads from
 * curData, so it only works while convert is running. The click listeners write the user's pick
 * into the shared selectAnswer field, which getSelectAnswer returns.
 */
package com.hk.obmerel.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.obmerel.R;
import com.hk.obmerel.assessment.examination.FillTextView;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Des:试卷中章节练习题目
 */
public class QuestionChapterAdapter extends BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Indexed by option position: 0 is A, 1 is B, and so on, up to the twelve letters of
     * CHOICE_ANSWER.
     */
    public static final int[] CHOICE_ANSWER_IMG = {R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.e, R.mipmap.f,
            R.mipmap.g, R.mipmap.h, R.mipmap.i, R.mipmap.j, R.mipmap.k, R.mipmap.l};
    /**
     * Highlighted icons for single choice and true/false, indexed the same way as
     * CHOICE_ANSWER_IMG; SingleChoiceClick uses them for the tapped row.
     */
    public static final int[] CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a_, R.mipmap.b_, R.mipmap.c_, R.mipmap.d_, R.mipmap.e_, R.mipmap.f_,
            R.mipmap.g_, R.mipmap.h_, R.mipmap.i_, R.mipmap.j_, R.mipmap.k_, R.mipmap.l_};

    /**
     * Icons for multiple-choice options, indexed by option position.
     */
    public static final int[] MULTIPLE_CHOICE_ANSWER_IMG = {R.mipmap.a1, R.mipmap.b2, R.mipmap.c3, R.mipmap.d4, R.mipmap.e5, R.mipmap.f6, R.mipmap.g7, R.mipmap.h8, R.mipmap.i9,
            R.mipmap.j10, R.mipmap.k11, R.mipmap.l12};
    /**
     * Selected variants of the multiple-choice icons, shown by MultipleChoiceClick when a row is
     * toggled on.
     */
    public static final int[] MULTIPLE_CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a1_, R.mipmap.b2_, R.mipmap.c3_, R.mipmap.d4_, R.mipmap.e5_, R.mipmap.f6_, R.mipmap.g7_, R.mipmap.h8_, R.mipmap.i9_,
            R.mipmap.j10_, R.mipmap.k11_, R.mipmap.l12_};
    /**
     * Letter for each option position, so position 2 gives "C"; it is compared with the question's
     * answer string and used to build selectAnswer.
     */
    public static final String[] CHOICE_ANSWER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};

    /**
     * One field is shared by every question in the adapter, so it holds whichever choice was made
     * last: a single letter such as "B", or sorted comma-joined letters such as "A,C".
     */
    public String selectAnswer;
    /**
     * Question being bound right now; initChoice reads it to choose icons and colours, so it is
     * only meaningful during convert.
     */
    private QuestionBean curData;

    /**
     * Item types map to layouts here; the choice types reuse the single-choice layout and differ
     * only in how convert fills it.
     */
    public QuestionChapterAdapter() {
        addItemType(1, R.layout.item_paper_question_singlechoice);//单选
        addItemType(2, R.layout.item_paper_question_singlechoice);//判断
        addItemType(3, R.layout.item_paper_question_fill);//填空
        addItemType(4, R.layout.item_paper_question_singlechoice);//多选
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean itemData) {
        // Must be set before addView runs, because initChoice reads the item type and answer from
        // this field rather than from a parameter.
        curData = itemData;
        String stems = "";
        switch (itemData.getItemType()) {
            case 1:
                helper.setText(R.id.tv_label, R.string.single_choice);
                // Numbering is 1-based: the item at position 2 in a list of 10 shows "3" and
                // "/10".
                helper.setText(R.id.tv_num1, helper.getLayoutPosition() + 1 + "");
                helper.setText(R.id.tv_num2, "/" + getItemCount());
                // Stem prefix, for example "3、\t", is put in front of the question text.
                stems = helper.getLayoutPosition() + 1 + "、\t";
                helper.setText(R.id.tv_stem, (stems + itemData.getStem()));
                LinearLayout ll_meta = helper.getView(R.id.question_metas_view);
                addView(ll_meta, itemData.getMetas(), new SingleChoiceClick(ll_meta));
                break;
            case 2:
                helper.setText(R.id.tv_label, R.string.true_false);
                helper.setText(R.id.tv_num1, helper.getLayoutPosition() + 1 + "");
                helper.setText(R.id.tv_num2, "/" + getItemCount());
                stems = helper.getLayoutPosition() + 1 + "、\t";
                helper.setText(R.id.tv_stem, (stems + itemData.getStem()));
                LinearLayout question_metas_view = helper.getView(R.id.question_metas_view);
                // True/false has fixed options; initChoice drops the "A:" and "B:" prefixes, and
                // positions 0 and 1 match the answers "A" and "B".
                ArrayList<String> datas = new ArrayList<>();
                datas.add("A:正确");
                datas.add("B:错误");
                addView(question_metas_view, datas, new SingleChoiceClick(question_metas_view));
                break;
            case 4:
                helper.setText(R.id.tv_label, R.string.multiple_choice);
                helper.setText(R.id.tv_num1, helper.getLayoutPosition() + 1 + "");
                helper.setText(R.id.tv_num2, "/" + getItemCount());
                stems = helper.getLayoutPosition() + 1 + "、\t";
                helper.setText(R.id.tv_stem, (stems + itemData.getStem()));
                LinearLayout question_metas_view1 = helper.getView(R.id.question_metas_view);
                // Each question gets a new listener, so the list of selected letters is kept
                // separately for every bound question view.
                addView(question_metas_view1, itemData.getMetas(), new MultipleChoiceClick(question_metas_view1));
                break;
            case 3:
                helper.setText(R.id.tv_label, R.string.cloze_tests);
                helper.setText(R.id.tv_num1, helper.getLayoutPosition() + 1 + "");
                helper.setText(R.id.tv_num2, "/" + getItemCount());
                FillTextView fillTextView = helper.getView(R.id.tv_stem_fill);
                stems = helper.getLayoutPosition() + 1 + "、\t";
                fillTextView.setText((stems + itemData.getStem()));
                // The answer is only filled into the blanks when it is non-empty; otherwise the
                // plain stem stays shown.
                if (!TextUtils.isEmpty(itemData.getAnswer()))
                    fillTextView.setAnswerText(stems + itemData.getStem(), itemData.getAnswer());
                break;
        }
    }

    /**
     * 添加选项控件
     */
    private void addView(LinearLayout questionView, ArrayList<String> metas, View.OnClickListener onClickListener) {
        //先清除旧的选项
        questionView.removeAllViews();
        // Null metas leaves the container empty, because the old rows were already removed.
        if (metas != null) {
            int ans_size = metas.size();
            for (int j = 0; j < ans_size; j++) {
                View view = initChoice(getContext(), metas.get(j), j);
                // The tag stores the option index, which the click listeners cast back to int to
                // index the image arrays and CHOICE_ANSWER.
                view.setTag(j);
                view.setSelected(false);
                questionView.addView(view);
                view.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 初始化选项布局
     */
    private View initChoice(Context context, String meta, int position) {
        // Inflated without a parent; addView attaches it to the question's container.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_paper_question_choice, null);
        ImageView iv_meta_num = inflate.findViewById(R.id.iv_meta_num);//选项
        TextView tv_meta_content = inflate.findViewById(R.id.tv_content);//选项内容
        // Only the text after the first colon is shown, so "A:正确" becomes "正确"; with no colon
        // indexOf gives -1 and the whole string is kept.
        tv_meta_content.setText(meta.substring(meta.indexOf(":") + 1));
        //初始化
        if (curData.getItemType() == 1 || curData.getItemType() == 2) {
            // position indexes these image arrays directly, so a question has at most 12 options.
            iv_meta_num.setImageResource(CHOICE_ANSWER_IMG[position]);
        } else if (curData.getItemType() == 4) {
            iv_meta_num.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[position]);
        }
        // For review, only the row whose letter equals the correct answer is marked, green with
        // the correct icon when isRight is 1 and red with the wrong icon when it is 2; any other
        // value shows the plain letter in black.
        if (curData.getItemType() == 1 || curData.getItemType() == 2) {//单选、判断
            if (curData.getIsRight() == 1) {//答对
                if (CHOICE_ANSWER[position].equals(curData.getAnswer())) {//正确答案
                    iv_meta_num.setImageResource(R.mipmap.daanzhengque);
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                }
            } else if (curData.getIsRight() == 2) {//答错
                if (CHOICE_ANSWER[position].equals(curData.getAnswer())) {//正确答案
                    iv_meta_num.setImageResource(R.mipmap.daancuowu);
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._ff4d4d));
                }
            } else {//未做
                iv_meta_num.setImageResource(CHOICE_ANSWER_IMG[position]);
                tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            }
        } else if (curData.getItemType() == 4) {//多选
            iv_meta_num.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[position]);
            // The correct answer is read as comma-separated letters such as "A,C", and every row
            // whose letter appears in it is marked.
            String[] answer = curData.getAnswer().split(",");
            if (curData.getIsRight() == 1) {//答对
                for (String item : answer) {
                    if (item.equals(CHOICE_ANSWER[position])) {
                        iv_meta_num.setImageResource(R.mipmap.dui1);
                        tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                    }
                }
            } else if (curData.getIsRight() == 2) {//答错
                for (String item : answer) {
                    if (item.equals(CHOICE_ANSWER[position])) {//正确答案
                        iv_meta_num.setImageResource(R.mipmap.cuo1);
                        tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._ff4d4d));
                    }
                }
            } else {//未做
                iv_meta_num.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[position]);
                tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            }
        }
        return inflate;
    }

    /**
     * Returns an empty string instead of null before any option has been tapped.
     */
    public String getSelectAnswer() {
        return selectAnswer == null ? "" : selectAnswer;
    }

    /**
     * Handles a tap on a single-choice or true/false row by repainting every row of that question.
     */
    private class SingleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;

        public SingleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View v) {
            // The index comes from the tag set in addView.
            int position = (int) v.getTag();
            // Every row is walked so that only the tapped one ends up selected and highlighted,
            // and the others are reset to the plain icon and black text.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {//遍历linearLayout判断点击的是哪个选项
                View child = linearLayout.getChildAt(i);
                ImageView iv = child.findViewById(R.id.iv_meta_num);
                TextView tv_meta_content = child.findViewById(R.id.tv_content);
                if (position == i) {
                    child.setSelected(true);//因为只是单选，切换选项的时候可以保证只会有一个是true
                    iv.setImageResource(CHOICE_SELECTED_ANSWER_IMG[position]);//选项
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                    selectAnswer = CHOICE_ANSWER[position];//答案
                } else {
                    child.setSelected(false);
                    iv.setImageResource(CHOICE_ANSWER_IMG[i]);
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }
            }
        }
    }

    private class MultipleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;
        /**
         * Letters picked on this question so far; it starts empty for each new listener.
         */
        List<String> stringList = new ArrayList<>();

        public MultipleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // On the first pick the review colouring from initChoice is cleared from all rows, so
            // the selection starts from a plain list.
            if (stringList.size() == 0) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {//尚未选择时重置所有选项
                    View child = linearLayout.getChildAt(i);
                    ImageView iv = child.findViewById(R.id.iv_meta_num);
                    TextView tv_meta_content = child.findViewById(R.id.tv_content);
                    child.setSelected(false);
                    iv.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[i]);//选项
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }
            }

            //根据条目选中状态区分点击和处理
            ImageView iv = v.findViewById(R.id.iv_meta_num);
            TextView tv_meta_content = v.findViewById(R.id.tv_content);
            if (v.isSelected()) {//选中 -> 已选中（取消点击）
                // Deselecting is ignored when it would leave nothing chosen: with only "B"
                // selected, tapping B again does nothing.
                if (stringList.size() > 1) {//取消点击后保证至少选择一个选项
                    v.setSelected(false);//切换点击方式（选中 <-> 未选中）
                    iv.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[position]);//更改图标颜色
                    tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                    stringList.remove(CHOICE_ANSWER[position]);//记录（变更）答案
                }
            } else {//未选中->选中（点击）
                v.setSelected(true);//切换点击方式（未选中 <-> 选中）
                iv.setImageResource(MULTIPLE_CHOICE_SELECTED_ANSWER_IMG[position]);//更改图标颜色
                tv_meta_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                stringList.add(CHOICE_ANSWER[position]);//记录（变更）答案
            }
            // Sorting makes the result independent of tap order, so picking C and then A gives
            // "A,C".
            Collections.sort(stringList);//根据ABC排序
            // The sorted letters are joined with commas into the shared selectAnswer.
            selectAnswer = StringUtils.listToString(stringList, ",");//转为string
        }
    }
}
