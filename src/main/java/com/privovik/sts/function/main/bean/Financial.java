/*
 * Holds six double totals as a serializable value object; accessors store and return each value as
 * given, so nothing is added up or checked here.
 */
package com.privovik.sts.function.main.bean;

import java.io.Serializable;

public class Financial implements Serializable{

    /**
     * Each sum defaults to 0.0 and accepts any double, including negative values, NaN and
     * infinity, since no setter checks its input.
     */
    private double sumBSale;
    private double reimbursement;
    private double sumExpend;
    private double sumExpensebudget;
    /**
     * sumamount and sumreceived are independent fields, and no difference between them is derived.
     */
    private double sumamount;
    private double sumreceived;

    public double getSumBSale() {
        return sumBSale;
    }

    public void setSumBSale(double sumBSale) {
        this.sumBSale = sumBSale;
    }

    public double getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(double reimbursement) {
        this.reimbursement = reimbursement;
    }

    public double getSumExpend() {
        return sumExpend;
    }

    public void setSumExpend(double sumExpend) {
        this.sumExpend = sumExpend;
    }

    public double getSumExpensebudget() {
        return sumExpensebudget;
    }

    public void setSumExpensebudget(double sumExpensebudget) {
        this.sumExpensebudget = sumExpensebudget;
    }

    public double getSumamount() {
        return sumamount;
    }

    public void setSumamount(double sumamount) {
        this.sumamount = sumamount;
    }

    public double getSumreceived() {
        return sumreceived;
    }

    public void setSumreceived(double sumreceived) {
        this.sumreceived = sumreceived;
    }
}
