/*
 * Plain holder for one set of order-count figures: an int point type, two int counts and a double
 * amount, each with a getter and setter.
 */
package com.privovik.sts.function.order_new.been;

public class OrderCountFragmentBeen {

    private int pointType;
    private int my_point_count;
    /**
     * The only non-integer figure here. It keeps fractional amounts and is 0.0 until set.
     */
    private double final_amount;
    private int my_order_point_num;

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public int getMy_point_count() {
        return my_point_count;
    }

    public void setMy_point_count(int my_point_count) {
        this.my_point_count = my_point_count;
    }

    public int getMy_order_point_num() {
        return my_order_point_num;
    }

    public void setMy_order_point_num(int my_order_point_num) {
        this.my_order_point_num = my_order_point_num;
    }

}
