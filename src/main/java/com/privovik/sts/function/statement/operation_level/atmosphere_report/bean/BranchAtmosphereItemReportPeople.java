package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import java.io.Serializable;

public class BranchAtmosphereItemReportPeople implements Serializable {
    private int user_id;
    private String user_name;
    private String role_name;
    private double real;
    private double budget;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public double getReal() {
        return real;
    }

    public double getBudget() {
        return budget;
    }
}
