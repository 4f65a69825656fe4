/*
 * Holds one product line of a dealer's warehouse: the product name and a send quantity. The
 * quantity is a double so fractional amounts survive, and both fields have plain getters and
 * setters.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;

/**
 * 经销商仓库子条目
 */
public class DotChildItemData implements Serializable {

    //产品名称	product_name
    private String product_name;
    //数量	send_num
    private double send_num;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getSend_num() {
        return send_num;
    }

    public void setSend_num(double send_num) {
        this.send_num = send_num;
    }
}
