/*
 * Holds three int amounts with plain accessors. Nothing derives one amount from another, so
 * leftMoney keeps whatever was last set, defaulting to 0.
 */
package com.privovik.sts.function.order.add;

public class OrderMoneyModel {
    private int taskMoney;
    private int completeMoney;
    private int leftMoney;

    public int getCompleteMoney() {
        return completeMoney;
    }

    public void setCompleteMoney(int completeMoney) {
        this.completeMoney = completeMoney;
    }

    public int getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(int leftMoney) {
        this.leftMoney = leftMoney;
    }

    public int getTaskMoney() {
        return taskMoney;
    }

    public void setTaskMoney(int taskMoney) {
        this.taskMoney = taskMoney;
    }
}
