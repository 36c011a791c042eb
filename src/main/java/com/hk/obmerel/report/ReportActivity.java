/*
 * Hosts the report pages in a swipeable ViewPager2 with a page indicator kept in step. onCreate
 * sets the layout, then calls initData. initData builds the page list, sizes the indicator from it
 * and hands the pages and this activity to the adapter. A page-change callback moves the indicator
 * selection as the user swipes.
 */
package com.hk.obmerel.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 学习报告
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initData();
    }

    @Override
    protected void initData() {
        // The order here is the swipe order: TestRecordFragment, ExaminationFragment,
        // MocksFragment, then DoExercisesFragment. The indicator count comes from the same list,
        // so the two cannot disagree.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TestRecordFragment.newInstance());
        fragmentList.add(ExaminationFragment.newInstance());
        fragmentList.add(MocksFragment.newInstance());
        fragmentList.add(DoExercisesFragment.newInstance());

        pageIndicatorView.setCount(fragmentList.size());
        viewpager.setAdapter(new ViewPagerFragmentStateAdapter(this, fragmentList));
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageIndicatorView.setSelection(position);
            }
        });
    }



}
