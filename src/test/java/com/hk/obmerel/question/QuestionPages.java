package com.hk.obmerel.question;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hk.obmerel.AppTest;
import com.hk.obmerel.R;
import com.hk.obmerel.activity.SpecialPracticeActivity;
import com.hk.obmerel.main.MainActivity;

/** Shared steps of the practice tests: the home tiles, the question pages and the list rows. */
public abstract class QuestionPages extends AppTest {

    /** Logs in, taps a home tile and returns the intent it started. */
    protected static Intent homeTile(String account, int tile) {
        MainActivity main = start(MainActivity.class, login(account, "123456"));
        click(main, tile);
        return next(main);
    }

    /** Taps the row of a question type and returns its practice once the first question shows. */
    protected static QuestionPracticeActivity typePractice(SpecialPracticeActivity types, int position) {
        row(types, R.id.recyclerView, position).performClick();
        QuestionPracticeActivity practice = start(QuestionPracticeActivity.class, next(types));
        waitUntil(() -> page(practice) != null);
        return practice;
    }

    /** The page of the current question, once the list has loaded and the pager has settled. */
    protected static View page(Activity activity) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return pager.getAdapter().getItemCount() == 0 || holder == null ? null : holder.itemView;
    }

    protected static View option(Activity activity, int index) {
        return ((LinearLayout) page(activity).findViewById(R.id.question_metas_view)).getChildAt(index);
    }

    protected static int optionColor(Activity activity, int index) {
        return ((TextView) option(activity, index).findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    /** Waits out the screens' 1 s double-tap guard, submits, and waits for the right/wrong counters. */
    protected static void submit(Activity activity, String right, String wrong) throws InterruptedException {
        Thread.sleep(1000);
        click(activity, R.id.tv_next_question);
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_correct).equals(right) && text(root, R.id.tv_error).equals(wrong) && page(activity) != null);
    }

    /** A row of a list, once it is shown. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
