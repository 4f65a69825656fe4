package com.privovik.sts.function.main.bean;

import java.io.Serializable;

/**
 * One work-plan row: icon resource, name, and how many of all the planned items are finished.
 */
public class RunBean implements Serializable {

    private int imageUrl;
    private String name;
    private int allNumber;
    private int finishNumber;

    public int getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public int getFinishNumber() {
        return finishNumber;
    }
}
