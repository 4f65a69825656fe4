/*
 * Carries one per-point row of amounts: an id, a point id and name, and five double amounts, each
 * exposed through a plain getter and setter. Nothing links the amounts to each other; for example,
 * count_money is never computed from margin_money and payment_money here. Any relation between
 * them must be kept by whoever fills the object.
 */
package com.privovik.sts.function.back_payment.been;

public class AccountBalanceDetails {

    /**
     * id and point_id are separate ints that both default to 0 until set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int id;
    private String point_name;
    private double margin_money;
    private double payment_money;
    private double count_money;

    private int point_id;
    private double not_stock_money;

    private double point_money;

    public double getPoint_money() {
        return point_money;
    }

    public void setPoint_money(double point_money) {
        this.point_money = point_money;
    }

    public double getNot_stock_money() {
        return not_stock_money;
    }

    public void setNot_stock_money(double not_stock_money) {
        this.not_stock_money = not_stock_money;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCount_money() {
        return count_money;
    }

    public void setCount_money(double count_money) {
        this.count_money = count_money;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public double getMargin_money() {
        return margin_money;
    }

    public void setMargin_money(double margin_money) {
        this.margin_money = margin_money;
    }

    public double getPayment_money() {
        return payment_money;
    }

    public void setPayment_money(double payment_money) {
        this.payment_money = payment_money;
    }
}
