/*
 * Tests question-type practice, reached from the third home tile: choosing a type, answering,
 * resuming or restarting, jumping through the answer sheet, and redoing wrong questions. The
 * on-screen right and wrong counters are the main evidence for each step. The q-numbers in the
 * comments name seed questions and their answers.
 */
package com.hk.obmerel.question;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.hk.obmerel.R;
import com.hk.obmerel.activity.SpecialPracticeActivity;

import org.junit.Test;

public class TypePracticeTest extends QuestionPages {

    @Test
    public void typePracticeContinuesAtLastQuestionOrStartsOver() throws Exception {
        SpecialPracticeActivity types = start(SpecialPracticeActivity.class, homeTile("13800000001", R.id.tv_home_menu_3));
        // Row 1 is the true/false type, and it starts practice with type extra 2.
        View trueFalse = row(types, R.id.recyclerView, 1);
        assertEquals("判断题", text(trueFalse, R.id.tv1));
        trueFalse.performClick();
        Intent intent = next(types);
        assertEquals(2, intent.getIntExtra("type", 0));
        QuestionPracticeActivity practice = start(QuestionPracticeActivity.class, intent);
        waitUntil(() -> page(practice) != null);
        option(practice, 0).performClick(); // q2 is true: right
        // After each submit, the counters must show the running right and wrong totals before the
        // next pick.
        submit(practice, "1", "0");
        option(practice, 0).performClick(); // q6 is false: wrong
        submit(practice, "1", "1");

        // Reopening with the same intent offers to continue. Confirming resumes at question 2 and
        // keeps the counts of 1 and 1.
        QuestionPracticeActivity resumed = start(QuestionPracticeActivity.class, intent);
        View root = resumed.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.tv_confirm) != null);
        click(resumed, R.id.tv_confirm);
        waitUntil(() -> page(resumed) != null);
        assertEquals("2", text(root, R.id.tv_index));
        assertEquals("1", text(root, R.id.tv_correct));
        assertEquals("1", text(root, R.id.tv_error));

        // Cancelling instead starts over at question 1 and resets both counters to zero.
        QuestionPracticeActivity restarted = start(QuestionPracticeActivity.class, intent);
        View root2 = restarted.getWindow().getDecorView();
        waitUntil(() -> root2.findViewById(R.id.tv_cancel) != null);
        click(restarted, R.id.tv_cancel);
        // The wait also needs the dialog gone, so the counters read afterward are the reset ones.
        waitUntil(() -> root2.findViewById(R.id.tv_cancel) == null && page(restarted) != null);
        assertEquals("1", text(root2, R.id.tv_index));
        assertEquals("0", text(root2, R.id.tv_correct));
        assertEquals("0", text(root2, R.id.tv_error));
    }

    /** A pick left on one question is dropped when the sheet jumps to another, so next sends that question's own answer. */
    @Test
    public void sheetJumpDropsThePendingPick() throws Exception {
        QuestionPracticeActivity practice = typePractice(start(SpecialPracticeActivity.class, homeTile("13800000001", R.id.tv_home_menu_3)), 0);
        option(practice, 2).performClick(); // C, left unsent on q1, is q5's answer
        click(practice, R.id.ll_sheet);
        // Row 1 of the sheet dialog is the second question.
        row(practice, R.id.dialog_recycleView, 1).performClick();
        waitUntil(() -> text(practice.getWindow().getDecorView(), R.id.tv_index).equals("2") && page(practice) != null);
        // Ending at 0 right and 1 wrong shows that C was not sent for q5.
        submit(practice, "0", "1"); // q5 goes unanswered: wrong
    }

    @Test
    public void wrongAnswerComesBackForRedo() throws Exception {
        SpecialPracticeActivity types = start(SpecialPracticeActivity.class, homeTile("13800000001", R.id.tv_home_menu_3));
        QuestionPracticeActivity practice = typePractice(types, 0);
        option(practice, 1).performClick(); // q1 is A: wrong
        submit(practice, "0", "1");

        // Reopening the type list with its original intent refreshes the counts. Row 4 is the
        // wrong-question row, now holding one question.
        SpecialPracticeActivity again = start(SpecialPracticeActivity.class, types.getIntent());
        View wrongRow = row(again, R.id.recyclerView, 4);
        assertEquals("共1题", text(wrongRow, R.id.tv_number1));
        wrongRow.performClick();
        QuestionWrongActivity redo = start(QuestionWrongActivity.class, next(again));
        waitUntil(() -> page(redo) != null);
        View root = redo.getWindow().getDecorView();
        // Redo shows only the one wrong question, q1.
        assertEquals("/1", text(root, R.id.tv_total_num));
        assertEquals("1、\t生产经营单位的（  ）对本单位的安全生产工作全面负责。", text(page(redo), R.id.tv_stem));
        // Option 0 is q1's answer, so redo reports one corrected question.
        option(redo, 0).performClick();
        Thread.sleep(1000);
        click(redo, R.id.tv_next_question);
        waitUntil(() -> root.findViewById(R.id.tv_correct_number) != null);
        assertEquals("1", text(root, R.id.tv_correct_number));
    }

    @Test
    public void noWrongQuestionsShowsEmptyView() {
        // This account has no wrong questions when the test starts.
        login("13800000001", "123456");
        QuestionWrongActivity redo = start(QuestionWrongActivity.class, null);
        waitUntil(() -> redo.findViewById(R.id.empty_view) != null);
        // With nothing to redo, the navigation and bottom bars are hidden.
        assertEquals(View.GONE, redo.findViewById(R.id.ll_preview_next).getVisibility());
        assertEquals(View.GONE, redo.findViewById(R.id.rl_bottom).getVisibility());
    }
}
