/*
 * Holds one channel line of a branch report: an int point_type with its actual num and budget_num.
 * Its fields match AtmosphereReport.PointListBean, but it is a separate top-level class, so the
 * two types are not interchangeable.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import java.io.Serializable;

public class BranchAtmosphereReportChannel implements Serializable {

    /**
     * point_type : 1
     * num : 0.0
     * budget_num : 32.0
     */

    private int point_type;
    private double num;
    private double budget_num;

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getBudget_num() {
        return budget_num;
    }

    public void setBudget_num(double budget_num) {
        this.budget_num = budget_num;
    }
}
