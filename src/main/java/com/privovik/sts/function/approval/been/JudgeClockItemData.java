/*
 * Carries a product id, a product name and a code_one string as plain Serializable properties.
 * product_id reads 0 and the strings stay null until set.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

public class JudgeClockItemData implements Serializable {
    private long product_id;
    private String code_one;
    private String product_name;


    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getCode_one() {
        return code_one;
    }

    public void setCode_one(String code_one) {
        this.code_one = code_one;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
