/*
 * Carries one child organization's row in an area report: its id, name, actual value, budget and
 * an int has_child flag (1 in the sample). Its fields are the same as in
 * BranchAtmosphereReportArea, but it has no @SerializedName, so by-name JSON mapping expects the
 * keys child_org_id, real, has_child, org_name and budget.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import java.io.Serializable;

public class BranchAtmosphereItemReportArea implements Serializable {

    /**
     * child_org_id : 13848
     * real : 48
     * has_child : 1
     * budget : 400
     */

    private int child_org_id;
    private double real;
    private int has_child;
    private String org_name;
    private double budget;

    public int getChild_org_id() {
        return child_org_id;
    }

    public void setChild_org_id(int child_org_id) {
        this.child_org_id = child_org_id;
    }

    public double getReal() {
        return real;
    }

    public void setReal(double real) {
        this.real = real;
    }

    public int getHas_child() {
        return has_child;
    }

    public void setHas_child(int has_child) {
        this.has_child = has_child;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public double getBudget() {
        return budget;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }
}
