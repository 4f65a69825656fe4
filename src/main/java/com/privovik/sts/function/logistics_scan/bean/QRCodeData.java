/*
 * Serializable pair of a string code and a numeric product id, so instances can be put into a
 * Bundle or an Intent extra.
 */
package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;

public class QRCodeData implements Serializable{
    private String code_three;
    private long product_id;

    public String getCode_three() {
        return code_three;
    }

    public void setCode_three(String code_three) {
        this.code_three = code_three;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
