/*
 * Tests the learning report reached from the seventh home tile: a four-page ViewPager2 with an
 * indicator, an exam record list, monthly exam and mock charts, and a daily practice-volume chart.
 * Data is seeded with HomeTest.call requests to the stub server before the report opens. page
 * turns the pager and finds that page's fragment. assertChart waits until the chart sum, the
 * header total and the end date all agree, because the chart fills in after the page is shown.
 */
package com.hk.obmerel.report;

import static com.hk.obmerel.main.HomeTest.call;
import static com.hk.obmerel.main.HomeTest.count;
import static com.hk.obmerel.main.HomeTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.TestRecordActivity;
import com.hk.obmerel.main.MainActivity;
import com.rd.PageIndicatorView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

public class ReportTest extends AppTest {

    private static ReportActivity open(String account) {
        MainActivity main = start(MainActivity.class, login(account, "123456"));
        click(main, R.id.tv_home_menu_7);
        return start(ReportActivity.class, next(main));
    }

    /** Turns to the page and returns its view. */
    private static View page(ReportActivity report, int index) {
        ((ViewPager2) report.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        // ViewPager2's fragment adapter tags each page fragment with "f" plus its item id, which
        // is the position here. The page's view exists only once that fragment is attached.
        waitUntil(() -> report.getSupportFragmentManager().findFragmentByTag("f" + index) != null);
        return report.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private static List<Entry> chart(View page) {
        return ((LineChart) page.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0).getValues();
    }

    private static int sum(View page) {
        int sum = 0;
        // Each y value is cast to int, so fractional counts would be truncated.
        for (Entry entry : chart(page)) sum += (int) entry.getY();
        return sum;
    }

    /** Waits for the page's chart to show the total, then checks its range and points. */
    private static void assertChart(View page, int total, String start, String end, int points) {
        // All conditions are checked together, so a half-loaded chart with stale dates or totals
        // cannot pass. The header text starts with the total and a newline.
        waitUntil(() -> ((LineChart) page.findViewById(R.id.line_chart)).getData() != null
                && text(page, R.id.textView).startsWith(total + "\n") && sum(page) == total
                && text(page, R.id.tv_end_date).equals(end));
        assertEquals(start, text(page, R.id.tv_start_date));
        assertEquals(points, chart(page).size());
    }

    @Test
    public void homeTileOpensTheReportAndTurningPagesMovesTheIndicator() {
        ReportActivity report = open("13800000001");
        PageIndicatorView indicator = report.findViewById(R.id.pageIndicatorView);
        // The report has four pages, and turning to each one moves the indicator to match.
        assertEquals(4, ((ViewPager2) report.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        page(report, 3);
        assertEquals(3, indicator.getSelection());
        page(report, 1);
        assertEquals(1, indicator.getSelection());
    }

    @Test
    public void handedInPaperJoinsTheExamRecord() throws Exception {
        // Hands in a paper for user 1 first, so the record page has one entry to show.
        call("PUT", "app/test/tatalScore/1/p1/t1", null);
        View record = page(open("13800000001"), 0);
        RecyclerView list = record.findViewById(R.id.rv_record);
        waitUntil(() -> count(list) == 1);
        View row = row(list, 0);
        // The handed-in paper scored 0 and ranks 2. With no passes, the pass rate is 0%.
        assertEquals("0", text(row, R.id.tv_score));
        assertEquals("2", text(row, R.id.tv_ranking));
        assertEquals("0%", text(record, R.id.tv_pass_rate));
    }

    @Test
    public void testRecordScreenShowsScoresAndHistory() {
        // This account is seeded with two test records: last score 50, highest 80, lowest 50.
        login("13800000003", "123456");
        TestRecordActivity record = start(TestRecordActivity.class, null);
        RecyclerView list = record.findViewById(R.id.rv_record);
        waitUntil(() -> count(list) == 2);
        View root = record.findViewById(android.R.id.content);
        assertEquals("50", text(root, R.id.tv_last_test_score));
        assertEquals("80", text(root, R.id.tv_highest_score));
        assertEquals("50", text(root, R.id.tv_lowest_score));
        assertEquals("综合测试（一）", text(row(list, 0), R.id.tv_test_name));
    }

    @Test
    public void examAndMockCountsByMonthMoveAMonthAtATime() {
        ReportActivity report = open("13800000003");
        // Pages 1 and 2 hold the monthly exam and mock charts, and each gets the same checks.
        YearMonth now = YearMonth.now();
        for (int index = 1; index <= 2; index++) {
            View page = page(report, index);
            // Six monthly points run from now-5 to now, and the only record falls in the current
            // month, at index 5.
            assertChart(page, 1, now.minusMonths(5).toString(), now.toString(), 6);
            assertEquals(1, (int) chart(page).get(5).getY());
            // Tapping the start date shifts the window back one month to now-6 through now-1,
            // which holds no records. Tapping the end date shifts it forward again.
            page.findViewById(R.id.tv_start_date).performClick();
            assertChart(page, 0, now.minusMonths(6).toString(), now.minusMonths(1).toString(), 6);
            page.findViewById(R.id.tv_end_date).performClick();
            assertChart(page, 1, now.minusMonths(5).toString(), now.toString(), 6);
        }
    }

    @Test
    public void todaysAnswersCountInThePracticeVolume() throws Exception {
        // Two answers are posted for user 1 today, so today's practice volume is 2.
        call("POST", "app/know/answer", "{\"userId\":\"1\",\"questionsId\":\"q1\",\"answer\":\"A\",\"routes\":\"1\"}");
        call("POST", "app/know/answer", "{\"userId\":\"1\",\"questionsId\":\"q2\",\"answer\":\"1\",\"routes\":\"1\"}");
        View page = page(open("13800000001"), 3);
        LocalDate today = LocalDate.now();
        // Seven daily points run from today-6 to today, and both answers land on index 6.
        assertChart(page, 2, today.minusDays(6).toString(), today.toString(), 7);
        assertEquals(2, (int) chart(page).get(6).getY());
        page.findViewById(R.id.tv_start_date).performClick();
        // Shifting back a day gives today-7 through today-1, which excludes today's two answers.
        assertChart(page, 0, today.minusDays(7).toString(), today.minusDays(1).toString(), 7);
    }
}
