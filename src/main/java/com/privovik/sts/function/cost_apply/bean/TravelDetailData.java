package com.privovik.sts.function.cost_apply.bean;

/**
 * One person to visit on a business trip: the person fields plus the purpose of the visit.
 */
public class TravelDetailData extends TreatDetailData {

    private String purpose;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
