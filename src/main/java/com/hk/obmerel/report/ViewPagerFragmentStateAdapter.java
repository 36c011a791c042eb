/*
 * Backs a ViewPager2 with a fixed list of fragments. The page count is the list's size, and each
 * position hands back the fragment at that index.
 */
package com.hk.obmerel.report;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class ViewPagerFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * This is the caller's own list, stored without a copy. Later changes to it change what
     * createFragment and getItemCount return.
     */
    private final List<Fragment> fragmentList;

    public ViewPagerFragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragmentList) {
        super(activity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
