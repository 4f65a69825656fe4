/*
 * Read-only pair of an int point_type code and a double money amount; it has no setters.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import java.io.Serializable;

public class DynamicSalesChannl implements Serializable {
    private int point_type;
    private double money;

    public int getPoint_type() {
        return point_type;
    }

    public double getMoney() {
        return money;
    }
}
