/*
 * Holds one code with an int box value and a double baseNumb, and can write these three values out
 * as a JSONObject.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共享码 商品条码
 */
public class ShareCode implements Serializable{
    private String code;
    private int box;
    private double baseNumb;

    public double getBaseNumb() {
        return baseNumb;
    }

    public void setBaseNumb(double baseNumb) {
        this.baseNumb = baseNumb;
    }

    public static ShareCode newInstance() {
        return new ShareCode();
    }

    public ShareCode() {
    }

    /**
     * Leaves baseNumb at 0.0; the isBox argument is stored in box.
     */
    public ShareCode(String code, int isBox) {
        this.code = code;
        this.box = isBox;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    /**
     * Builds a new JSONObject with keys code, box and baseNumb: for example, code "A1", box 1 and
     * baseNumb 2.5 give {"code":"A1","box":1,"baseNumb":2.5}. Under org.json a null code drops
     * that key, and a NaN or infinite baseNumb throws JSONException, which is printed, leaving
     * only the keys already put.
     */
    public JSONObject toJsonData() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("box",box);
            object.put("baseNumb",baseNumb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
