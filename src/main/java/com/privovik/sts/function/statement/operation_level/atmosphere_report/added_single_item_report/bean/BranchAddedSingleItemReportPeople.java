/*
 * Holds one person row of a branch report: id, name, role and the real and budget doubles, with
 * plain getters and setters and no checks.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class BranchAddedSingleItemReportPeople implements Serializable {
    private double budget;
    /**
     * user_id is a double here but an int in BranchAddedSingleReportPeople, so matching ids
     * between the two classes needs a conversion.
     */
    private double user_id;
    private String role_name;
    private double real;
    private String user_name;

    public double getBudget() {
        return budget;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }


    public double getUser_id() {
        return user_id;
    }

    public void setUser_id(double user_id) {
        this.user_id = user_id;
    }


    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }


    public double getReal() {
        return real;
    }

    public void setReal(double real) {
        this.real = real;
    }


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
