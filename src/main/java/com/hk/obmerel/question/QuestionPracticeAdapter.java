/*
 * Renders each QuestionBean as one page of a practice quiz, picking a layout by item type and
 * filling in its number, stem and options. For choice and true/false items, convert stores the
 * bound item in curData. addView then builds one option row per string through initChoice, which
 * reads curData to choose icons and to mark the stored answer according to isRight. addView also
 * hangs one click listener on every row. The listeners restyle the rows on tap and write the
 * chosen letters into selectAnswer, a single field shared by all items that callers read through
 * getSelectAnswer.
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

public class QuestionPracticeAdapter extends BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder> {

    // Item types: 1 single choice, 2 true/false, 3 fill in the blank, 4 multiple choice
    public QuestionPracticeAdapter() {
        // Item types 1, 2 and 4 share the choice layout with its option container; only type 3
        // inflates the fill-in layout.
        addItemType(1, R.layout.item_paper_question_singlechoice);
        addItemType(2, R.layout.item_paper_question_singlechoice);

        addItemType(3, R.layout.item_paper_question_fill);
        addItemType(4, R.layout.item_paper_question_singlechoice);
    }

    /**
     * Holds the item currently being bound; initChoice reads it instead of taking the item as an
     * argument, so it is only meaningful during convert.
     */
    private QuestionBean curData;

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        // Must be set before addView below, which reaches initChoice through it.
        curData = item;
        switch (item.getItemType()) {
            case 1:
                // Numbers come from the layout position: the third of ten items shows 3, /10 and a
                // stem prefixed with 3、 and a tab. Item types outside this switch get nothing
                // filled in.
                holder.setText(R.id.tv_label, R.string.single_choice)
                        .setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1))
                        .setText(R.id.tv_num2, "/" + getItemCount());
                String stemStr = holder.getLayoutPosition() + 1 + "、" + "\t";
                holder.setText(R.id.tv_stem, stemStr + item.getStem());

                LinearLayout linearLayoutMeta = holder.getView(R.id.question_metas_view);
                addView(linearLayoutMeta, item.getMetas(), new SingleChoiceClick(linearLayoutMeta));
                break;
            case 2:
                holder.setText(R.id.tv_label, R.string.true_false)
                        .setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1))
                        .setText(R.id.tv_num2, "/" + getItemCount());
                String stemStr1 = holder.getLayoutPosition() + 1 + "、" + "\t";
                holder.setText(R.id.tv_stem, stemStr1 + item.getStem());

                LinearLayout linearLayoutMeta1 = holder.getView(R.id.question_metas_view);
                // True/false items ignore the item's own options and always show these two fixed
                // strings; indexes 0 and 1 map to letters A and B, and only the text after the
                // colon is displayed.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("A:正确");
                arrayList.add("B:错误");
                addView(linearLayoutMeta1, arrayList, new SingleChoiceClick(linearLayoutMeta1));
                break;
            case 3:
                holder.setText(R.id.tv_label, R.string.cloze_tests)
                        .setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1))
                        .setText(R.id.tv_num2, "/" + getItemCount());

                FillTextView tvStemFill = holder.getView(R.id.tv_stem_fill);
                String stemStr2 = holder.getLayoutPosition() + 1 + "、" + "\t";
                tvStemFill.setText(stemStr2 + item.getStem());
                // The answer overlay is applied only when an answer is present; a null or empty
                // answer leaves the plain stem.
                if (!TextUtils.isEmpty(item.getAnswer())) {
                    tvStemFill.setAnswerText(stemStr2 + item.getStem(), item.getAnswer());
                }
                break;
            case 4:
                holder.setText(R.id.tv_label, R.string.multiple_choice)
                        .setText(R.id.tv_num1, "" + (holder.getLayoutPosition() + 1))
                        .setText(R.id.tv_num2, "/" + getItemCount());
                String stemStr3 = holder.getLayoutPosition() + 1 + "、" + "\t";
                holder.setText(R.id.tv_stem, stemStr3 + item.getStem());

                LinearLayout linearLayoutMeta2 = holder.getView(R.id.question_metas_view);
                // Each bind creates a fresh MultipleChoiceClick, so the letters picked during an
                // earlier bind of this holder start empty again.
                addView(linearLayoutMeta2, item.getMetas(), new MultipleChoiceClick(linearLayoutMeta2));
                break;
        }
    }


    private void addView(LinearLayout linearLayout, ArrayList<String> stringList, View.OnClickListener onClickListener) {
        // Clears rows left from any earlier item this recycled holder showed; a null list leaves
        // the container empty. The index tag is how both listeners map a tapped row to its letter
        // and icon, and one listener instance serves all rows of the item.
        linearLayout.removeAllViews();
        if (null != stringList) {
            for (int i = 0, len = stringList.size(); i < len; i++) {
                View view = initChoice(getContext(), stringList.get(i), i);
                view.setTag(i);
                view.setSelected(false);
                linearLayout.addView(view);

                view.setOnClickListener(onClickListener);
            }
        }
    }


    /**
     * Each option index maps to a letter here, and to the image at the same index in the arrays
     * below.
     */
    public final static String[] CHOICE_ANSWER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};

    /**
     * CHOICE_ANSWER and all four image arrays have twelve entries, so an item may offer at most
     * twelve options; an index of twelve or more falls outside them.
     */
    public final static int[] CHOICE_ANSWER_IMG = {R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.e, R.mipmap.f,
            R.mipmap.g, R.mipmap.h, R.mipmap.i, R.mipmap.j, R.mipmap.k, R.mipmap.l};
    public final static int[] CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a_, R.mipmap.b_, R.mipmap.c_, R.mipmap.d_, R.mipmap.e_, R.mipmap.f_,
            R.mipmap.g_, R.mipmap.h_, R.mipmap.i_, R.mipmap.j_, R.mipmap.k_, R.mipmap.l_};

    public final static int[] MULTIPLE_CHOICE_ANSWER_IMG = {R.mipmap.a1, R.mipmap.b2, R.mipmap.c3, R.mipmap.d4, R.mipmap.e5, R.mipmap.f6, R.mipmap.g7, R.mipmap.h8, R.mipmap.i9,
            R.mipmap.j10, R.mipmap.k11, R.mipmap.l12};
    public final static int[] MULTIPLE_CHOICE_SELECTED_ANSWER_IMG = {R.mipmap.a1_, R.mipmap.b2_, R.mipmap.c3_, R.mipmap.d4_, R.mipmap.e5_, R.mipmap.f6_, R.mipmap.g7_, R.mipmap.h8_, R.mipmap.i9_,
            R.mipmap.j10_, R.mipmap.k11_, R.mipmap.l12_};

    private View initChoice(Context context, String content, int num) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_question_choice, null);

        ImageView ivMetaNum = view.findViewById(R.id.iv_meta_num);
        TextView tvContent = view.findViewById(R.id.tv_content);

        // Shows the text after the first colon: "C:Paris" shows "Paris". Without a colon indexOf
        // returns -1, so the whole string is shown.
        tvContent.setText(content.substring(content.indexOf(":") + 1));

        // Starting icon by type; rows not matched by the answer checks below keep it.
        if (curData.getItemType() == 1 || curData.getItemType() == 2) {
            ivMetaNum.setImageResource(CHOICE_ANSWER_IMG[num]);
        } else if (curData.getItemType() == 4) {
            ivMetaNum.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[num]);
        }

        if (curData.getItemType() == 1 || curData.getItemType() == 2) {
            // isRight 1 or 2 marks only the row whose letter equals the stored answer, with green
            // or red text and a matching icon. For answer B only index 1 is marked. Any other
            // isRight value restores the plain icon and dark text on every row.
            if (curData.getIsRight() == 1) {
                if (CHOICE_ANSWER[num].equals(curData.getAnswer())) {
                    ivMetaNum.setImageResource(R.mipmap.daanzhengque);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                }
            } else if (curData.getIsRight() == 2) {
                if (CHOICE_ANSWER[num].equals(curData.getAnswer())) {
                    ivMetaNum.setImageResource(R.mipmap.daancuowu);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._ff4d4d));
                }
            } else {
                ivMetaNum.setImageResource(CHOICE_ANSWER_IMG[num]);
                tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            }
        } else if (curData.getItemType() == 4) {
            ivMetaNum.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[num]);
            // Multiple-choice answers are comma-separated letters and must not be null: "A,C"
            // marks the rows at indexes 0 and 2.
            String[] sAnswer = curData.getAnswer().split(",");
            if (curData.getIsRight() == 1) {
                for (String s : sAnswer) {
                    if (s.equals(CHOICE_ANSWER[num])) {
                        ivMetaNum.setImageResource(R.mipmap.dui1);
                        tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
                    }
                }
            } else if (curData.getIsRight() == 2) {
                for (String s : sAnswer) {
                    if (s.equals(CHOICE_ANSWER[num])) {
                        ivMetaNum.setImageResource(R.mipmap.cuo1);
                        tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._ff4d4d));
                    }
                }
            } else {
                ivMetaNum.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[num]);
                tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
            }
        }
        return view;
    }


    private class SingleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;

        public SingleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();

            // Walks every row so exactly one stays selected: the tapped row gets the selected icon
            // and green text, and each other row is reset.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                ImageView imageViewChoice = child.findViewById(R.id.iv_meta_num);
                TextView tvContent = child.findViewById(R.id.tv_content);
                if (pos == i) {
                    child.setSelected(true);
                    imageViewChoice.setImageResource(CHOICE_SELECTED_ANSWER_IMG[pos]);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));

                    // Overwrites the adapter-wide answer, so it reflects the latest tap on any
                    // item.
                    selectAnswer = CHOICE_ANSWER[pos];
                } else {
                    child.setSelected(false);
                    imageViewChoice.setImageResource(CHOICE_ANSWER_IMG[i]);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }
            }
        }
    }


    /**
     * Written by both listeners for whichever item was tapped last; there is one value for the
     * whole adapter, not one per item.
     */
    public String selectAnswer;

    public String getSelectAnswer() {
        // Gives an empty string rather than null before any tap.
        return null == selectAnswer ? "" : selectAnswer;
    }

    private class MultipleChoiceClick implements View.OnClickListener {
        private LinearLayout linearLayout;
        /**
         * Letters currently chosen for this item; once the first letter is added the list never
         * drops below one entry.
         */
        List<String> stringList = new ArrayList<>();

        public MultipleChoiceClick(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            // The list is empty only before the first tap after binding, so this reset runs once
            // and clears any answer marking initChoice drew before picking begins.
            if (stringList.size() == 0) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View child = linearLayout.getChildAt(i);
                    ImageView imageViewChoice = child.findViewById(R.id.iv_meta_num);
                    TextView tvContent = child.findViewById(R.id.tv_content);

                    child.setSelected(false);
                    imageViewChoice.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[i]);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));
                }
            }

            ImageView imageViewChoice = v.findViewById(R.id.iv_meta_num);
            TextView tvContent = v.findViewById(R.id.tv_content);
            // Rows start unselected from addView, so a row's selected flag tracks whether its
            // letter is in the list.
            if (v.isSelected()) {
                // At least one option stays selected
                if (stringList.size() > 1) {
                    v.setSelected(false);
                    imageViewChoice.setImageResource(MULTIPLE_CHOICE_ANSWER_IMG[pos]);
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._010101));

                    // Removes by value, not by position, since the list holds sorted letters
                    // rather than row order.
                    stringList.remove(CHOICE_ANSWER[pos]);
                }
            } else {
                v.setSelected(true);
                imageViewChoice.setImageResource(MULTIPLE_CHOICE_SELECTED_ANSWER_IMG[pos]);
                tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));

                stringList.add(CHOICE_ANSWER[pos]);
            }

            // Sorting keeps letters in row order whatever the tap order: tapping C then A gives
            // [A, C], passed to StringUtils.listToString with a comma separator. Tapping the only
            // selected row changes nothing but still rewrites selectAnswer with that letter.
            Collections.sort(stringList);
            selectAnswer = StringUtils.listToString(stringList, ",");
        }
    }

}
