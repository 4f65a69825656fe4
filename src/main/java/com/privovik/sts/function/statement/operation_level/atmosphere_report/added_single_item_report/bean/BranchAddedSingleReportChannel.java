/*
 * Holds one channel row of a branch report: an int point_type code with its effective_point_num
 * and real_num doubles, stored as given.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;

public class BranchAddedSingleReportChannel implements Serializable {
    /**
     * Kept as an int, unlike product_type in AddedSingleItemReportPoint, which is a double.
     */
    private int point_type;
    private double effective_point_num;
    private double real_num;

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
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
}
