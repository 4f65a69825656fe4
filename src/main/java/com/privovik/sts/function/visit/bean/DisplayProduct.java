/*
 * Holds one product's id, name and display count, plus a checked flag, and offers two JSON forms
 * of it. getJSONObject gives a compact id-and-count object only when the count is nonzero.
 * getShareJsonObj always gives id, count and name. isChecked appears in neither form.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本品产品数据实体类
 */

public class DisplayProduct implements Serializable{
    private long product_id;
    private String product_name;
    private int display_count;
    private boolean isChecked;


    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDisplay_count() {
        return display_count;
    }

    public void setDisplay_count(int display_count) {
        this.display_count = display_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Returns null when display_count is 0, so code that collects these into an array must skip or
     * tolerate null. Example: count 3 and id 12 give display_count 3 and product_id 12, with no
     * name.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = null;
        if (getDisplay_count() != 0) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("display_count", getDisplay_count());
                jsonObject.put("product_id", getProduct_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Always returns an object, and DisplayData and StockData use this form for their products
     * arrays. If product_name is null, org.json's put removes that key instead of storing a value.
     */
    public JSONObject getShareJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("display_count", getDisplay_count());
            jsonObject.put("product_id", getProduct_id());
            jsonObject.put("product_name", getProduct_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
