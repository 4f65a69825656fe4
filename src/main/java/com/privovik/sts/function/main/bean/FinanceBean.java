/*
 * Holds two int amounts with plain accessors; unlike the sibling beans it is not Serializable, and
 * it keeps no fractions.
 */
package com.privovik.sts.function.main.bean;

public class FinanceBean {

    private int bMoney;
    private int pMoney;

    public int getbMoney() {
        return bMoney;
    }

    public void setbMoney(int bMoney) {
        this.bMoney = bMoney;
    }

    public int getpMoney() {
        return pMoney;
    }

    public void setpMoney(int pMoney) {
        this.pMoney = pMoney;
    }
}
