/*
 * One day's money amount. The day is a string and is never parsed into a date.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class DayReturnMoney implements Serializable {
    private String day;
    private double money;

    public String getDay() {
        return day;
    }

    public double getMoney() {
        return money;
    }
}
