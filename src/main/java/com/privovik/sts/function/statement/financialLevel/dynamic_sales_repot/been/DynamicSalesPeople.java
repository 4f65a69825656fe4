package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import java.io.Serializable;

public class DynamicSalesPeople implements Serializable {
    private int user_id;
    private String user_name;
    private String role_name;
    private double sale_money;
    private double stock_send_money;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public double getSale_money() {
        return sale_money;
    }

    public double getStock_send_money() {
        return stock_send_money;
    }
}
