/*
 * Robolectric tests of the wrong-question book. A mistake made in special practice and one made in
 * a handed-in exam are each followed from the book's list to the question screen. That screen must
 * show the correct answer, the chosen answer and the analysis. Screens are chained by starting the
 * intent that the previous one fired.
 */
package com.hk.obmerel.wrong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hk.obmerel.R;
import com.hk.obmerel.activity.SpecialPracticeActivity;
import com.hk.obmerel.question.QuestionActivity;
import com.hk.obmerel.question.QuestionPages;
import com.hk.obmerel.question.QuestionPracticeActivity;

import org.junit.Test;

public class WrongBookTest extends QuestionPages {

    @Test
    public void practiceWrongSetShowsCountsAndTheQuestion() throws Exception {
        QuestionPracticeActivity practice = typePractice(start(SpecialPracticeActivity.class, homeTile("13800000001", R.id.tv_home_menu_3)), 3);
        option(practice, 1).performClick(); // q4 is A,B,C: "B" is wrong
        submit(practice, "0", "1");

        // The book is opened straight from the practice activity's context rather than through a
        // home tile.
        WrongListActivity book = start(WrongListActivity.class, new Intent(practice, WrongListActivity.class));
        click(book, R.id.tv_practice_wrong);
        WrongCollectionActivity set = start(WrongCollectionActivity.class, next(book));
        View item = row(set, R.id.rv_wrong, 0);
        // After the one submitted practice answer, the set shows one question done and one
        // mistake.
        assertEquals("1", text(set.getWindow().getDecorView(), R.id.tv_number_of_do_exercise));
        assertEquals("1", text(set.getWindow().getDecorView(), R.id.tv_mistakes_number));
        assertEquals("从业人员的安全生产义务包括（  ）。", text(item, R.id.tv_wrong_title));
        item.performClick();
        QuestionActivity question = start(QuestionActivity.class, next(set));
        assertEquals("A,B,C", text(question.getWindow().getDecorView(), R.id.tv_correct_answer));
        assertEquals("B", text(question.getWindow().getDecorView(), R.id.tv_choose_answer));
        // The wrong chosen answer B is shown in the color _ff4d4d.
        assertEquals(question.getColor(R.color._ff4d4d), ((TextView) question.findViewById(R.id.tv_choose_answer)).getCurrentTextColor());
        assertEquals("擅自离岗违反劳动纪律，不是义务。", text(question.getWindow().getDecorView(), R.id.tv_analysis));
    }

    @Test
    public void wrongExamPaperLeadsToItsWrongQuestions() {
        // Seed: 学员二 handed in exam t1 (paper mode 0) with q4 and q6 answered wrongly.
        WrongListActivity book = start(WrongListActivity.class, homeTile("13800000003", R.id.tv_home_menu_6));
        click(book, R.id.tv_test_wrong);
        Intent papers = next(book);
        // The exam entry passes paper mode 0; the default of -1 makes a missing extra fail this
        // check.
        assertEquals(0, papers.getIntExtra("paperMode", -1));
        WrongTestListActivity list = start(WrongTestListActivity.class, papers);
        View paper = row(list, R.id.recyclerView, 0);
        assertEquals("安全生产知识考试（本期）", text(paper, R.id.tv_title));
        paper.performClick();
        WrongTestCollectionActivity wrong = start(WrongTestCollectionActivity.class, next(list));
        // Row 1 holds q6; its correct answer and the wrong choice below are the two judgement
        // options.
        View q6 = row(wrong, R.id.rv_wrong, 1);
        assertEquals("使用干粉灭火器时，应对准火焰上部喷射。", text(q6, R.id.tv_wrong_title));
        q6.performClick();
        QuestionActivity question = start(QuestionActivity.class, next(wrong));
        View root = question.getWindow().getDecorView();
        assertEquals("错误", text(root, R.id.tv_correct_answer));
        assertEquals("正确", text(root, R.id.tv_choose_answer));
        assertEquals("应对准火焰根部喷射。", text(root, R.id.tv_analysis));
    }
}
