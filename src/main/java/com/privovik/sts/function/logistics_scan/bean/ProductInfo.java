/*
 * One group of count bottles of a product, with the codes scanned for it and a scanCount that
 * callers set.
 */
package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfo implements Serializable {
    private int count;
    private int scanCount;
    /**
     * Starts empty and is returned by reference, so callers add codes to this list directly.
     * scanCount is separate and must be set by the caller.
     */
    private ArrayList<String> codes = new ArrayList<>();

    /**
     * A group of count bottles, none scanned yet.
     */
    public ProductInfo(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }
}
