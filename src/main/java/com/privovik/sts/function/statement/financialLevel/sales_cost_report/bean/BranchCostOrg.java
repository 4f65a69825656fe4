/*
 * Read-only organisation row with an id, a name and two costs as doubles, capitalCost and
 * practicalCost. str is typed int and, like the others, has only a getter.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class BranchCostOrg implements Serializable {
    private int orgid;
    private String org_name;
    private double capitalCost;
    private double practicalCost;
    private int str;

    public int getOrgid() {
        return orgid;
    }

    public String getOrg_name() {
        return org_name;
    }

    public double getCapitalCost() {
        return capitalCost;
    }

    public double getPracticalCost() {
        return practicalCost;
    }

    public int getStr() {
        return str;
    }
}
