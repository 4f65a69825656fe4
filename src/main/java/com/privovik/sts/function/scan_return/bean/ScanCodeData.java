/*
 * Holds one scanned product on the return side: the product and its point, a price, an int count,
 * two code lists and box, piece and bottle tallies. The identity fields have only getters. The
 * count, codes and the three tallies have setters, so those are the values callers change after
 * the object is filled.
 */
package com.privovik.sts.function.scan_return.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanCodeData implements Serializable {
    private long product_id;
    private String product_name;
    private double product_price;
    private long point_id;
    private String point_name;
    private long point_agreeMent_id;
    /**
     * An int, unlike the double counts in the other beans. The return list shows its absolute
     * value, so it may be stored negative.
     */
    private int product_count;
    /**
     * qr_codes has only a getter, while codes can be replaced through setCodes; the two lists are
     * kept apart.
     */
    private ArrayList<String> qr_codes;
    private ArrayList<String> codes;
    private int boxCount;
    private int pieceCount;
    private int bottleCount;

    public long getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getProduct_price() {
        return product_price;
    }

    public long getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public long getPoint_agreeMent_id() {
        return point_agreeMent_id;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public ArrayList<String> getQr_codes() {
        return qr_codes;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getPieceCount() {
        return pieceCount;
    }

    public void setPieceCount(int pieceCount) {
        this.pieceCount = pieceCount;
    }

    public int getBottleCount() {
        return bottleCount;
    }

    public void setBottleCount(int bottleCount) {
        this.bottleCount = bottleCount;
    }
}
