/*
 * Shows one statistics tab per report returned by the presenter. onCreate installs a pager
 * adapter, then initData requests the statistics for userId. The answer arrives in setReportData,
 * which builds one TestStatisticsFragment and one title per report and links them to the tab
 * layout.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.mvp.ReportContact;
import com.hk.obmerel.mvp.ReportPresenterImpl;
import com.my.library.base.PresenterActivity;

import java.util.ArrayList;
import java.util.List;

public class TestStatisticsActivity extends PresenterActivity<ReportContact.ReportPresenter> implements ReportContact.ExamReportView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected ReportContact.ReportPresenter createPresenter() {
        return new ReportPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_statistics);
        // With this behaviour only the visible page is moved to the resumed state; the other pages
        // stop at started.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        initData();
    }

    @Override
    protected void initData() {
        // The result is delivered later, to setReportData.
        mPresenter.requestExamStatistics(userId);
    }

    @Override
    public void setReportData(List<ReportBean> reportBeans) {
        // titles and mFragments are filled in the same loop, so the title of tab i always belongs
        // to fragment i; an empty list gives no tabs.
        String[] titles = new String[reportBeans.size()];
        for (int i = 0; i < reportBeans.size(); i++) {
            titles[i] = reportBeans.get(i).getName();
            mFragments.add(TestStatisticsFragment.newInstance(reportBeans.get(i)));
        }
        tabLayout.setViewPager(viewPager, titles, this, mFragments);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_menu_10;
    }
}
