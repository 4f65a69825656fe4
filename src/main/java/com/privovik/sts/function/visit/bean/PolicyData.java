/*
 * Records policy check data: selected dictionary items, own and competitor attachment lists, and a
 * memo. It offers two outputs. getJSONString gives everything as a JSON object string.
 * getSubmitData gives only the item codes, separated by commas.
 */
package com.privovik.sts.function.visit.bean;

import android.text.TextUtils;

import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政策类
 */

public class PolicyData implements Serializable {
    private ArrayList<DictionaryItem> state;
    private ArrayList<Attachment> annexs;
    private ArrayList<Attachment> compeImg;
    private String memo;

    public ArrayList<DictionaryItem> getState() {
        return state;
    }

    public void setState(ArrayList<DictionaryItem> state) {
        this.state = state;
    }

    public ArrayList<Attachment> getAnnexs() {
        return annexs;
    }

    public void setAnnexs(ArrayList<Attachment> annexs) {
        this.annexs = annexs;
    }

    public ArrayList<Attachment> getCompeImg() {
        return compeImg;
    }

    public void setCompeImg(ArrayList<Attachment> compeImg) {
        this.compeImg = compeImg;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Each dictionary item becomes an object holding its code and value. Null or empty lists and
     * an empty memo are left out, and a JSONException only prints its trace before the partial
     * result is returned.
     */
    public String getJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (state != null && state.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (DictionaryItem item : state) {
                    JSONObject object = new JSONObject();
                    object.put("code", item.getCode());
                    object.put("value", item.getValue());
                    jsonArray.put(object);
                }
                jsonObject.put("state", jsonArray);
            }
            if (annexs != null && annexs.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : annexs) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("annexs", jsonArray);
            }
            if (compeImg != null && compeImg.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (Attachment attachment : compeImg) {
                    jsonArray.put(attachment.toJsonObj());
                }
                jsonObject.put("compeImg", jsonArray);
            }
            if (!TextUtils.isEmpty(memo)) {
                jsonObject.put("memo", memo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds a JSON array of the codes, then removes every bracket to leave the comma-separated
     * body. For numeric codes 3 and 7 this gives "3,7". String codes keep their JSON quotes, and
     * an empty list gives "". It loops over state directly, so state must be set first.
     */
    public String getSubmitData() {
        JSONArray jsonArray = new JSONArray();
        for (DictionaryItem item : state) {
            jsonArray.put(item.getCode());
        }
        return jsonArray.toString().replace("[", "").replace("]", "");
    }
}
