/*
 * Supplies entries for a CustomTabEntity tab bar. Each entry has a title plus selected and
 * unselected icon resource ids, and three static methods build the fixed tab sets for different
 * screens. Each call returns a new list, so a caller may change it without affecting later calls.
 */
package com.hk.obmerel.bean;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.hk.obmerel.R;

import java.util.ArrayList;

public class TabBean implements CustomTabEntity {

    public String title;

    public int selectedIcon;

    public int unSelectedIcon;

    /**
     * Leaves both icon ids at 0, for text-only tabs such as those from getTab3Data.
     */
    public TabBean(String title) {
        this.title = title;
    }

    public TabBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }




    /**
     * Builds four tabs in order: home, emergency knowledge, mock exam and mine. Each pairs a
     * coloured selected icon with a plain unselected one.
     */
    public static ArrayList<CustomTabEntity> getTabData() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabBean("首页", R.mipmap.tab_shouye_color, R.mipmap.tab_shouye));
        list.add(new TabBean("应急知识", R.mipmap.tab_zaixianxuexi_color, R.mipmap.tab_zaixianxuexi));
        list.add(new TabBean("模拟考试", R.mipmap.tab_zaixiankaohe_color, R.mipmap.tab_zaixiankaohe));
        list.add(new TabBean("我的", R.mipmap.tab_wode_color, R.mipmap.tab_wode));
        return list;
    }

    /**
     * Builds three tabs; the middle one is for random paper assembly and reuses the second icon
     * pair of getTabData.
     */
    public static ArrayList<CustomTabEntity> getTab2Data() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabBean("首页", R.mipmap.tab_shouye_color, R.mipmap.tab_shouye));
        list.add(new TabBean("随机组卷", R.mipmap.tab_zaixianxuexi_color, R.mipmap.tab_zaixianxuexi));
        list.add(new TabBean("我的", R.mipmap.tab_wode_color, R.mipmap.tab_wode));
        return list;
    }

    /**
     * Builds two text-only tabs, for latest news and exam information.
     */
    public static ArrayList<CustomTabEntity> getTab3Data() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabBean("最新动态"));
        list.add(new TabBean("考试信息"));
        return list;
    }
}
