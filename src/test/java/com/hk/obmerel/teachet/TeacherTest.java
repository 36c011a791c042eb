/*
 * Robolectric tests that sign in as a teacher and drive the teacher home screen: its notice lists,
 * its menu tiles, the random-paper flow, the learning and exam statistics screens, the update
 * prompt and the me tab. Each test builds a fresh home through home(), then reaches later screens
 * by starting the intent that the previous screen fired, which next returns. Screen data appears
 * after the views exist, so assertions wait with waitUntil or advance the main looper first. The
 * exam statistics test reads its expected figures straight from the server and compares them with
 * the selected tab's labels and chart entries.
 */
package com.hk.obmerel.teachet;

import static com.hk.obmerel.main.HomeTest.count;
import static com.hk.obmerel.main.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MoreNotificationActivity;
import com.hk.obmerel.adapter.ExaminationInfoListAdapter;
import com.hk.obmerel.adapter.NotificationAnnouncementAdapter;
import com.hk.obmerel.consultation.ConsultListActivity;
import com.hk.obmerel.main.HomeTest;
import com.hk.obmerel.main.FourFragment;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.my.library.tools.HttpConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

public class TeacherTest extends AppTest {

    /**
     * Opens the teacher home with what login returns for this account; every test here begins from
     * it.
     */
    private static TeacherActivity home() {
        return start(TeacherActivity.class, login("13800000002", "123456"));
    }

    /**
     * Clicks the view and returns the class name in the next started intent, so a test can check
     * where a tile leads by comparing names; this helper itself does not create the target
     * activity.
     */
    private static String opens(Activity activity, int id) {
        click(activity, id);
        return next(activity).getComponent().getClassName();
    }

    /** Measures and lays out the whole window, as a frame would. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the window to 1080 by 1920 px whatever its content asks for, so
        // pager pages and charts get a real size before they are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Runs the work that layout posted to the main looper, so the caller sees its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects each entry's y value in set order, so bars at 80 and 75 give {80, 75}; an empty set
     * gives an empty array.
     */
    private static float[] values(DataSet<?> set) {
        float[] out = new float[set.getValues().size()];
        for (int i = 0; i < out.length; i++) out[i] = ((Entry) set.getValues().get(i)).getY();
        return out;
    }

    @Test
    public void teacherHomeShowsNoticesAndExamNoticesAndTheTilesOpenTheirScreens() {
        TeacherActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list fills some time after the screen opens, so the test waits for both the notice
        // adapter and its three rows before it reads row 0.
        waitUntil(() -> list.getAdapter() instanceof NotificationAnnouncementAdapter && count(list) == 3);
        assertEquals("关于开展安全生产月活动的通知", text(row(list, 0), R.id.tv_title));
        // radio2 swaps the list to exam notices, and the more arrow is hidden while they show.
        click(home, R.id.radio2);
        waitUntil(() -> list.getAdapter() instanceof ExaminationInfoListAdapter);
        assertEquals(View.GONE, home.findViewById(R.id.iv_more).getVisibility());
        assertEquals(4, count(list));
        assertEquals("安全生产知识考试（本期）", text(row(list, 0), R.id.tv_title));
        // Switches back to notices and waits for their adapter before iv_more is clicked below.
        click(home, R.id.radio1);
        waitUntil(() -> list.getAdapter() instanceof NotificationAnnouncementAdapter);

        assertEquals(MoreNotificationActivity.class.getName(), opens(home, R.id.iv_more));
        assertEquals(OnlineStudyActivity.class.getName(), opens(home, R.id.tv_home_menu_1));
        assertEquals(StatisticalLearningActivity.class.getName(), opens(home, R.id.tv_home_menu_9));
        assertEquals(TestStatisticsActivity.class.getName(), opens(home, R.id.tv_home_menu_10));
        assertEquals(ConsultListActivity.class.getName(), opens(home, R.id.tv_home_menu_11));
        // Tile 12 starts no activity. It selects bottom tab 1 and shows the fragment tagged with
        // RandomPaperFragment's simple name.
        click(home, R.id.tv_home_menu_12);
        assertEquals(1, ((CommonTabLayout) home.findViewById(R.id.common_tab_layout)).getCurrentTab());
        Fragment paper = home.getSupportFragmentManager().findFragmentByTag(RandomPaperFragment.class.getSimpleName());
        assertFalse(paper.isHidden());
    }

    @Test
    public void makesARandomPaperFromTickedKnowledgePointsOnlyWhenTheScoreEqualsTheFullMark() {
        TeacherActivity home = home();
        click(home, R.id.tv_home_menu_12);
        type(home, R.id.et_paper_name, "Weekly quiz");
        type(home, R.id.et_paper_score, "10");
        type(home, R.id.et_exam_time, "30");
        // Completing starts the knowledge-point screen some time later, hence the wait for a
        // started activity.
        click(home, R.id.tv_complete);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        RandomKnowledgeActivity knowledge = start(RandomKnowledgeActivity.class, next(home));
        RecyclerView points = knowledge.findViewById(R.id.recycler_view);
        waitUntil(() -> count(points) == 4);
        // Ticks the first two of the four points; their ids reach the question screen joined by a
        // comma, as k1,k2.
        row(points, 0).findViewById(R.id.cb_knowledge_point).performClick();
        row(points, 1).findViewById(R.id.cb_knowledge_point).performClick();
        click(knowledge, R.id.tv_go_random);
        assertTrue(knowledge.isFinishing());

        RandomQuestionActivity draw = start(RandomQuestionActivity.class, next(knowledge));
        assertEquals("k1,k2", draw.getIntent().getStringExtra("konwledgeIds"));
        // The full mark is the 10 typed on the first form, carried through both screens.
        assertEquals(draw.getString(R.string.full_mark, 10), text(draw.getWindow().getDecorView(), R.id.tv_full_mark));
        String basic = draw.getString(R.string.number_of_initial_questions, 2);
        // The initial single-choice count, 2 for these points, loads after the screen opens.
        waitUntil(() -> basic.equals(text(draw.getWindow().getDecorView(), R.id.tv_single_initial)));
        for (int id : new int[]{R.id.et_single_choice_score, R.id.et_multiple_choice_score, R.id.et_determine_choice_score, R.id.et_fill_choice_score}) {
            assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) draw.findViewById(id)).getInputType());
        }
        type(draw, R.id.et_determine_choice_score, " 2"); // a pasted space is trimmed as in the other score fields
        type(draw, R.id.et_single_choice_score, "5");
        type(draw, R.id.et_single_initial, "1");
        // Chosen score is the per-question score times the count: 5 x 1 = 5, and the judgement
        // score typed above does not change it.
        assertEquals(draw.getString(R.string.choose_score, 5), text(draw.getWindow().getDecorView(), R.id.tv_choose_score));
        // 5 is below the full mark of 10, so completing is refused with the shortfall toast and
        // the screen stays open.
        click(draw, R.id.tv_complete);
        assertEquals("已选分值不足10", toast());
        assertFalse(draw.isFinishing());

        // Two single-choice questions at 5 each give 10, equal to the full mark, so the paper is
        // built and the screen finishes.
        type(draw, R.id.et_single_initial, "2");
        click(draw, R.id.tv_complete);
        waitUntil(draw::isFinishing);
        assertEquals("组卷成功", toast());
    }

    @Test
    public void randomPaperRefusesAnEmptyNameScoreOrDuration() {
        TeacherActivity home = home();
        click(home, R.id.tv_home_menu_12);
        // Each pass blanks one required field with a lone space and fills the others with 10. The
        // space must count as empty, so every pass gets the fill-in toast.
        int[] required = {R.id.et_paper_name, R.id.et_paper_score, R.id.et_exam_time};
        for (int empty : required) {
            for (int id : required) type(home, id, id == empty ? " " : "10");
            click(home, R.id.tv_complete);
            assertEquals("请将信息填写完整", toast());
        }
        // After a second of main-looper time, none of the three refused attempts has started a
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(home));
    }

    @Test
    public void learningStatisticsRanksKnowledgePointsByHeatAndPullReloads() throws Exception {
        TeacherActivity home = home();
        click(home, R.id.tv_home_menu_9);
        StatisticalLearningActivity stats = start(StatisticalLearningActivity.class, next(home));
        View root = stats.getWindow().getDecorView();
        // The figures load after the screen opens; an empty mistakes label means they have not
        // arrived yet.
        waitUntil(() -> !text(root, R.id.tv_mistakes_number).isEmpty());
        assertEquals("2", text(root, R.id.tv_number_of_do_exercise));
        assertEquals("1", text(root, R.id.tv_mistakes_number));
        RecyclerView list = stats.findViewById(R.id.rv_wrong);
        assertEquals(4, count(list));
        assertEquals("1", text(row(list, 0), R.id.tv_serial_number));
        assertEquals("安全生产法基本规定", text(row(list, 0), R.id.tv_title));
        assertEquals("5", text(row(list, 0), R.id.tv_attention_number));
        assertEquals("灭火器的选用与使用", text(row(list, 1), R.id.tv_title));

        // After a login call sent straight to the server for another account, a pull refresh is
        // triggered. The test passes only if the screen then shows the server's new mistakes
        // count, 2 instead of 1, so the refresh must reload rather than keep the first figures.
        HomeTest.call("POST", "app/user/login", "{\"username\":\"13800000001\",\"password\":\"123456\"}");
        ((SmartRefreshLayout) stats.findViewById(R.id.refresh)).autoRefresh();
        // Advances the main looper 2 seconds so the delayed work that autoRefresh starts can run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> text(root, R.id.tv_mistakes_number).equals("2"));
    }

    @Test
    public void examStatisticsShowsOneTabPerExamWithItsScoresAndCharts() throws Exception {
        JsonArray expected;
        // The expected figures come straight from the server's exam-count endpoint for id 2, read
        // as UTF-8, independent of the app's own parsing.
        try (InputStreamReader in = new InputStreamReader(new URL(HttpConstant.Server.rootUrl() + "app/test/testCount/2").openStream(), "UTF-8")) {
            expected = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
        TeacherActivity home = home();
        click(home, R.id.tv_home_menu_10);
        TestStatisticsActivity exams = start(TestStatisticsActivity.class, next(home));
        SlidingTabLayout tabs = exams.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == expected.size());
        int sat = 0;
        while (expected.get(sat).getAsJsonObject().getAsJsonArray("topFive").size() == 0) sat++;
        JsonObject exam = expected.get(sat).getAsJsonObject();
        assertEquals(exam.get("name").getAsString(), tabs.getTitleView(sat).getText().toString());
        // Selecting the tab and laying out the window create and size that page before its
        // fragment is looked up.
        tabs.setCurrentTab(sat);
        layout(exams);

        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this
        // finds the page for the chosen tab.
        View page = exams.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + sat).requireView();
        assertEquals(exam.get("hightestScore").getAsString(), text(page, R.id.tv_top_score));
        assertEquals(exam.get("lowestScore").getAsString(), text(page, R.id.tv_lowest_mark));
        assertEquals(exam.get("averageScore").getAsString(), text(page, R.id.tv_average_score));
        assertEquals(exam.get("passRate").getAsString(), text(page, R.id.tv_pass_rate));
        JsonArray top = exam.getAsJsonArray("topFive");
        // Bar heights must equal the topFive scores one to one and in order, within 0.001.
        float[] bars = values((DataSet<?>) ((BarChart) page.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0));
        assertEquals(top.size(), bars.length);
        for (int i = 0; i < bars.length; i++) assertEquals(top.get(i).getAsFloat(), bars[i], 0.001);
        float[] bands = values(((PieChart) page.findViewById(R.id.pie_chart_fix)).getData().getDataSetByIndex(0));
        // Slice order must follow these five keys exactly, and the values are compared with no
        // tolerance.
        String[] keys = {"ninetyAndHundred", "eightyAndNinety", "seventyAndEighty", "sixtyAndSeventy", "noPass"};
        for (int i = 0; i < keys.length; i++) assertEquals(exam.get(keys[i]).getAsFloat(), bands[i], 0);
    }

    @Test
    public void teacherHomeChecksForUpdatesAndHasTheMeTab() {
        TeacherActivity home = home();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The update prompt is added to the window's decor view later, so the test waits until its
        // last child is the confirm popup.
        waitUntil(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof ConfirmPopupView);
        assertEquals(home.getString(R.string.discover_new_version),
                text(decor.getChildAt(decor.getChildCount() - 1), R.id.tv_content));
        CommonTabLayout tabs = home.findViewById(R.id.common_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Idles the looper so the fragment switch has run before the fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment me = home.getSupportFragmentManager().findFragmentByTag(FourFragment.class.getSimpleName());
        assertFalse(me.isHidden());
        assertEquals("教师", text(me.requireView(), R.id.tv_login_register));
    }
}
