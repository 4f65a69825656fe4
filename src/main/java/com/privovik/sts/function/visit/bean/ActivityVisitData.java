/*
 * Serializable container that groups a visit's integer state with three lists: attachments,
 * activity products and activity effects. Each setter keeps the caller's list itself and each
 * getter returns that same reference, so edits on either side are shared.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityVisitData implements Serializable {
    private int state;
    /**
     * All three lists stay null until their setters run, so readers get null rather than an empty
     * list.
     */
    private ArrayList<Attachment> annexs;
    private ArrayList<ActivityProduct> activityProduct;
    private ArrayList<ActivityEffect> activityEffect;


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<ActivityProduct> getActivityProduct() {
        return activityProduct;
    }

    public void setActivityProduct(ArrayList<ActivityProduct> activityProduct) {
        this.activityProduct = activityProduct;
    }

    public ArrayList<ActivityEffect> getActivityEffect() {
        return activityEffect;
    }

    public void setActivityEffect(ArrayList<ActivityEffect> activityEffect) {
        this.activityEffect = activityEffect;
    }

    public ArrayList<Attachment> getAnnexs() {
        return annexs;
    }

    public void setAnnexs(ArrayList<Attachment> annexs) {
        this.annexs = annexs;
    }
}
