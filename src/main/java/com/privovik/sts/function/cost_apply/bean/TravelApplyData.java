package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A travel application in full: time range, start and destination places, the amount asked for and
 * the people to visit.
 */
public class TravelApplyData implements Serializable {

    private String startTime;
    private String endTime;
    private String placeStart;
    private String vistorPlace;
    private double apply_amount;
    private ArrayList<TravelDetailData> vistList;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlaceStart() {
        return placeStart;
    }

    public String getVistorPlace() {
        return vistorPlace;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public ArrayList<TravelDetailData> getVistList() {
        return vistList;
    }
}
