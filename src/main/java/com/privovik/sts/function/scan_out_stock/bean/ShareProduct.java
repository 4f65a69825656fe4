/*
 * Describes one product either by its list of ShareCode entries or by a stock id, name, count and
 * weeks, and turns it into JSON for ShareOrder.toJson. The two constructors fill these separate
 * groups: the code-list one leaves the stock fields at 0 or null, and the stock one leaves codes
 * null. toJson always writes every scalar field, and adds a codes array only when the list holds
 * entries.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareProduct implements Serializable{
    private long product_id;
    private ArrayList<ShareCode> codes;
    private long stock_id;
    private String stock_name;
    private long stock_num;
    private int product_type;
    private String weeks;
    public static ShareProduct newInstance() {
        return new ShareProduct();
    }

    public ShareProduct() {
    }

    /**
     * stock_id and stock_num stay 0, and stock_name and weeks stay null, so the JSON shows zeros
     * for the counts and leaves out the two string keys.
     */
    public ShareProduct(long product_id, int product_type, ArrayList<ShareCode> codes) {
        this.product_id = product_id;
        this.product_type = product_type;
        this.codes = codes;
    }

    /**
     * codes stays null here, so toJson emits no codes key for a product built this way.
     */
    public ShareProduct(long product_id, int product_type, long stock_id, String stock_name, long stock_num, String weeks) {
        this.product_id = product_id;
        this.product_type = product_type;
        this.stock_id = stock_id;
        this.stock_name = stock_name;
        this.stock_num = stock_num;
        this.weeks = weeks;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public long getStock_num() {
        return stock_num;
    }

    public void setStock_num(long stock_num) {
        this.stock_num = stock_num;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public ArrayList<ShareCode> getCodes() {
        return codes;
    }

    public void setCodes(ArrayList<ShareCode> codes) {
        this.codes = codes;
    }

    /**
     * Keys are put in order; if a put throws JSONException the trace is printed and the partly
     * filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", product_id);
            object.put("stock_id",stock_id);
            // org.json removes a key whose value is null, so a null stock_name or weeks produces
            // no key at all instead of a JSON null.
            object.put("stock_name",stock_name);
            object.put("stock_num",stock_num);
            object.put("product_type",product_type);
            object.put("weeks",weeks);
            // A null or empty list adds no codes key; a list of two codes adds an array of two
            // objects from ShareCode.toJsonData, in list order.
            if (codes != null && codes.size() != 0) {
                JSONArray ck = new JSONArray();
                for (ShareCode s : codes) {
                    ck.put(s.toJsonData());
                }
                object.put("codes", ck);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
