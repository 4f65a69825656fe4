package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;

/**
 * One person of a cost application: name, phone and occupation.
 */
public class TreatDetailData implements Serializable {

    private String names;
    private String phone;
    private String job;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
