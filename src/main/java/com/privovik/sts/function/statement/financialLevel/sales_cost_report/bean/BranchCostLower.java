/*
 * Carries apply_type, type_name, capitalCost and practicalCost like BranchCost but has no type_id.
 * It shares no code with BranchCost, so a field added to one is not picked up by the other.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class BranchCostLower implements Serializable{
     private int apply_type;
     private double capitalCost;
     private double practicalCost;
     private String type_name;

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
