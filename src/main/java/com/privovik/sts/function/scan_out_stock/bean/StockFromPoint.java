/*
 * Plain serializable bean holding a stock count, two sap_home strings, a product name and an
 * org_id, with no logic beyond its accessors.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

public class StockFromPoint implements Serializable {

    /**
     * current_num is a boxed Long that may be null, unlike the primitive org_id, which defaults to
     * 0; unboxing a null getCurrent_num() into a long throws NullPointerException.
     */
    private Long current_num;
    private String sap_home_code;
    private String sap_home_name;

    private String product_name;
    private long org_id;

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public Long getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(Long current_num) {
        this.current_num = current_num;
    }

    public String getSap_home_code() {
        return sap_home_code;
    }

    public void setSap_home_code(String sap_home_code) {
        this.sap_home_code = sap_home_code;
    }

    public String getSap_home_name() {
        return sap_home_name;
    }

    public void setSap_home_name(String sap_home_name) {
        this.sap_home_name = sap_home_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
