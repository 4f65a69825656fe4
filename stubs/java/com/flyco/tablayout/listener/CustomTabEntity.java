/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): one tab of a CommonTabLayout, its title and
 * its icon drawables (resource ids) for the selected and unselected state.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
