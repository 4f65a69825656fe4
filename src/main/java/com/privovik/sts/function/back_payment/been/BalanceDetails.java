/*
 * Serializable account statement: opening, change and closing amounts, a bond, a confirmation code
 * and a list of entries, all read through getters only. The nested BalanceListBean is the row type
 * that BalanceListBeanOne and BalanceListBeanTwo extend.
 */
package com.privovik.sts.function.back_payment.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户对账单（期初、发生、期末、保证金）
 */
public class BalanceDetails implements Serializable {
    /**
     * Typed as Object, so callers must check the runtime type before treating these three values
     * as numbers.
     */
    private Object start_balance;
    private Object happen;
    private Object end_balance;
    private double bond;
    private int sign;//0未确认 1确认无误 9确认有误
    private ArrayList<BalanceListBean> balanceList;

    public Object getStart_balance() {
        return start_balance;
    }

    public Object getHappen() {
        return happen;
    }

    public Object getEnd_balance() {
        return end_balance;
    }

    public double getBond() {
        return bond;
    }

    public int getSign() {
        return sign;
    }

    public ArrayList<BalanceListBean> getBalanceList() {
        return balanceList;
    }

    public static class BalanceListBean implements Serializable {
        private double money;
        private String time;
        private int detail_id;
        private int type;//9 回款，其余 订单
        private int processId;

        /**
         * The no-argument constructor leaves every field zero or null, for code that fills rows
         * after construction.
         */
        public BalanceListBean() {
        }

        public BalanceListBean(double money, String time, int detail_id, int type, int processId) {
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

        /**
         * detail_id and processId have no setters, so among the methods shown only the
         * five-argument constructor gives them non-zero values.
         */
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
}
