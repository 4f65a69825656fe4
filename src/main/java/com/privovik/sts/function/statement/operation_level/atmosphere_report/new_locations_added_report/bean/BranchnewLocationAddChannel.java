package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

public class BranchnewLocationAddChannel implements Serializable {
    private int point_type;
    private double real;
    private double budget;

    public int getPoint_type() {
        return point_type;
    }

    public double getReal() {
        return real;
    }

    public double getBudget() {
        return budget;
    }
}
