/*
 * Gathers promotional-material data for a visit: a list of GuangXuanPromotion entries plus own and
 * competitor image lists. getJSONString turns this into a JSON string. It writes each promotion
 * through getShareJsonObj and each image through Attachment.toJsonObj. A list that is null or
 * empty gets no key, so an instance with nothing set yields "{}".
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广宣
 */

public class GuangXuanData implements Serializable {
    private ArrayList<GuangXuanPromotion> promotions;

    private ArrayList<Attachment> imgs;
    private ArrayList<Attachment> compeImgs;

    public ArrayList<GuangXuanPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<GuangXuanPromotion> promotions) {
        this.promotions = promotions;
    }

    public ArrayList<Attachment> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<Attachment> imgs) {
        this.imgs = imgs;
    }

    public ArrayList<Attachment> getCompeImgs() {
        return compeImgs;
    }

    public void setCompeImgs(ArrayList<Attachment> compeImgs) {
        this.compeImgs = compeImgs;
    }

    /**
     * Never returns null. A JSONException only prints its trace, and the object built up to that
     * point is still returned. Example: one promotion and two images give promotions with one
     * entry and imgs with two entries, and no compeImgs key.
     */
    public String getJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (promotions != null && promotions.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (GuangXuanPromotion promotion : promotions) {
                    jsonArray.put(promotion.getShareJsonObj());
                }
                jsonObject.put("promotions", jsonArray);
            }
            if (imgs != null && imgs.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : imgs) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("imgs", jsonArray);
            }
            if (compeImgs != null && compeImgs.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : compeImgs) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("compeImgs", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
