/*
 * Describes one tab to FlycoTabLayout through CustomTabEntity: the constructor fixes the title and
 * both icon ids, and the getters return them unchanged.
 */
package com.privovik.sts.function.frame;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航的一个标签：标题和选中、未选中时的图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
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
}
