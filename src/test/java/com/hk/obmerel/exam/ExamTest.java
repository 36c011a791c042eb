/*
 * Covers exams and mock papers against the seeded server: which tests a list offers and with what
 * button, the extras a paper is opened with, answering, marking and moving through the answer
 * sheet, handing in by hand or when the countdown ends, and where the score screen leads. examTab
 * builds MainActivity through the kept controller, so a later step can pause and resume it, then
 * switches to the exam tab. row polls the list's attached children for a title. openPaper clicks a
 * row's button and starts the paper from the intent that click fired. handIn passes both confirm
 * dialogs in order.
 */
package com.hk.obmerel.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MocksListActivity;
import com.hk.obmerel.activity.SpecialMocksActivity;
import com.hk.obmerel.activity.SpecialPracticeActivity;
import com.hk.obmerel.main.MainActivity;
import com.hk.obmerel.question.QuestionPaperActivity;
import com.hk.obmerel.question.ScoreActivity;
import com.hk.obmerel.teachet.OnlineStudyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Exams and mock exams: the exam tab, the mock list, taking and handing in a paper, the score. */
public class ExamTest extends AppTest {
    /**
     * Names of seeded tests. EXAM is open and LATER not yet started; MOCK and LATER_MOCK are the
     * same pair among the mock tests.
     */
    private static final String EXAM = "安全生产知识考试（本期）", LATER = "消防安全专项考试";
    private static final String MOCK = "综合测试（一）", LATER_MOCK = "综合测试（二）";

    /**
     * Kept so a test can read the intents main starts and can pause and resume the same screen.
     */
    private ActivityController<MainActivity> main;

    /** Logs the student in and switches to the exam tab with the home tile. */
    private RecyclerView examTab() {
        main = Robolectric.buildActivity(MainActivity.class, login("13800000001", "123456")).setup();
        click(main.get(), R.id.tv_home_menu_5);
        return main.get().getSupportFragmentManager().findFragmentByTag("ThreeFragment").getView().findViewById(R.id.recyclerView);
    }

    /** Waits for the list row of the named test and returns it. */
    private static View row(RecyclerView list, String name) {
        // A one-slot array lets the lambda hand the matching view out.
        View[] found = new View[1];
        waitUntil(() -> {
            // Each poll first runs 20 ms of the main looper so that posted loads and layout can
            // finish. Only the attached children are searched, and if titles repeat, the last
            // match wins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                TextView title = child.findViewById(R.id.tv_test_name);
                if (title != null && title.getText().toString().equals(name)) found[0] = child;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void assertButton(View row, int text, boolean enabled) {
        TextView button = row.findViewById(R.id.tv_take_test);
        // Both the label, resolved from its string id, and the enabled state must match.
        assertEquals(button.getContext().getString(text), button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the intent once next returns one that is not
        // null.
        waitUntil(() -> (intent[0] = next(activity)) != null);
        return intent[0];
    }

    private static QuestionPaperActivity openPaper(View row) {
        row.findViewById(R.id.tv_take_test).performClick();
        // The row's context is the activity holding the list, which is the one that started the
        // paper.
        QuestionPaperActivity paper = start(QuestionPaperActivity.class, nextStarted((Activity) row.getContext()));
        // The paper counts as loaded once the total count has text.
        waitUntil(() -> text(paper.getWindow().getDecorView(), R.id.tv_total_num).length() > 0);
        return paper;
    }

    /** The text of a view in the popup shown over the activity. */
    private static String popup(Activity activity, int id) {
        // The popups' views are found through the window's decor view, not the activity's content
        // view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Confirms "hand in now" in the preview and again in the second dialog; returns the score screen's intent. */
    private static Intent handIn(QuestionPaperActivity paper) {
        // The first tv_cancel is the preview's "hand in now". Clicking it opens a second dialog
        // titled confirm_hand_paper, whose tv_cancel hands the paper in and starts the score
        // screen.
        waitUntil(() -> paper.getWindow().getDecorView().findViewById(R.id.tv_cancel) != null);
        click(paper, R.id.tv_cancel);
        assertEquals(paper.getString(R.string.confirm_hand_paper), popup(paper, R.id.tv_title));
        click(paper, R.id.tv_cancel);
        Intent score = nextStarted(paper);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        return score;
    }

    private static int sign(QuestionPaperActivity paper) {
        // biaoji shows while the current question is unmarked and biaoji_color once it is marked,
        // as the steps below check.
        return shadowOf(((ImageView) paper.findViewById(R.id.iv_sign)).getDrawable()).getCreatedFromResId();
    }

    private static View pageView(QuestionPaperActivity paper, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Idling the looper lets
        // the page bind before its holder is fetched.
        RecyclerView pages = (RecyclerView) ((ViewPager2) paper.findViewById(R.id.viewPager)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void examTabListsExamsByStateAndOpensOne() {
        RecyclerView list = examTab();
        assertButton(row(list, LATER), R.string.not_start, false);
        View open = row(list, EXAM);
        assertButton(open, R.string.take_test, true);
        open.findViewById(R.id.tv_take_test).performClick();
        Intent paper = nextStarted(main.get());
        assertEquals(QuestionPaperActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("p1", paper.getStringExtra("paperId"));
        assertEquals("t1", paper.getStringExtra("testId"));
        // testType 0 marks an exam; the mock paper below gets 1.
        assertEquals(0, paper.getIntExtra("testType", -1));
    }

    @Test
    public void mockListOpensAMockPaper() {
        examTab();
        click(main.get(), R.id.tv_home_menu_4);
        MocksListActivity mocks = start(MocksListActivity.class, nextStarted(main.get()));
        RecyclerView list = mocks.findViewById(R.id.recyclerView);
        assertButton(row(list, LATER_MOCK), R.string.not_start, false);
        View open = row(list, MOCK);
        assertButton(open, R.string.to_clock_in, true);
        // Mock rows hide the test-site view.
        assertEquals(View.GONE, open.findViewById(R.id.tv_test_site).getVisibility());
        open.findViewById(R.id.tv_take_test).performClick();
        Intent paper = nextStarted(mocks);
        assertEquals("p3", paper.getStringExtra("paperId"));
        assertEquals("t3", paper.getStringExtra("testId"));
        assertEquals(1, paper.getIntExtra("testType", -1));
    }

    /** Answers and marks the first question, jumps to the last through the sheet, answers it and hands in. */
    @Test
    public void takePaperMarkUseSheetAndHandInWithUnansweredQuestions() throws Exception {
        QuestionPaperActivity paper = openPaper(row(examTab(), EXAM));
        View root = paper.getWindow().getDecorView();
        // Paper p1 holds ten questions.
        assertEquals("/10", text(root, R.id.tv_total_num));
        // The title starts with the count_down format minus its %s placeholder, which shows the
        // countdown is running.
        assertTrue(((TitleBar) paper.findViewById(R.id.titleBar)).getTitleView().getText().toString()
                .startsWith(paper.getString(R.string.count_down).replace("%s", "")));

        ViewGroup options = pageView(paper, 0).findViewById(R.id.question_metas_view);
        // The option at child 6 uses the g mipmap for its number icon.
        assertEquals(R.mipmap.g, shadowOf(((ImageView) options.getChildAt(6).findViewById(R.id.iv_meta_num)).getDrawable()).getCreatedFromResId());
        options.getChildAt(0).performClick();
        click(paper, R.id.ll_sign);
        // q1 is answered and marked before moving on. On q2, which is unmarked, the sign reads
        // biaoji.
        click(paper, R.id.tv_next_question);
        waitUntil(() -> text(root, R.id.tv_index).equals("2"));
        assertEquals(R.mipmap.biaoji, sign(paper));

        click(paper, R.id.ll_sheet);
        RecyclerView sheet = root.findViewById(R.id.dialog_recycleView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Sheet position 0 jumps back to q1, whose mark now shows as biaoji_color.
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(root, R.id.tv_index));
        assertEquals(R.mipmap.biaoji_color, sign(paper));

        click(paper, R.id.ll_sheet);
        // The sheet view found earlier is used again after reopening. Position 9 is the last of
        // the ten questions.
        sheet.findViewHolderForAdapterPosition(9).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the last question, the next button reads submit.
        assertEquals(paper.getString(R.string.submit), text(root, R.id.tv_next_question));
        ((ViewGroup) pageView(paper, 9).findViewById(R.id.question_metas_view)).getChildAt(0).performClick();
        Thread.sleep(1000);
        click(paper, R.id.tv_next_question);
        waitUntil(() -> root.findViewById(R.id.tv_cancel) != null);
        // With q1 and q10 answered out of 10, the message counts 8 remaining.
        assertEquals(String.format(paper.getString(R.string.remaining_question), 8), popup(paper, R.id.tv_title));

        Intent score = handIn(paper);
        // The score reaches ScoreActivity as a string extra.
        assertEquals("20", score.getStringExtra("score"));
        assertEquals(0, score.getIntExtra("testType", -1));
    }

    /** Handing in an untouched exam scores 0; the score screen's button goes back to the tab, where the paper is handed in. */
    @Test
    public void scoreReturnsToExamTabWhichShowsThePaperHandedIn() {
        RecyclerView list = examTab();
        QuestionPaperActivity paper = openPaper(row(list, EXAM));
        // tv_hand_paper goes straight to the hand-in preview. With nothing answered, all 10
        // questions remain.
        click(paper, R.id.tv_hand_paper);
        waitUntil(() -> paper.getWindow().getDecorView().findViewById(R.id.tv_cancel) != null);
        assertEquals(String.format(paper.getString(R.string.remaining_question), 10), popup(paper, R.id.tv_title));
        ScoreActivity score = start(ScoreActivity.class, handIn(paper));
        assertEquals("0", text(score.getWindow().getDecorView(), R.id.tv_score));
        assertEquals(score.getString(R.string.take_test), text(score.getWindow().getDecorView(), R.id.tv_to_mocks));
        click(score, R.id.tv_to_mocks);
        assertTrue(score.isFinishing());
        // Pausing and resuming the kept main screen makes the exam tab reload. Only after that
        // does the paper's button read have_hand_paper and turn disabled.
        main.pause().resume();
        waitUntil(() -> ((TextView) row(list, EXAM).findViewById(R.id.tv_take_test)).getText().toString()
                .equals(score.getString(R.string.have_hand_paper)));
        assertButton(row(list, EXAM), R.string.have_hand_paper, false);
    }

    @Test
    public void mockScoreLeadsToMocksAndToStudy() {
        examTab();
        click(main.get(), R.id.tv_home_menu_4);
        MocksListActivity mocks = start(MocksListActivity.class, nextStarted(main.get()));
        QuestionPaperActivity paper = openPaper(row(mocks.findViewById(R.id.recyclerView), MOCK));
        click(paper, R.id.tv_hand_paper);
        Intent intent = handIn(paper);
        ScoreActivity score = start(ScoreActivity.class, intent);
        // For a mock (testType 1), the button reads to_mocks instead of take_test and leads to the
        // mock list.
        assertEquals(score.getString(R.string.to_mocks), text(score.getWindow().getDecorView(), R.id.tv_to_mocks));
        click(score, R.id.tv_to_mocks);
        assertEquals(MocksListActivity.class.getName(), nextStarted(score).getComponent().getClassName());
        // A fresh score screen from the same intent is started to try the study button.
        score = start(ScoreActivity.class, intent);
        click(score, R.id.tv_to_study);
        assertEquals(OnlineStudyActivity.class.getName(), nextStarted(score).getComponent().getClassName());
    }

    /** A paper the server refuses, as before its exam starts, leaves the sheet and next doing nothing. */
    @Test
    public void paperThatDoesNotLoadIgnoresTheSheetAndNext() throws Exception {
        login("13800000001", "123456");
        // p2 and t2 belong to the exam that has not started, so the server refuses the paper and a
        // toast says so.
        Intent intent = new Intent().putExtra("paperId", "p2").putExtra("testId", "t2").putExtra("testType", 0);
        QuestionPaperActivity paper = start(QuestionPaperActivity.class, intent);
        waitUntil(() -> "考试尚未开始".equals(toast()));
        click(paper, R.id.ll_sheet);
        Thread.sleep(1000);
        click(paper, R.id.tv_next_question);
        assertEquals("1", text(paper.getWindow().getDecorView(), R.id.tv_index));
    }

    @Test
    public void paperIsHandedInWhenTheCountdownEnds() {
        QuestionPaperActivity paper = openPaper(row(examTab(), EXAM));
        // Sixty minutes of main-looper time run the countdown out, which brings up the
        // auto_hand_paper popup. Five more seconds let it hand in by itself, with nothing
        // answered, so the score is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertEquals(paper.getString(R.string.auto_hand_paper), popup(paper, R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent score = nextStarted(paper);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("0", score.getStringExtra("score"));
    }

    @Test
    public void specialMocksOpensPracticeAndMocks() {
        SpecialMocksActivity screen = start(SpecialMocksActivity.class, null);
        click(screen, R.id.tv_special_test);
        assertEquals(SpecialPracticeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(screen, R.id.tv_mocks);
        assertEquals(MocksListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
