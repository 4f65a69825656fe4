/*
 * Holds one product line of a receipt report: ids linking it to the report and the product, its
 * name, factory price and count. The report screen multiplies factory_price by count for each line
 * to get the products' total, and the grid adapter highlights lines whose isChecked is true. It
 * implements Serializable so instances can be written with Java serialization.
 */
package com.privovik.sts.function.report_receipts.bean;

import java.io.Serializable;

public class ReportReceiptsProduct implements Serializable{
    private long id;
    private long receipts_report_id;
    private long product_id;
    private double factory_price;
    private boolean isChecked;
    private String product_name;
    /**
     * Stored as a double, so fractional quantities are kept.
     */
    private double count;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getReceipts_report_id() {
        return receipts_report_id;
    }

    public void setReceipts_report_id(long receipts_report_id) {
        this.receipts_report_id = receipts_report_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public double getFactory_price() {
        return factory_price;
    }

    public void setFactory_price(double factory_price) {
        this.factory_price = factory_price;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
