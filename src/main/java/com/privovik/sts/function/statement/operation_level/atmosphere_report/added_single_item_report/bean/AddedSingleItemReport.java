/*
 * Read-only pair of num as a double and budget_num as a float, so budget_num carries less
 * precision than num.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class AddedSingleItemReport implements Serializable {
    private double num;
    private float budget_num;

    public double getNum() {
        return num;
    }

    public float getBudget_num() {
        return budget_num;
    }
}
