/*
 * Holds one historical billing entry: month and year as strings, an end balance as a double and an
 * int sign, each stored exactly as its setter receives it, with no parsing or validation.
 */
package com.privovik.sts.function.back_payment.been;

public class HistoricalBilling {

    private String month;
    private double end_balance;
    private String year;
    private int sign;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getEnd_balance() {
        return end_balance;
    }

    public void setEnd_balance(double end_balance) {
        this.end_balance = end_balance;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
