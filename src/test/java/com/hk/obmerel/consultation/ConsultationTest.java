/*
 * Covers the consultation screens: a student's own questions with reply marks, asking a new
 * question, refusing a blank one, a teacher replying, and the news screen's link to the list.
 * openList logs in and waits until the list adapter has rows. row lays the RecyclerView out at
 * 1080x1920 so that view holders exist. replyIcon reports which mipmap the reply-status image was
 * made from, so yihuifu and weihuifu tell the two states apart. A reply written in one step is
 * read back through newly started activities.
 */
package com.hk.obmerel.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.set.NewsActivity;

import org.junit.Before;
import org.junit.Test;

public class ConsultationTest extends AppTest {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Lays the list out and returns the row at position. */
    private static View row(RecyclerView recyclerView, int position) {
        // Without a measure and layout pass, no holders are bound and
        // findViewHolderForAdapterPosition has nothing to return. The exact 1080x1920 specs give
        // the list a screen's worth of room.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int replyIcon(View row) {
        // getCreatedFromResId yields the resource id the drawable was loaded from, so the result
        // compares directly with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_reply_status)).getDrawable()).getCreatedFromResId();
    }

    private static ConsultListActivity openList(String account) {
        login(account, "123456");
        ConsultListActivity activity = start(ConsultListActivity.class, null);
        waitUntil(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void studentListsOwnQuestionsWithReplyMark() {
        RecyclerView recyclerView = list(openList("13800000001"));
        // This account starts with one question, already replied.
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals(R.mipmap.yihuifu, replyIcon(row(recyclerView, 0)));
    }

    @Test
    public void askedQuestionJoinsTheList() {
        ConsultListActivity activity = openList("13800000001");
        ((TitleBar) activity.findViewById(R.id.titleBar)).getRightView().performClick();
        // The title bar's right button starts the ask screen for a result. The same intent is
        // handed back to receiveResult further down.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        OnlineConsultActivity consult = start(OnlineConsultActivity.class, ask);
        ((EditText) consult.findViewById(R.id.et_problems)).setText("Where is the extinguisher?");
        click(consult, R.id.tv_submit);
        waitUntil(consult::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(consult).getResultCode());

        // Delivering RESULT_OK makes the list reload. The count goes from 1 to 2, and the new,
        // unreplied question is expected at position 0.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        RecyclerView recyclerView = list(activity);
        waitUntil(() -> recyclerView.getAdapter().getItemCount() == 2);
        View row = row(recyclerView, 0);
        assertEquals("Where is the extinguisher?", text(row, R.id.tv_question));
        assertEquals(R.mipmap.weihuifu, replyIcon(row));
    }

    @Test
    public void emptyQuestionIsRefusedBeforeAnyRequest() {
        OnlineConsultActivity consult = start(OnlineConsultActivity.class, null);
        ((EditText) consult.findViewById(R.id.et_problems)).setText("  ");
        click(consult, R.id.tv_submit);
        assertEquals("咨询内容不能为空", toast());
        assertFalse(consult.isFinishing());
    }

    @Test
    public void teacherReplyShowsAndMarksQuestionReplied() {
        ConsultListActivity activity = openList("13800000002");
        RecyclerView recyclerView = list(activity);
        // Of the two questions, the test picks whichever row shows the weihuifu icon, so it does
        // not depend on their order.
        int position = replyIcon(row(recyclerView, 0)) == R.mipmap.weihuifu ? 0 : 1;
        row(recyclerView, position).performClick();
        ConsultReplylActivity detail = start(ConsultReplylActivity.class, next(activity));
        waitUntil(() -> list(detail).getAdapter().getItemCount() > 0);
        View question = row(list(detail), 0);
        ((EditText) question.findViewById(R.id.et_reply)).setText("Next to the door.");
        question.findViewById(R.id.tv_sure).performClick();
        waitUntil(detail::isFinishing);

        // Reopening with the detail's own intent loads the same question, now with the reply as a
        // second row.
        ConsultReplylActivity again = start(ConsultReplylActivity.class, detail.getIntent());
        waitUntil(() -> list(again).getAdapter().getItemCount() == 2);
        assertEquals("Next to the door.", text(row(list(again), 1), R.id.tv_answer));
        ConsultListActivity reloaded = start(ConsultListActivity.class, null);
        waitUntil(() -> list(reloaded).getAdapter().getItemCount() == 2);
        // The row chosen earlier now carries the yihuifu icon.
        assertEquals(R.mipmap.yihuifu, replyIcon(row(list(reloaded), position)));
    }

    @Test
    public void newsOpensTheList() {
        NewsActivity news = start(NewsActivity.class, null);
        click(news, R.id.tv_consulting_reply);
        assertEquals(ConsultListActivity.class.getName(), next(news).getComponent().getClassName());
    }
}
