package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * One competing product (get_competition_list) with the count seen at the outlet; isChecked marks
 * it picked.
 */
public class Competitor implements Serializable {

    private long id;
    private String competition_name;
    private int count;
    private boolean isChecked;

    public long getId() {
        return id;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
