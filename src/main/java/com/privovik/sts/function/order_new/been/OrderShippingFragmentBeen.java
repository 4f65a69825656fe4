/*
 * Holds four summary values, three ints and one double, set and read through plain accessors; each
 * is 0 until set.
 */
package com.privovik.sts.function.order_new.been;

public class OrderShippingFragmentBeen {

    /**
     * my_point_count, my_stock_point_num and pointType are int here, while OrderListFragmentBeen
     * declares same-named fields as Object, so copying from those fields into these needs a cast.
     */
    private int my_point_count;//我的订货金额
    private int my_stock_point_num;//我的出货金额
    private int pointType;// 门店类型(-21,-22)学校和门店
    private double wait_stock_money;//待出货金额

    public int getMy_point_count() {
        return my_point_count;
    }

    public void setMy_point_count(int my_point_count) {
        this.my_point_count = my_point_count;
    }

    public int getMy_stock_point_num() {
        return my_stock_point_num;
    }

    public void setMy_stock_point_num(int my_stock_point_num) {
        this.my_stock_point_num = my_stock_point_num;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public double getWait_stock_money() {
        return wait_stock_money;
    }

    public void setWait_stock_money(double wait_stock_money) {
        this.wait_stock_money = wait_stock_money;
    }
}
