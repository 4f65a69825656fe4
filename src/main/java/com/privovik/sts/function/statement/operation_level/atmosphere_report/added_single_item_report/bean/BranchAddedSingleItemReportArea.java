/*
 * Holds one organization row of a branch report: its id, its name, a has_child value and the two
 * doubles real and budget, all stored as given with no checks or derived values.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class BranchAddedSingleItemReportArea implements Serializable {
    private int child_org_id;

    public int getChild_org_id() {
        return child_org_id;
    }

    public void setChild_org_id(int child_org_id) {
        this.child_org_id = child_org_id;
    }

    /**
     * Kept as an int rather than a boolean, and any value is accepted.
     */
    private int has_child;

    public int getHas_child() {
        return has_child;
    }

    public void setHas_child(int has_child) {
        this.has_child = has_child;
    }

    private String org_name;
    private double real;
    private double budget;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public double getReal() {
        return real;
    }

    public void setReal(double real) {
        this.real = real;
    }

    public double getBudget() {
        return budget;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }
}
