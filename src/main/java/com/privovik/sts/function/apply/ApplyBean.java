package com.privovik.sts.function.apply;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of the apply menu: its name and icon and the entries its popup lists (mDate).
 */
public class ApplyBean implements Serializable {

    private String name;
    private int icon;
    private ArrayList<PoPBean> mDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public ArrayList<PoPBean> getmDate() {
        return mDate;
    }

    public void setmDate(ArrayList<PoPBean> mDate) {
        this.mDate = mDate;
    }
}
