/*
 * Holds one person row of a branch report by point counts: role, name, an int user_id and the
 * effective_point_num and real_num doubles, with plain getters and setters and no checks.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class BranchAddedSingleReportPeople implements Serializable {
    private String role_name;
    private double effective_point_num;
    private double real_num;
    /**
     * An int here, while BranchAddedSingleItemReportPeople keeps user_id as a double.
     */
    private int user_id;
    private String user_name;

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
