/*
 * Describes one sub-organisation with its amount, sale_money, yield rate and an end-level flag.
 * Its nested comparator ranks organisations by the ratio of amount to sale_money. Serializable
 * lets the bean travel through Java serialization.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;
import java.util.Comparator;

public class SubOrg implements Serializable {
    private int org_id;
    private String org_name;
    private double amount;
    private int is_end;//是否为街道 0表示否 1表示是
    private double yield_rate;

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getYield_rate() {
        return yield_rate;
    }

    public void setYield_rate(double yield_rate) {
        this.yield_rate = yield_rate;
    }

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    /**
     * Read directly by SubOrgComparator, which may access private fields because it is nested in
     * the same class.
     */
    private double sale_money;

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() { return org_name; }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    /**
     * A raw Comparator, so every argument is cast to SubOrg and any other type throws
     * ClassCastException.
     */
    public static class SubOrgComparator implements Comparator{

        /**
         * Gives each side a score: 0 when amount is 0, 1 when amount is nonzero and sale_money is
         * 0, otherwise amount / sale_money. Higher scores sort first, and equal scores put the
         * larger amount first. Example: A with amount 50 and sale_money 100 scores 0.5, and B with
         * amount 30 and sale_money 20 scores 1.5, so compare(A, B) returns 1 and B comes before A.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            SubOrg mSubOrgOlder = (SubOrg) lhs;
            SubOrg mSubOrgNew   = (SubOrg) rhs;
            double oldRet = 0;
            double newRet = 0 ;
            if(mSubOrgOlder.amount == 0 && mSubOrgOlder.sale_money != 0){
                oldRet = 0;
            }
            if(mSubOrgNew.amount == 0 && mSubOrgNew.sale_money != 0){
                newRet = 0;
            }
            if(mSubOrgOlder.amount == 0 && mSubOrgOlder.sale_money == 0){
                oldRet = 0;
            }
            if(mSubOrgNew.amount == 0 && mSubOrgNew.sale_money == 0){
                newRet = 0;
            }
            if(mSubOrgOlder.amount != 0 && mSubOrgOlder.sale_money == 0){
                oldRet = 1;
            }
            if(mSubOrgNew.amount != 0 && mSubOrgNew.sale_money == 0){
                newRet = 1;
            }
            if(mSubOrgOlder.sale_money != 0 && mSubOrgOlder.amount != 0){
                oldRet = mSubOrgOlder.amount / mSubOrgOlder.sale_money;
            }
            if(mSubOrgNew.amount != 0 && mSubOrgNew.sale_money != 0){
                newRet = mSubOrgNew.amount / mSubOrgNew.sale_money;
            }
            // Returning 1 when the right side scores higher makes the order descending.
            if(newRet>oldRet){
                return 1;
            }else if (newRet == oldRet){
                if(mSubOrgOlder.amount > mSubOrgNew.amount){
                    return -1;
                }else if (mSubOrgOlder.amount < mSubOrgNew.amount){
                    return 1;
                }else {
                    return 0;
                }
            }else {
                return -1;
            }

        }
    }
}
