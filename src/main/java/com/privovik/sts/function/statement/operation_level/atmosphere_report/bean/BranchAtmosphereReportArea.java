/*
 * Same row shape as BranchAtmosphereItemReportArea, but annotated so Gson fills it from the
 * server's keys. The JSON keys orgid, num, orgname and budget_num map onto the Java field names,
 * and has_child is read under its own name.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchAtmosphereReportArea implements Serializable {


    /**
     * orgid : 0
     * num : 0
     * has_child : 0
     * orgname : 0
     */

    @SerializedName("orgid")
    private int child_org_id;

    /**
     * The JSON key is num. Renaming the Java field leaves parsing unchanged, but changing the
     * annotation value breaks it.
     */
    @SerializedName("num")
    private double real;

    /**
     * With no annotation, Gson uses the field name, so the JSON key must be exactly has_child.
     */
    private int has_child;

    @SerializedName("orgname")
    private String org_name;

    @SerializedName("budget_num")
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
