/*
 * Serializable row of the per-user list in the new-locations report: user id, user name, role
 * name, and the budget and real figures, each exposed through a getter and setter with no logic of
 * its own.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

public class BranchnewLocationAddPeople implements Serializable{

    //预计
    private double budget;

    public double getBudget() {
        return budget;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }

    /**
     * The user id is held as a double, so 7 reads back as 7.0.
     */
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

    //用户id
    private double user_id;
    //用户角色
    private String role_name;

    //实际
    private double real;

    private String user_name;
}
