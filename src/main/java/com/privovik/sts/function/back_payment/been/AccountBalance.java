/*
 * Holds one balance summary as four mutable fields, a double amount and three int values, each
 * read and written only through its own getter and setter, with no checks and no derived values.
 */
package com.privovik.sts.function.back_payment.been;

public class AccountBalance {

    /**
     * Starts at 0.0 until setCount_money is called, since no constructor assigns it.
     */
    private double count_money;
    private int point_type;
    private int user_point_num;
    private int receive_point_num;

    public double getCount_money() {
        return count_money;
    }

    public void setCount_money(double count_money) {
        this.count_money = count_money;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getUser_point_num() {
        return user_point_num;
    }

    public void setUser_point_num(int user_point_num) {
        this.user_point_num = user_point_num;
    }

    public int getReceive_point_num() {
        return receive_point_num;
    }

    public void setReceive_point_num(int receive_point_num) {
        this.receive_point_num = receive_point_num;
    }
}
