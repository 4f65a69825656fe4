/*
 * Holds stock check data: products with counts, plus stock and competitor image lists.
 * getJSONString serializes it the same way DisplayData handles products and images, with no memo,
 * flag or label.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存
 */

public class StockData implements Serializable {
    private ArrayList<DisplayProduct> products;

    private ArrayList<Attachment> stockImg;
    private ArrayList<Attachment> compeImg;

    public ArrayList<DisplayProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<DisplayProduct> products) {
        this.products = products;
    }

    public ArrayList<Attachment> getStockImg() {
        return stockImg;
    }

    public void setStockImg(ArrayList<Attachment> stockImg) {
        this.stockImg = stockImg;
    }

    public ArrayList<Attachment> getCompeImg() {
        return compeImg;
    }

    public void setCompeImg(ArrayList<Attachment> compeImg) {
        this.compeImg = compeImg;
    }

    /**
     * Keys are written only for non-empty lists, so with every list null the result is "{}".
     * Products go through DisplayProduct.getShareJsonObj, so each entry carries display_count,
     * product_id and product_name. A JSONException only prints its trace.
     */
    public String getJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (products != null && products.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (DisplayProduct product : products) {
                    jsonArray.put(product.getShareJsonObj());
                }
                jsonObject.put("products", jsonArray);
            }
            if (stockImg != null && stockImg.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : stockImg) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("stockImg", jsonArray);
            }
            if (compeImg != null && compeImg.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : compeImg) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("compeImg", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
