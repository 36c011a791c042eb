/*
 * Shows one answered question, with its correct answer, the chosen answer and the analysis, for a
 * QuestionBean passed in the launching intent. onCreate reads the bean, sets the title from its
 * item type, and rewrites true/false answers from "1"/"2" to "A"/"B". It then places the bean in a
 * one-item list for a ViewPager2 adapter and calls initData. For true/false items, initData relies
 * on that rewrite: it reads the chosen answer as "A"/"B" but the correct answer still as "1"/"2".
 */
package com.hk.obmerel.question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.hk.obmerel.R;
import com.hk.obmerel.bean.QuestionBean;
import com.my.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.tv_correct_answer)
    TextView tvCorrectAnswer;

    @BindView(R.id.tv_choose_answer)
    TextView tvChooseAnswer;

    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private QuestionBean questionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        Intent intent = getIntent();
        // The bean is expected under the extra key "data"; the code after this block reads it
        // without a null check.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                questionBean = (QuestionBean) bundle.getSerializable("data");
        }

        // Item types 1 to 5 each pick a title; any other value leaves the title bar unchanged.
        switch (questionBean.getItemType()) {
            case 1:
                mTitleBar.setTitle(R.string.single_choice);
                break;
            case 2:
                mTitleBar.setTitle(R.string.true_false);
                break;
            case 3:
                mTitleBar.setTitle(R.string.cloze_tests);
                break;
            case 4:
                mTitleBar.setTitle(R.string.multiple_choice);
                break;
            case 5:
                mTitleBar.setTitle(R.string.wrong);
                break;
        }
        List<QuestionBean> list = new ArrayList<>();
        // Only item type 2 is rewritten: "1" becomes "A", "2" becomes "B", and any other value
        // stays. The bean itself is changed, so both the adapter and initData see the letters.
        if (questionBean.getItemType() == 2) {
            if (questionBean.getAnswer().equals("1")) {
                questionBean.setAnswer("A");
            } else {
                if (questionBean.getAnswer().equals("2")) {
                    questionBean.setAnswer("B");
                }
            }
        }
        // The pager holds exactly this one question.
        list.add(questionBean);
        QuestionPracticeAdapter adapter = new QuestionPracticeAdapter();
        adapter.setList(list);
        viewPager.setAdapter(adapter);
        // Must run after the rewrite above, because initData tests the chosen answer against "A"
        // and "B".
        initData();

    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void initData() {
        // For true/false, both answers are shown as the labels 正确 or 错误. A value outside the
        // expected pair leaves that TextView's text unchanged.
        if (questionBean.getItemType() == 2) {
            if (questionBean.getCorrectAnswer().equals("1")) {
                tvCorrectAnswer.setText("正确");
            } else {
                if (questionBean.getCorrectAnswer().equals("2")) {
                    tvCorrectAnswer.setText("错误");
                }
            }
            if (questionBean.getAnswer().equals("A")) {
                tvChooseAnswer.setText("正确");
            } else {
                if (questionBean.getAnswer().equals("B")) {
                    tvChooseAnswer.setText("错误");
                }
            }
        } else {
            tvCorrectAnswer.setText(questionBean.getCorrectAnswer());
            tvChooseAnswer.setText(questionBean.getAnswer());
        }
        tvAnalysis.setText(questionBean.getAnalysis());
        // An isRight of 1 colours the chosen answer with _41e091; every other value uses _ff4d4d.
        if (questionBean.getIsRight() == 1) {
            tvChooseAnswer.setTextColor(ContextCompat.getColor(this, R.color._41e091));
        } else {
            tvChooseAnswer.setTextColor(ContextCompat.getColor(this, R.color._ff4d4d));
        }

    }
}
