package com.privovik.sts.function.home_clock.bean;

import java.io.Serializable;

/**
 * One bottle found by its QR code: the product and the bottle's own code (code_three), which tells
 * two bottles of the same product apart.
 */
public class ProductData implements Serializable {

    private String product_name;
    private long product_id;
    private String code_three;

    public ProductData(String product_name, long product_id, String code_three) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.code_three = code_three;
    }

    public String getProduct_name() {
        return product_name;
    }

    public long getProduct_id() {
        return product_id;
    }

    public String getCode_three() {
        return code_three;
    }
}
