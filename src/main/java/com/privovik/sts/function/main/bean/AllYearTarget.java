/*
 * Carries two int counts and two double amounts for a year as a serializable value object; each
 * field is read and written only through its own getter and setter, with no checks or derived
 * values.
 */
package com.privovik.sts.function.main.bean;

import java.io.Serializable;

public class AllYearTarget implements Serializable {
    /**
     * All four fields are primitives, so a field that is never set reads as 0 or 0.0 and cannot be
     * told apart from a real zero.
     */
    private int notSignedWineCount;
    private int signedWineCount;
    private double year_total_money;
    private double year_receive_money_target;

    public int getNotSignedWineCount() {
        return notSignedWineCount;
    }

    public void setNotSignedWineCount(int notSignedWineCount) {
        this.notSignedWineCount = notSignedWineCount;
    }

    public int getSignedWineCount() {
        return signedWineCount;
    }

    public void setSignedWineCount(int signedWineCount) {
        this.signedWineCount = signedWineCount;
    }

    public double getYear_total_money() {
        return year_total_money;
    }

    public void setYear_total_money(double year_total_money) {
        this.year_total_money = year_total_money;
    }

    public double getYear_receive_money_target() {
        return year_receive_money_target;
    }

    public void setYear_receive_money_target(double year_receive_money_target) {
        this.year_receive_money_target = year_receive_money_target;
    }
}
