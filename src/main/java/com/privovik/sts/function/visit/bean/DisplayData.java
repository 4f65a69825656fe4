/*
 * Collects display check data for one visit: products with counts, own and competitor image lists,
 * a has-display flag, a memo and a label id. toJSONString turns this into a JSON string. It builds
 * each product entry with DisplayProduct.getShareJsonObj and each image entry with
 * Attachment.toJsonObj. Keys for null or empty lists and for an empty memo are left out, so a
 * reader must treat a missing key as empty. isHaveDisplay and labelId are always written, as 0
 * when never set.
 */
package com.privovik.sts.function.visit.bean;

import android.text.TextUtils;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陈列
 */

public class DisplayData implements Serializable {
    private ArrayList<DisplayProduct> products;
    private ArrayList<Attachment> displayImg;
    private ArrayList<Attachment> compeImg;
    private int isHaveDisplay;
    private String memo;
    private int labelId;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public ArrayList<DisplayProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<DisplayProduct> products) {
        this.products = products;
    }

    public ArrayList<Attachment> getDisplayImg() {
        return displayImg;
    }

    public void setDisplayImg(ArrayList<Attachment> displayImg) {
        this.displayImg = displayImg;
    }

    public ArrayList<Attachment> getCompeImg() {
        return compeImg;
    }

    public void setCompeImg(ArrayList<Attachment> compeImg) {
        this.compeImg = compeImg;
    }

    public int getIsHaveDisplay() {
        return isHaveDisplay;
    }

    public void setIsHaveDisplay(int isHaveDisplay) {
        this.isHaveDisplay = isHaveDisplay;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Never returns null. On a JSONException it prints the trace and returns whatever was added so
     * far. Example: two products, no images, memo "" and isHaveDisplay 1 give products with two
     * entries, isHaveDisplay 1 and labelId 0. The result has no displayImg, compeImg or memo keys.
     */
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (products != null && products.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (DisplayProduct product : products) {
                    jsonArray.put(product.getShareJsonObj());
                }
                jsonObject.put("products", jsonArray);
            }
            if (displayImg != null && displayImg.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : displayImg) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("displayImg", jsonArray);
            }
            if (compeImg != null && compeImg.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : compeImg) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("compeImg", jsonArray);
            }
            // TextUtils.isEmpty is true for both null and "", so either one leaves the memo key
            // out.
            if (!TextUtils.isEmpty(memo)) {
                jsonObject.put("memo", memo);
            }
            jsonObject.put("isHaveDisplay", isHaveDisplay);
            jsonObject.put("labelId", labelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
