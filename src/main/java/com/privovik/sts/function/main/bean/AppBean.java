package com.privovik.sts.function.main.bean;

import com.privovik.sts.function.apply.PoPBean;

import java.util.ArrayList;

/**
 * One tile of the apps grid: its icon and name, and either the screen it opens or the entries of
 * the popup it shows. authority 0 opens the screen with no permission check.
 */
public class AppBean {

    private int icon;
    private String name;
    private Class goActivity;
    private ArrayList<PoPBean> multipleActivity;
    private int authority;

    public AppBean(int icon, String name, Class goActivity, ArrayList<PoPBean> multipleActivity, int authority) {
        this.icon = icon;
        this.name = name;
        this.goActivity = goActivity;
        this.multipleActivity = multipleActivity;
        this.authority = authority;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Class getGoActivity() {
        return goActivity;
    }

    public ArrayList<PoPBean> getMultipleActivity() {
        return multipleActivity;
    }

    public int getAuthority() {
        return authority;
    }
}
