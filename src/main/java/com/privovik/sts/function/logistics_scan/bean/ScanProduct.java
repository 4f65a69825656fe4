/*
 * One product line of a shipment to scan: the product, its unsent count and whether it needs
 * scanning, plus a typed-in count, scanned codes and ProductInfo groups, all of which callers
 * fill.
 */
package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanProduct implements Serializable {
    private long productId;
    private String productName;
    private int unsentCount;
    /**
     * Has no setter, so it keeps the value received with the line.
     */
    private boolean needScan;
    private int inputCount;
    /**
     * Both this list and products start null, unlike ProductInfo.codes, so each must be set before
     * it is used.
     */
    private ArrayList<String> codes;
    private ArrayList<ProductInfo> products;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getUnsentCount() {
        return unsentCount;
    }

    public boolean isNeedScan() {
        return needScan;
    }

    public int getInputCount() {
        return inputCount;
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }

    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }

    public ArrayList<ProductInfo> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductInfo> products) {
        this.products = products;
    }
}
