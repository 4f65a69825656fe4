/*
 * Serializable holder for one row of a clicked-area list in the new-locations report: an org id, a
 * has-child flag, a display name and the two figures type_b_num and type_num. Fields are set and
 * read only through the plain accessors; nothing is computed here.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

/**
 * Describ:新增网点Bean
 */

public class BranchNewLocationsAddReportClickArea implements Serializable{

    //点击列表分公司名称
    private int child_org_id;
    /**
     * Kept as an int here, while BranchnewLocationAddArea stores the same-named value as a double.
     */
    private int has_child;
    private String org_name;

    public double getType_b_num() {
        return type_b_num;
    }

    public void setType_b_num(double type_b_num) {
        this.type_b_num = type_b_num;
    }

    //点击列表分公司预计
    private double type_b_num;

    public double getType_num() {
        return type_num;
    }

    public void setType_num(double type_num) {
        this.type_num = type_num;
    }

    //点击列表分公司实际
    private double type_num;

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
}
