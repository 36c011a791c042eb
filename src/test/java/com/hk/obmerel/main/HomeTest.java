/*
 * Tests the main screen and what it leads to: the banner and notices, each home tile's target, tab
 * switching and back handling, exam notices and the "more" lists, the study tab's knowledge tree
 * and search, a knowledge point's rich text and attachments, and the about version. The helpers
 * lay a RecyclerView out at 1080x1920 so that holders exist, count rows as -1 while a list has no
 * adapter, and find fragments by tag. call sends raw HTTP to the test server so a test can change
 * server state, such as handing papers in, before the screens reload.
 */
package com.hk.obmerel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.MocksListActivity;
import com.hk.obmerel.activity.MoreExaminationActivity;
import com.hk.obmerel.activity.MoreNotificationActivity;
import com.hk.obmerel.activity.RichTextActivity;
import com.hk.obmerel.activity.SpecialPracticeActivity;
import com.hk.obmerel.adapter.ExaminationInfoListAdapter;
import com.hk.obmerel.chapter.ChapterTestActivity;
import com.hk.obmerel.consultation.ConsultListActivity;
import com.hk.obmerel.report.ReportActivity;
import com.hk.obmerel.set.AboutActivity;
import com.hk.obmerel.teachet.OnlineStudyActivity;
import com.hk.obmerel.wrong.WrongListActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.my.library.tools.HttpConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

public class HomeTest extends AppTest {

    /** Lays the list out and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static boolean showsEmptyView(RecyclerView list) {
        // After layout, an empty_view among the list's descendants marks an empty result.
        return layout(list).findViewById(R.id.empty_view) != null;
    }

    public static int count(RecyclerView list) {
        // Returning -1 tells "no adapter yet" apart from an adapter with zero rows, so a wait for
        // 0 rows cannot pass before the list is set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Sends a request straight to the server, as another screen of the app would. */
    public static void call(String method, String path, String json) throws Exception {
        // rootUrl plus the path gives the full address. The request bypasses the app's own client.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpConstant.Server.rootUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            // Output is enabled and the JSON content type set only when there is a body; a null
            // json sends the bare method.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        // Any status other than 200 fails the test. Closing the input stream ends the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static String started(MainActivity main, int id) {
        click(main, id);
        return next(main).getComponent().getClassName();
    }

    private static int tab(MainActivity main) {
        return ((CommonTabLayout) main.findViewById(R.id.common_tab_layout)).getCurrentTab();
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // Fragments are looked up by a tag equal to their class's simple name.
        return main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private static RecyclerView homeList(MainActivity main, int rows) {
        RecyclerView list = fragment(main, OneFragment.class).requireView().findViewById(R.id.recyclerView);
        // The exact count is awaited because the same list is refilled when the radio buttons
        // switch between notices and exam notices.
        waitUntil(() -> count(list) == rows);
        return list;
    }

    /** Exam notices by start: t1 (exam) and t3 (mock) are open, t4 opens tomorrow, t2 in two days. */
    private static RecyclerView examNotices(MainActivity main) {
        // radio2 fills the home list with four exam notices ordered by start, so the two open ones
        // come first.
        click(main, R.id.radio2);
        RecyclerView list = homeList(main, 4);
        assertTrue(list.getAdapter() instanceof ExaminationInfoListAdapter);
        assertEquals("安全生产知识考试（本期）", text(row(list, 0), R.id.tv_title));
        assertEquals("综合测试（一）", text(row(list, 1), R.id.tv_title));
        return list;
    }

    @Test
    public void homePageShowsBannerAndNoticesAndTheTilesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        // The banner's pager holds 2 pages.
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView list = homeList(main, 3);
        assertEquals("关于开展安全生产月活动的通知", text(row(list, 0), R.id.tv_title));
        row(list, 0).performClick();
        RichTextActivity notice = start(RichTextActivity.class, next(main));
        assertTrue(text(notice.findViewById(android.R.id.content), R.id.textView).contains("本月为安全生产月"));

        // Each of these tiles starts its own screen. Tiles 1 and 5 instead switch tabs inside
        // MainActivity.
        assertEquals(ChapterTestActivity.class.getName(), started(main, R.id.tv_home_menu_2));
        assertEquals(SpecialPracticeActivity.class.getName(), started(main, R.id.tv_home_menu_3));
        assertEquals(MocksListActivity.class.getName(), started(main, R.id.tv_home_menu_4));
        assertEquals(WrongListActivity.class.getName(), started(main, R.id.tv_home_menu_6));
        assertEquals(ReportActivity.class.getName(), started(main, R.id.tv_home_menu_7));
        assertEquals(ConsultListActivity.class.getName(), started(main, R.id.tv_home_menu_8));
        click(main, R.id.tv_home_menu_1);
        assertEquals(1, tab(main));
        assertFalse(fragment(main, TwoFragment.class).isHidden());
        click(main, R.id.tv_home_menu_5);
        assertEquals(2, tab(main));
        assertFalse(fragment(main, ThreeFragment.class).isHidden());
        assertTrue(fragment(main, OneFragment.class).isHidden());
        // The first back press does not finish the screen; the second does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void examNoticesLeadToTheExamTabOrTheMocksAndShowEmptyWhenAllAreHandedIn() throws Exception {
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        RecyclerView list = examNotices(main);
        // Row 1 is the mock notice and opens the mock list. Row 0 is the exam and switches to tab
        // 2.
        row(list, 1).performClick();
        assertEquals(MocksListActivity.class.getName(), next(main).getComponent().getClassName());
        row(list, 0).performClick();
        assertEquals(2, tab(main));

        // Handing in p1 to p4 for user 1 leaves no open notice. Switching to radio1 and back then
        // reloads the list into its empty view.
        for (int t = 1; t <= 4; t++) {
            call("PUT", "app/test/tatalScore/1/p" + t + "/t" + t, null);
        }
        click(main, R.id.radio1);
        homeList(main, 3);
        click(main, R.id.radio2);
        waitUntil(() -> showsEmptyView(list));
    }

    @Test
    public void moreNoticesListsThemAllAndOpensOne() {
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        homeList(main, 3);
        click(main, R.id.iv_more);
        MoreNotificationActivity more = start(MoreNotificationActivity.class, next(main));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 3);
        assertEquals("系统维护公告", text(row(list, 2), R.id.tv_title));
        row(list, 2).performClick();
        RichTextActivity notice = start(RichTextActivity.class, next(more));
        assertEquals("系统维护公告", ((TitleBar) notice.findViewById(R.id.titleBar)).getTitleView().getText().toString());
        assertTrue(text(notice.findViewById(android.R.id.content), R.id.textView).contains("系统将于周末进行维护"));
    }

    @Test
    public void moreExamNoticesBringTheExamTabBackOrOpenTheMocks() {
        Intent home = login("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        MainActivity main = controller.get();
        examNotices(main);
        click(main, R.id.iv_more);
        MoreExaminationActivity more = start(MoreExaminationActivity.class, next(main));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 4);
        row(list, 1).performClick();
        assertEquals(MocksListActivity.class.getName(), next(more).getComponent().getClassName());
        row(list, 0).performClick();
        Intent back = next(more);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent delivers the intent to the existing main screen, which switches to tab 2 and
        // shows ThreeFragment.
        controller.newIntent(back);
        assertEquals(2, tab(main));
        waitUntil(() -> !fragment(main, ThreeFragment.class).isHidden());
    }

    @Test
    public void studyTabBrowsesTheTreeSearchesAndOpensAPoint() {
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        click(main, R.id.tv_home_menu_1);
        View two = fragment(main, TwoFragment.class).requireView();
        RecyclerView left = two.findViewById(R.id.rv_left);
        RecyclerView right = two.findViewById(R.id.rv_right);
        RecyclerView points = two.findViewById(R.id.rv_point);
        // The left column holds 2 roots, and the first one shows 5 entries on the right.
        waitUntil(() -> count(left) == 2);
        assertEquals(5, count(right));
        assertEquals("法律法规", text(row(right, 0), R.id.tv_knowledge2));
        row(right, 2).performClick();
        waitUntil(() -> count(points) == 1);
        assertEquals("灭火器的选用与使用", text(row(points, 0), R.id.tv_chapter_title));
        row(points, 0).performClick();
        Intent detail = next(main);
        assertEquals("k2", detail.getStringExtra("knowId"));
        assertEquals("灭火器的选用与使用", detail.getStringExtra("title"));

        // Selecting the second root replaces the right column and clears the points list to 0
        // rows.
        row(left, 1).performClick();
        assertEquals("职业病防治", text(row(right, 0), R.id.tv_knowledge2));
        assertEquals(0, count(points));
        ((EditText) two.findViewById(R.id.et_search)).setText("危险");
        two.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> count(points) == 1 && "危险源辨识".equals(text(row(points, 0), R.id.tv_chapter_title)));
        ((EditText) two.findViewById(R.id.et_search)).setText("没有这个");
        two.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> showsEmptyView(points));
    }

    @Test
    public void knowledgePointShowsContentAttachmentsAndOpensItsPicture() {
        RichTextActivity detail = start(RichTextActivity.class, new Intent()
                .putExtra("knowId", "k2").putExtra("title", "灭火器的选用与使用"));
        TextView text = detail.findViewById(R.id.textView);
        waitUntil(() -> text.getText().toString().contains("附件2"));
        assertTrue(text.getText().toString().contains("对准火焰根部喷射"));
        Spanned spanned = (Spanned) text.getText();
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        // Attachment links are rootUrl followed by each file's upload path.
        assertEquals(HttpConstant.Server.rootUrl() + "profile/upload/know/extinguisher.png", links[0].getURL());
        assertEquals(HttpConstant.Server.rootUrl() + "profile/upload/know/fire-drill.txt", links[1].getURL());
        // Clicking every clickable span that is not a URLSpan opens an ImageViewerPopupView, which
        // is added as the decor view's last child.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (!(span instanceof URLSpan)) span.onClick(text);
        }
        ViewGroup decor = (ViewGroup) detail.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ImageViewerPopupView);
    }

    @Test
    public void onlineStudyHostsTheStudyTabUnderItsOwnTitle() {
        OnlineStudyActivity study = start(OnlineStudyActivity.class, null);
        View fragment = study.findViewById(R.id.fragment);
        // Inside this screen, the study fragment's own title bar is hidden.
        assertEquals(View.GONE, fragment.findViewById(R.id.titleBar).getVisibility());
        RecyclerView left = fragment.findViewById(R.id.rv_left);
        waitUntil(() -> count(left) == 2);
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        MainActivity main = start(MainActivity.class, login("13800000001", "123456"));
        click(main, R.id.tv_about);
        AboutActivity about = start(AboutActivity.class, next(main));
        // The version text is the app name, a space and 1.1.5.
        assertEquals(about.getString(R.string.app_name) + " 1.1.5", text(about.findViewById(android.R.id.content), R.id.tv_version));
    }
}
