/*
 * Serializable bean for one stock entry. The constructor fixes stock_add, its description, the
 * count and weeks, while product_desc, product_code and org_id are set afterwards. A mutable
 * isSelected flag stays false until setSelected(true) is called.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

/**
 * The four-argument constructor is the only one, so no no-argument constructor exists; each new
 * instance starts with product_desc null, product_code and org_id 0, and isSelected false.
 */
public class StockInfoData implements Serializable{
    private long stock_add;
    private String stock_add_desc;
    private String weeks;
    private String product_desc;
    /**
     * A boxed Long, so it may be null, including when null is passed to the constructor; unboxing
     * it into a long would then throw NullPointerException.
     */
    private Long stock_num;
    private long product_code;
    private boolean isSelected;
    private long org_id;

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public StockInfoData(long stock_add, String stock_add_desc, Long stock_num, String weeks) {
        this.stock_add = stock_add;
        this.stock_add_desc = stock_add_desc;
        this.stock_num = stock_num;
        this.weeks = weeks;
    }

    /**
     * The accessor pair is named isSelected and setSelected, following the boolean bean convention
     * rather than the snake_case names used by the other accessors.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getStock_add() {
        return stock_add;
    }

    public void setStock_add(long stock_add) {
        this.stock_add = stock_add;
    }

    public String getStock_add_desc() {
        return stock_add_desc;
    }

    public void setStock_add_desc(String stock_add_desc) {
        this.stock_add_desc = stock_add_desc;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public Long getStock_num() {
        return stock_num;
    }

    public void setStock_num(Long stock_num) {
        this.stock_num = stock_num;
    }

    public long getProduct_code() {
        return product_code;
    }

    public void setProduct_code(long product_code) {
        this.product_code = product_code;
    }

}
