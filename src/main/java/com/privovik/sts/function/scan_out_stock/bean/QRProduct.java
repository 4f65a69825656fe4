/*
 * Read-only holder pairing a warehouse (its number, name and werks code) with a product count
 * stored as a double; there are no setters or constructor arguments, so whatever fills it sets the
 * private fields directly.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

public class QRProduct implements Serializable {
    private String warehouse_num;
    private String warehouse_name;
    private String werks;
    private double product_count;

    public String getWarehouse_num() {
        return warehouse_num;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public String getWerks() {
        return werks;
    }

    public double getProduct_count() {
        return product_count;
    }
}
