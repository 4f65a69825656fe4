package com.privovik.sts.function.back_payment.been;

import java.io.Serializable;

/**
 * 对账单里的订单行
 */
public class BalanceListBeanOne implements Serializable {
    private double money;
    private String time;
    private int detail_id;
    private int type;
    private int processId;

    public BalanceListBeanOne(double money, String time, int detail_id, int type, int processId) {
        this.money = money;
        this.time = time;
        this.detail_id = detail_id;
        this.type = type;
        this.processId = processId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProcessId() {
        return processId;
    }

}
