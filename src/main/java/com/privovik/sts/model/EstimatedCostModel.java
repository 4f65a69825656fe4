/*
 * Holds three whole-number money amounts for a cost estimate: total, remaining orderable and used.
 * Each is read and written through plain accessors, and nothing checks that they add up.
 */
package com.privovik.sts.model;

/**
 * 预估费用
 */

public class EstimatedCostModel {
    /*所有消费金额*/
    private int allMoney;
    /*剩余可下单金额*/
    private int leftMoney;
    /*已使用金额*/
    private int useMoney;

    public int getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(int allMoney) {
        this.allMoney = allMoney;
    }

    public int getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(int leftMoney) {
        this.leftMoney = leftMoney;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }
}
