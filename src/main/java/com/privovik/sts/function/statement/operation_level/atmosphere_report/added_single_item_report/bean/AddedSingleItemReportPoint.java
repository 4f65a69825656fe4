/*
 * Holds a report's point totals and its per-product-type breakdown through plain getters and
 * setters. Both classes implement Serializable, so an instance and its nested list can go through
 * Java serialization.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddedSingleItemReportPoint implements Serializable {
    private double effective_point_num;

    public double getEffective_point_num() {
        return effective_point_num;
    }

    public void setEffective_point_num(double effective_point_num) {
        this.effective_point_num = effective_point_num;
    }

    private double point_num;

    public double getPoint_num() {
        return point_num;
    }

    public void setPoint_num(double point_num) {
        this.point_num = point_num;
    }

    /**
     * May stay null; the adapter counts a null list as empty.
     */
    private ArrayList<EffectiveProduct> effective_product;

    public ArrayList<EffectiveProduct> getEffective_product() {
        return effective_product;
    }

    public void setEffective_product(ArrayList<EffectiveProduct> effective_product) {
        this.effective_product = effective_product;
    }

    /**
     * One entry per product type. point_num is the value shown as a bar and a percentage, and
     * product_type is a numeric code that the adapter truncates to int for its name lookup.
     */
    public static class EffectiveProduct implements Serializable {
        private double point_num;

        public double getPoint_num() {
            return point_num;
        }

        public void setPoint_num(double point_num) {
            this.point_num = point_num;
        }

        public double getProduct_type() {
            return product_type;
        }

        public void setProduct_type(double product_type) {
            this.product_type = product_type;
        }

        private double product_type;


    }
}
