/*
 * Bottom popup that shows the right answer, the user's answer and an explanation for one question.
 * The caller stores the data with setData before the popup is created. onCreate then runs
 * initView, which reads those fields once to fill and color the text views, so a later setData
 * does not change a popup already shown.
 */
package com.hk.obmerel.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hk.obmerel.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 自定义底部弹出菜单
 */
public class BottomAnalysisPopup extends BottomPopupView {
    private TextView tvCorrectAnswer;
    private TextView tvChooseAnswer;
    private TextView tvAnalysis;
    private TextView tvClose;

    private String correctAnswer;
    private String chooseAnswer;
    private String analysis;
    private int type;
    private int isCorrect;

    public BottomAnalysisPopup(Context context) {
        super(context);
    }

    //用于设置依赖于PopupView的布局
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvCorrectAnswer = findViewById(R.id.tv_correct_answer);
        tvChooseAnswer = findViewById(R.id.tv_choose_answer);
        tvAnalysis = findViewById(R.id.tv_analysis);
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // correctAnswer and chooseAnswer must be non-null here. The chosen answer gets the first
        // color when it equals the right one or isCorrect is 1, and the second color otherwise.
        if (correctAnswer.equals(chooseAnswer) || isCorrect == 1) {
            tvChooseAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color._41e091));
        } else {
            tvChooseAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color._ff4d4d));
        }

        // For type 2 the letters are shown as words: A as 正确 (correct), B as 错误 (wrong), and
        // anything else as empty text. The chosen answer is expected as a letter, since setData
        // does not convert it.
        if (type == 2) {
            if (correctAnswer.equals("A")) {
                tvCorrectAnswer.setText("正确");
            } else if (correctAnswer.equals("B")) {
                tvCorrectAnswer.setText("错误");
            } else {
                tvCorrectAnswer.setText("");
            }

            if (chooseAnswer.equals("A")) {
                tvChooseAnswer.setText("正确");
            } else if (chooseAnswer.equals("B")) {
                tvChooseAnswer.setText("错误");
            } else {
                tvChooseAnswer.setText("");
            }
        } else {
            tvCorrectAnswer.setText(correctAnswer);
            tvChooseAnswer.setText(chooseAnswer);
        }

        tvAnalysis.setText(analysis);
    }

    /**
     * For type 2 a right answer of "1" or "2" is stored as "A" or "B", so a stored "1" reaches
     * initView as "A" and is shown as 正确. Other types keep the value as given.
     */
    public void setData(String correctAnswer, String chooseAnswer, String analysis, int type, int isCorrect) {
        if (type == 2) {
            if (correctAnswer.equals("1")) {
                this.correctAnswer = "A";
            } else if (correctAnswer.equals("2")) {
                this.correctAnswer = "B";
            } else {
                this.correctAnswer = correctAnswer;
            }
        } else {
            this.correctAnswer = correctAnswer;
        }
        this.chooseAnswer = chooseAnswer;
        this.analysis = analysis;
        this.type = type;
        this.isCorrect = isCorrect;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_analysis_popup;
    }
}
