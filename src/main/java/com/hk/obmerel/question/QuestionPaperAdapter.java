/*
 * Binds exam-paper items to list rows: types 1, 2 and 4 share one layout of tappable option rows,
 * and type 3 uses a fill-in view. convert stores the bound item in paperData and questionBean
 * before building options, because initChoice reads those fields to pick images and the
 * stored-answer highlight. Each bound row gets its own tap listener: single choice keeps one
 * highlighted option, and multiple choice keeps a sorted set of letters. Both write the letters
 * into the adapter-wide selectAnswer, which callers read through getSelectAnswer and which holds
 * only the latest tap from any row.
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
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionPaperAdapter extends BaseMultiItemQuickAdapter<PaperData, BaseViewHolder> {
    /**
     * Option letters by index, lined up with the four image arrays below, so a question may have
     * at most twelve options; e.g. index 2 is "C" and uses the third image of each array.
     */
    public static final String[] CHOICE_ANSWER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};
    //单选题、判断题图片集合 未选中
    public static final int[] CHOICE_ANSWER_IMG = {R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.e,
            R.mipmap.f, R.mipmap.g, R.mipmap.h, R.mipmap.i, R.mipmap.j, R.mipmap.k, R.mipmap.l};
    //单选题、判断题 已选择
    public static final int[] CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a_, R.mipmap.b_,
            R.mipmap.c_, R.mipmap.d_, R.mipmap.e_, R.mipmap.f_,
            R.mipmap.g_, R.mipmap.h_, R.mipmap.i_, R.mipmap.j_, R.mipmap.k_, R.mipmap.l_};
    //多选题选项图片集合
    public static final int[] MULTIPLE_CHOICE_ANSWER_IMG = {R.mipmap.a1, R.mipmap.b2, R.mipmap.c3, R.mipmap.d4, R.mipmap.e5, R.mipmap.f6,
            R.mipmap.g7, R.mipmap.h8, R.mipmap.i9,
            R.mipmap.j10, R.mipmap.k11, R.mipmap.l12};
    //多选题 已选择
    public static final int[] MULTIPLE_CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a1_, R.mipmap.b2_,
            R.mipmap.c3_, R.mipmap.d4_, R.mipmap.e5_, R.mipmap.f6_, R.mipmap.g7_, R.mipmap.h8_, R.mipmap.i9_,
            R.mipmap.j10_, R.mipmap.k11_, R.mipmap.l12_};


    /**
     * Last item passed to convert; initChoice reads these fields, so they must be set before
     * addView runs.
     */
    private QuestionBean questionBean;
    private PaperData paperData;
    /**
     * Pending pick not yet submitted: a single letter such as "B", or for multiple choice the
     * sorted letters passed to StringUtils.listToString with a comma. All rows share it, so a tap
     * on any row replaces it; callers reset it to an empty string.
     */
    public String selectAnswer;

    /**
     * Types 1, 2 and 4 reuse the same choice layout and differ only in their options and tap
     * listener; type 3 has a fill-in layout.
     */
    public QuestionPaperAdapter() {
        super();
        addItemType(1, R.layout.item_paper_question_singlechoice);
        addItemType(2, R.layout.item_paper_question_singlechoice);
        addItemType(3, R.layout.item_paper_question_fill);
        addItemType(4, R.layout.item_paper_question_singlechoice);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperData data) {
        // Set first, because initChoice, reached through addView, reads these fields instead of
        // taking the item as an argument.
        this.paperData = data;
        this.questionBean = data.getExaminationQuestionsInfo();
        switch (data.getItemType()) {
            case 1:
                holder.setText(R.id.tv_label, R.string.single_choice);
                // Numbers are 1-based layout positions, e.g. the third row of ten shows "3" and
                // "/10".
                holder.setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_num2, "/" + getItemCount());

                //设置问题
                String stemSingle = (holder.getLayoutPosition() + 1) + "、\t";
                holder.setText(R.id.tv_stem, stemSingle + questionBean.getStem());
                LinearLayout linearLayoutSingle = holder.getView(R.id.question_metas_view);
                addView(linearLayoutSingle, data.getMetas(), new SingleChoiceClick(linearLayoutSingle));
                break;
            case 2:
                holder.setText(R.id.tv_label, R.string.true_false);
                holder.setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_num2, "/" + getItemCount());
                //设置问题
                String stemJudge = (holder.getLayoutPosition() + 1) + "、\t";
                holder.setText(R.id.tv_stem, stemJudge + questionBean.getStem());
                LinearLayout linearLayoutJudge = holder.getView(R.id.question_metas_view);
                // True/false has no option list of its own. These two fixed entries go through
                // initChoice, which shows the text after the colon and maps them to letters A and
                // B by index.
                ArrayList<String> list = new ArrayList<>();
                list.add("A:正确");
                list.add("B:错误");
                addView(linearLayoutJudge, list, new SingleChoiceClick(linearLayoutJudge));
                break;
            case 3:
                //填空题
                holder.setText(R.id.tv_label, R.string.cloze_tests);
                holder.setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_num2, "/" + getItemCount());
                FillTextView fillTextView = holder.getView(R.id.tv_stem_fill);
                //设置问题
                String stemFill = (holder.getLayoutPosition() + 1) + "、\t";
                fillTextView.setText(stemFill + questionBean.getStem());
                // A stored answer is drawn into the blanks only when there is one; otherwise the
                // stem is shown as plain text.
                if (!TextUtils.isEmpty(paperData.getAnswer()))
                    fillTextView.setAnswerText(stemFill + questionBean.getStem(), paperData.getAnswer());
                break;
            case 4:
                //多选题
                holder.setText(R.id.tv_label, R.string.multiple_choice);
                holder.setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_num2, "/" + getItemCount());
                //设置问题
                String stemMultiple = (holder.getLayoutPosition() + 1) + "、\t";
                holder.setText(R.id.tv_stem, stemMultiple + questionBean.getStem());

                LinearLayout linearLayoutMultiple = holder.getView(R.id.question_metas_view);
                // Each bind creates a new MultipleChoiceClick with an empty letter list, so the
                // first tap after rebinding resets all option visuals.
                addView(linearLayoutMultiple, data.getMetas(), new MultipleChoiceClick(linearLayoutMultiple));
                break;
        }
    }

    //设置选项
    private void addView(LinearLayout linearLayout, ArrayList<String> list, View.OnClickListener click) {
        // Recycled rows keep their children, so options from the previous item are cleared before
        // new ones are added.
        linearLayout.removeAllViews();
        if (list != null) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                View child = initChoice(getContext(), list.get(i), i);
                // The tag is the option index that the click listeners read back to find the
                // letter and images.
                child.setTag(i);
                // Clears the selected flag that initChoice may have set for a stored answer, so
                // the listeners start from unselected while the green image and text stay visible.
                child.setSelected(false);
                linearLayout.addView(child);
                child.setOnClickListener(click);
            }
        }
    }

    //创建一个选项
    private View initChoice(Context context, String s, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_question_choice, null);
        ImageView iv_metaNum = view.findViewById(R.id.iv_meta_num);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // Drops everything up to the first colon, e.g. "A:text" shows "text"; with no colon,
        // indexOf gives -1 and the whole string is kept.
        tv_content.setText(s.substring(s.indexOf(":") + 1));
        // Image choice follows the type of questionBean, the item last bound in convert.
        if (questionBean.getItemType() == 1 || questionBean.getItemType() == 2)
            iv_metaNum.setImageResource(CHOICE_ANSWER_IMG[i]);
        else if (questionBean.getItemType() == 4)
            iv_metaNum.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[i]);

        if (questionBean.getItemType() == 1 || questionBean.getItemType() == 2) {
            // rightWrong 0 draws every option plain; otherwise only options matching the stored
            // answer turn green, and the rest keep the plain image set above.
            if (paperData.getRightWrong() == 0) {//未答
                view.setSelected(false);
                iv_metaNum.setImageResource(CHOICE_ANSWER_IMG[i]);
                tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            } else {
                // 已答 绿色
                if (CHOICE_ANSWER[i].equals(paperData.getAnswer())) {
                    view.setSelected(true);
                    iv_metaNum.setImageResource(CHOICE_SELECTED_ANSWER_IMG[i]);
                    tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                }
            }
        } else if (questionBean.getItemType() == 4) {
            if (paperData.getRightWrong() == 0) {
                view.setSelected(false);
                iv_metaNum.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[i]);
                tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            } else {
                // Stored multiple answers are comma-separated letters, e.g. "A,C" highlights
                // options 0 and 2; getAnswer must not be null here.
                String[] strings = paperData.getAnswer().split(",");
                for (String string : strings) {
                    if (string.equals(CHOICE_ANSWER[i])) {
                        view.setSelected(true);
                        iv_metaNum.setImageResource(MULTIPLE_CHOICE_SELECTED_ANSWER_IMG[i]);
                        tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                    }
                }
            }
        }

        return view;
    }

    public String getSelectAnswer() {
        // Null becomes an empty string, so callers can test with TextUtils.isEmpty or equals
        // without a null check.
        return selectAnswer == null ? "" : selectAnswer;
    }

    /**
     * 单选题、判断题点击事件
     */
    private class SingleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;

        public SingleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View view) {
            // Every sibling is repainted on each tap, so at most one option is green; e.g. tapping
            // index 1 sets selectAnswer to "B".
            int pos = (int) view.getTag();
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View childView = linearLayout.getChildAt(i);
                ImageView iv_meta_num = childView.findViewById(R.id.iv_meta_num);
                TextView tv_content = childView.findViewById(R.id.tv_content);
                if (pos == i) {
                    childView.setSelected(true);
                    iv_meta_num.setImageResource(CHOICE_SELECTED_ANSWER_IMG[pos]);
                    tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                    selectAnswer = CHOICE_ANSWER[pos];
                } else {
                    childView.setSelected(false);
                    iv_meta_num.setImageResource(CHOICE_ANSWER_IMG[i]);
                    tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }

            }
        }
    }

    /**
     * 多选题点击事件
     */
    private class MultipleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;

        /**
         * Letters picked through this listener since the row was bound; the list lives as long as
         * the listener.
         */
        List<String> stringList = new ArrayList<>();

        public MultipleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();

            // An empty list means this is the first tap since binding: every option is reset to
            // plain, which hides any stored answer, so the pick starts fresh.
            if (stringList.size() == 0) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View childView = linearLayout.getChildAt(i);
                    ImageView iv_meta_num = childView.findViewById(R.id.iv_meta_num);
                    TextView tv_content = childView.findViewById(R.id.tv_content);
                    childView.setSelected(false);
                    iv_meta_num.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[i]);
                    tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }
            }

            ImageView iv_meta_num = view.findViewById(R.id.iv_meta_num);
            TextView tv_content = view.findViewById(R.id.tv_content);

            if (view.isSelected()) {
                // An option is deselected only while two or more are picked, so tapping the sole
                // pick changes nothing and at least one letter stays chosen.
                if (stringList.size() > 1) {//选中 取消选中状态
                    view.setSelected(false);
                    iv_meta_num.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[pos]);
                    tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                    stringList.remove(CHOICE_ANSWER[pos]);
                }
            } else {//改变选中状态
                view.setSelected(true);
                iv_meta_num.setImageResource(MULTIPLE_CHOICE_SELECTED_ANSWER_IMG[pos]);
                tv_content.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                stringList.add(CHOICE_ANSWER[pos]);
            }
            // Sorting makes the result independent of tap order, e.g. tapping C then A gives the
            // list A, C before joining.
            Collections.sort(stringList);
            selectAnswer = StringUtils.listToString(stringList, ",");
        }
    }
}
