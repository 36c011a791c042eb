/*
 * Drives chapter practice end to end on the seeded data. It opens the chapter list from home tile
 * 2, opens the first knowledge point, and answers its four questions with the QuestionPages
 * helpers. openFirstPoint is the shared entry and returns only after the first question page
 * exists, so each test can act on it at once. The tests check the running counts and option
 * colours, the check-answer and answer-sheet views, a screen with no point to load, and answers
 * that come back when the same intent is opened again.
 */
package com.hk.obmerel.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.obmerel.R;
import com.hk.obmerel.question.QuestionChapterActivity;
import com.hk.obmerel.question.QuestionPages;

import org.junit.Test;

public class ChapterPracticeTest extends QuestionPages {

    /** Home tile 2, then the first knowledge point of the first chapter (seed: k1 with q1..q4, one of each type). */
    private QuestionChapterActivity openFirstPoint() {
        ChapterTestActivity chapters = start(ChapterTestActivity.class, homeTile("13800000001", R.id.tv_home_menu_2));
        assertEquals("安全生产基础", text(row(chapters, R.id.recyclerView, 0), R.id.tv_chapter_title));
        // Row 0 carries the chapter title checked above, and clicking row 1 must open the point
        // k1, as the next assertion checks.
        row(chapters, R.id.recyclerView, 1).performClick();
        Intent point = next(chapters);
        assertEquals("k1", point.getStringExtra("knowId"));
        QuestionChapterActivity practice = start(QuestionChapterActivity.class, point);
        // page returns null until the first question view is built, so no option is touched before
        // the questions have loaded.
        waitUntil(() -> page(practice) != null);
        return practice;
    }

    @Test
    public void pointIsPractisedTypeByTypeAndCounted() throws Exception {
        QuestionChapterActivity practice = openFirstPoint();
        View root = practice.getWindow().getDecorView();
        // The seeded point k1 holds four questions, hence "/4".
        assertEquals("/4", text(root, R.id.tv_total_num));
        option(practice, 0).performClick(); // single choice: "A"
        // The two strings follow the running tally of right and wrong answers: after q1 it is 1
        // right and 0 wrong, then 2 and 0, then 3 and 0.
        submit(practice, "1", "0");
        option(practice, 0).performClick(); // true/false: A is sent as "1"
        submit(practice, "2", "0");
        LinearLayout fill = page(practice).findViewById(R.id.tv_stem_fill);
        ((EditText) fill.getChildAt(1)).setText("安全"); // blanks joined in order: "安全,预防"
        ((EditText) fill.getChildAt(2)).setText("预防");
        submit(practice, "3", "0");
        // C is clicked before A, yet the sent answer is "A,C". It differs from the key "A,B,C"
        // checked below, so it counts as wrong.
        option(practice, 2).performClick(); // multiple choice C then A goes as "A,C": wrong
        option(practice, 0).performClick();
        Thread.sleep(1000);
        click(practice, R.id.tv_next_question);
        // The last next leaves q4 and shows the summary, so both the not-done count and a page
        // must exist before anything is read.
        waitUntil(() -> root.findViewById(R.id.tv_not_do_number) != null && page(practice) != null);
        // Three right and one wrong out of four give 3 correct, 1 error and 0 not done.
        assertEquals("1", text(root, R.id.tv_error));
        assertEquals("3", text(root, R.id.tv_correct_number));
        assertEquals("1", text(root, R.id.tv_error_number));
        assertEquals("0", text(root, R.id.tv_not_do_number));
        assertEquals(practice.getColor(R.color._ff4d4d), optionColor(practice, 2));
        click(practice, R.id.tv_check_answer);
        assertEquals("A,C", text(root, R.id.tv_choose_answer));
        assertEquals("A,B,C", text(root, R.id.tv_correct_answer));
        assertEquals("擅自离岗违反劳动纪律，不是义务。", text(root, R.id.tv_analysis));
        click(practice, R.id.ll_sheet); // the answer sheet marks q4 wrong and jumps back to q1
        // Position 3 in the sheet is q4, the only wrong answer, shown in the _ff4d4d colour.
        assertEquals(practice.getColor(R.color._ff4d4d), ((TextView) row(practice, R.id.dialog_recycleView, 3).findViewById(R.id.tv_serial_number)).getCurrentTextColor());
        row(practice, R.id.dialog_recycleView, 0).performClick();
        assertEquals("1", text(root, R.id.tv_index));
        click(practice, R.id.tv_back_mocks);
        assertTrue(practice.isFinishing());
    }

    /** With no point to load, the answer sheet, check answer and next do nothing. */
    @Test
    public void screenWithoutQuestionsIgnoresSheetCheckAndNext() throws Exception {
        // The intent carries only a title and no knowId, so no point is loaded.
        QuestionChapterActivity practice = start(QuestionChapterActivity.class, new Intent().putExtra("title", "安全生产法基本规定"));
        click(practice, R.id.ll_sheet);
        click(practice, R.id.tv_check_answer);
        Thread.sleep(1000);
        click(practice, R.id.tv_next_question);
        // The index still reads 1, so next did not move on.
        assertEquals("1", text(practice.getWindow().getDecorView(), R.id.tv_index));
    }

    @Test
    public void earlierTrueFalseAnswerShowsOnReload() throws Exception {
        QuestionChapterActivity first = openFirstPoint();
        option(first, 0).performClick();
        submit(first, "1", "0");
        // Option index 1 is B.
        option(first, 1).performClick(); // q2 answered B, stored by the server as "2": wrong
        submit(first, "1", "1");
        // Starting again with the first screen's intent reopens the same point k1, so the answers
        // stored for it are loaded.
        QuestionChapterActivity again = start(QuestionChapterActivity.class, first.getIntent());
        waitUntil(() -> page(again) != null);
        View root = again.getWindow().getDecorView();
        // One right (q1) and one wrong (q2) come back from the server.
        assertEquals("1", text(root, R.id.tv_correct));
        assertEquals("1", text(root, R.id.tv_error));
        assertEquals(again.getColor(R.color._41e091), optionColor(again, 0));
        // The tally stays at 1 and 1 because q1's stored answer is sent again rather than counted
        // anew.
        submit(again, "1", "1"); // going on past q1 resends its stored answer
        waitUntil(() -> text(root, R.id.tv_index).equals("2") && page(again) != null);
        assertEquals(again.getColor(R.color._ff4d4d), optionColor(again, 1));
    }
}
