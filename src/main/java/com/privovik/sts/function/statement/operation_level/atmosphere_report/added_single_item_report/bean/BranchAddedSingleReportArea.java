/*
 * Holds one organization row of a branch report by point counts: effective_point_num and real_num,
 * plus the same id, has_child and name fields as BranchAddedSingleItemReportArea. Values are
 * stored as given.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class BranchAddedSingleReportArea implements Serializable {
    private double effective_point_num;
    private double real_num;
    private int child_org_id;
    /**
     * An int here, as in BranchAddedSingleItemReportArea, and any value is accepted.
     */
    private int has_child;

    public double getEffective_point_num() {
        return effective_point_num;
    }

    public void setEffective_point_num(double effective_point_num) {
        this.effective_point_num = effective_point_num;
    }

    public double getReal_num() {
        return real_num;
    }

    public void setReal_num(double real_num) {
        this.real_num = real_num;
    }

    public int getChild_org_id() {
        return child_org_id;
    }

    public void setChild_org_id(int child_org_id) {
        this.child_org_id = child_org_id;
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

    private String org_name;
}
