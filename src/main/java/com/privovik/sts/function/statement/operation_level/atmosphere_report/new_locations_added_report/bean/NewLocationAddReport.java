/*
 * Read-only num and budget_num, both doubles, unlike AddedSingleItemReport, whose budget_num is a
 * float.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

public class NewLocationAddReport implements Serializable {
    private double num;
    private double budget_num;

    public double getNum() {
        return num;
    }

    public double getBudget_num() {
        return budget_num;
    }
}
