/*
 * Holds one cost line for a branch: an apply type with its type_id and type_name, plus two
 * amounts, the estimated cost (capitalCost) and the actual cost (practicalCost), read and written
 * through plain getters and setters. Numbers default to 0 and type_name to null until set, and
 * being Serializable the object can be put into a Bundle.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class BranchCost implements Serializable{
     private int apply_type;
     private String type_name;
     /**
      * Both cost amounts are doubles, so sums over many rows can pick up binary rounding and
      * should be rounded before display.
      */
     private double capitalCost;//推算费用
     private double practicalCost;//实际费用
     private int type_id;

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public double getCapitalCost() {
        return capitalCost;
    }

    public void setCapitalCost(double capitalCost) {
        this.capitalCost = capitalCost;
    }

    public double getPracticalCost() {
        return practicalCost;
    }

    public void setPracticalCost(double practicalCost) {
        this.practicalCost = practicalCost;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
