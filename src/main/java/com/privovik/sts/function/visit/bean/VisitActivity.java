/*
 * Describes one service activity done at a visit: the product, the activity's id, name and type,
 * images and a memo. getJsonObj is its only logic and flattens these into one JSONObject, while
 * the getters and setters just store values.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务活动类
 */

public class VisitActivity implements Serializable {
    /**
     * Values intended for activity_type. Nothing in this class checks that activity_type is one of
     * them.
     */
    public static final int TYPE_BANQUET = 1;
    public static final int TYPE_RESTAURANT = 2;
    public static final int TYPE_GROUP_PURCHASE = 3;
    public static final int TYPE_SMOKE_HOTEL = 4;

    private long product_id;
    private String product_name;

    private long activity_id;
    private String activity_name;
    private int activity_type;

    private ArrayList<Attachment> imgs;
    private String memo;

    /**
     * The image array is stored as its string form, so readers find a JSON string under imgs that
     * they must parse again. A null name or memo drops that key. Example: product_id 5,
     * TYPE_RESTAURANT and no images give product_id 5 and activity_type 2, with no imgs key.
     */
    public JSONObject getJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_name", product_name);
            jsonObject.put("activity_id", activity_id);
            jsonObject.put("activity_name", activity_name);
            jsonObject.put("activity_type", activity_type);
            jsonObject.put("memo", memo);
            if (imgs != null && imgs.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : imgs) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("imgs", jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public ArrayList<Attachment> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<Attachment> imgs) {
        this.imgs = imgs;
    }
}
