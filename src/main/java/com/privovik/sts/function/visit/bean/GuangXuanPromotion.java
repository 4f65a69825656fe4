/*
 * Holds one promotional item's id, name, display count and a checked flag, with two JSON forms
 * built from the getters. The compact form is skipped for a zero count, while the share form
 * always carries all three values.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广宣数据实体类
 */

public class GuangXuanPromotion implements Serializable{
    private long id;
    private String propaganda_name;
    private int display_count;
    private boolean isChecked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPropaganda_name() {
        return propaganda_name;
    }

    public void setPropaganda_name(String propaganda_name) {
        this.propaganda_name = propaganda_name;
    }

    public int getDisplay_count() {
        return display_count;
    }

    public void setDisplay_count(int display_count) {
        this.display_count = display_count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    /**
     * Returns null when display_count is 0. The id is written under the key product_id, while
     * getShareJsonObj writes it under id, so readers of the two forms look for different keys.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = null;
        if (getDisplay_count() != 0) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("display_count", getDisplay_count());
                jsonObject.put("product_id", getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Always returns an object, and GuangXuanData uses this form for its promotions array. A null
     * propaganda_name leaves that key out, because org.json's put drops null values.
     */
    public JSONObject getShareJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("display_count", getDisplay_count());
            jsonObject.put("id", getId());
            jsonObject.put("propaganda_name", getPropaganda_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
