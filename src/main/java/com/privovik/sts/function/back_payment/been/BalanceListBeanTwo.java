/*
 * Same fields as the base row; only the class differs, marking the row as a payment row.
 */
package com.privovik.sts.function.back_payment.been;

/**
 * 对账单里的回款行
 */
public class BalanceListBeanTwo extends BalanceDetails.BalanceListBean {

    public BalanceListBeanTwo(double money, String time, int detail_id, int type, int processId) {
        super(money, time, detail_id, type, processId);
    }
}
