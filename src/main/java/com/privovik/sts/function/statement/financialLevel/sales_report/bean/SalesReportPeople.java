/*
 * Holds one user's row: user_id, user_name and role_name, plus three money amounts. Values are
 * only stored and returned, and nothing ties sale_money, amount_money and stock_send_money
 * together.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class SalesReportPeople implements Serializable {

    private int user_id;
    private double amount_money;
    private double sale_money;
    private String user_name;
    private String role_name;
    /**
     * Defaults to 0.0 like the other amounts, so a row that was never given this value cannot be
     * told apart from one that held zero.
     */
    private double stock_send_money;

    public double getStock_send_money() {
        return stock_send_money;
    }

    public void setStock_send_money(double stock_send_money) {
        this.stock_send_money = stock_send_money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getAmount_money() {
        return amount_money;
    }

    public void setAmount_money(double amount_money) {
        this.amount_money = amount_money;
    }

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
