/*
 * Pager adapter whose pages come from the fragment list handed to setData; getItem returns the
 * fragment at that index.
 */
package com.hk.obmerel.teachet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    private String[] titles;

    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 pages, so the pager shows nothing before setData supplies
        // fragments.
        if (fragments != null && fragments.size() > 0)
            return fragments.size();
        return 0;
    }

    public void setData(ArrayList<Fragment> fragmentList, String[] titles) {
        this.fragments = fragmentList;
        this.titles = titles;
    }
}
