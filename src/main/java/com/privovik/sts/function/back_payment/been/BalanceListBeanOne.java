/*
 * Adds only a forwarding constructor; the separate subclass lets order rows be told apart from
 * payment rows by their class.
 */
package com.privovik.sts.function.back_payment.been;

/**
 * 对账单里的订单行
 */
public class BalanceListBeanOne extends BalanceDetails.BalanceListBean {

    public BalanceListBeanOne(double money, String time, int detail_id, int type, int processId) {
        super(money, time, detail_id, type, processId);
    }
}
