package com.hk.obmerel.assessment.examination;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fill-in stem: the stem text, then one input per blank (a run of 3 or more underscores) in blank order.
 */
public class FillTextView extends LinearLayout {

    private final TextView stemView;
    private final List<EditText> blanks = new ArrayList<>();

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stemView = new TextView(context);
        stemView.setTextSize(16);
        addView(stemView);
    }

    public void setText(CharSequence text) {
        stemView.setText(text);
        for (EditText blank : blanks) {
            removeView(blank);
        }
        blanks.clear();
        int count = text.toString().split("_{3,}", -1).length - 1;
        for (int i = 0; i < count; i++) {
            EditText blank = new EditText(getContext());
            blank.setHint("(" + (i + 1) + ")");
            blank.setSingleLine();
            blanks.add(blank);
            addView(blank);
        }
    }

    /** Shows the stem with the comma-joined answers in its blanks, in order. */
    public void setAnswerText(String stemText, String answer) {
        setText(stemText);
        String[] answers = answer.split(",", -1);
        for (int i = 0; i < blanks.size() && i < answers.length; i++) {
            blanks.get(i).setText(answers[i]);
        }
    }

    /** The contents of the blanks, in order. */
    public List<String> getFillTexts() {
        List<String> texts = new ArrayList<>();
        for (EditText blank : blanks) {
            texts.add(blank.getText().toString());
        }
        return texts;
    }
}
