/*
 * Serializable holder of the values for a gift popup: a count, the upper limit, the usable
 * quantity, the gift product's name and id, and a detail text, all reached only through plain
 * getters and setters.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

public class ShowGiftsPopueWindow  implements Serializable{
    private  int num;
    private  int upper_limit;  //满赠上限

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(int upper_limit) {
        this.upper_limit = upper_limit;
    }

    public int getCan_use_num() {
        return can_use_num;
    }

    public void setCan_use_num(int can_use_num) {
        this.can_use_num = can_use_num;
    }

    public String getGive_product_name() {
        return give_product_name;
    }

    public void setGive_product_name(String give_product_name) {
        this.give_product_name = give_product_name;
    }

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    public String getExecutive_details() {
        return executive_details;
    }

    public void setExecutive_details(String executive_details) {
        this.executive_details = executive_details;
    }

    /**
     * Declared after the accessors; until set, the ints stay 0 and the strings null.
     */
    private  int can_use_num;  //可用数量
    private  String give_product_name;
    private  int give_product_id;
    private  String executive_details;
}
