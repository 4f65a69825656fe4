package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * One activity result item of a visit (get_activitieresult_list): the cost item, its type and the
 * counted number. checked marks the row picked on screen.
 */
public class ActivityEffect implements Serializable {

    private long itemtype_cost_id;
    private int type;
    private String cost_name;
    private int count;
    private boolean checked;

    public long getItemtype_cost_id() {
        return itemtype_cost_id;
    }

    public int getType() {
        return type;
    }

    public String getCost_name() {
        return cost_name;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }
}
