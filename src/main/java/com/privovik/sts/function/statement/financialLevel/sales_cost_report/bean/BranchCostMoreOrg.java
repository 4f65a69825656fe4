/*
 * Pairs an organisation, by org_id and orgname, with its practicalCost and capitalCost, plus an
 * int field str. All five fields are plain private values behind getters and setters, and a new
 * instance holds 0 for the numbers and null for orgname until they are set.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class BranchCostMoreOrg implements Serializable{
     private int org_id;
     private double practicalCost;
     private double capitalCost;
     private String orgname;
     private int str;

    public int getStr() {
        return str;
    }

    public void setStr(int str) {
        this.str = str;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public double getPracticalCost() {
        return practicalCost;
    }

    public void setPracticalCost(double practicalCost) {
        this.practicalCost = practicalCost;
    }

    public double getCapitalCost() {
        return capitalCost;
    }

    public void setCapitalCost(double capitalCost) {
        this.capitalCost = capitalCost;
    }
}
