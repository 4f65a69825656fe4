/*
 * Holds a contract header (type, point, maintaining user, area code and name, start and end time)
 * and turns it, together with a list of CompactItemModel entries, into the request JSON.
 * toJsonArray builds a one-element array. Its object holds the header fields and an item array
 * with one object per product, and each product carries an itemItems array of rebate entries.
 * Several JSON keys differ from the Java names, so renaming a getter leaves the request unchanged,
 * while changing a key string does not.
 */
package com.privovik.sts.function.compact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同表头：网点、授权区域、维护人员和有效期。toJsonArray 把表头和产品明细写成提交用的 JSON，
 * 字段名与合同详情（ContractModel）读回的一致。
 */
public class CompactContentModel implements Serializable {
    private int contract_type;
    private long point_id;
    private long user_id;//维护人员
    private String area_code;
    private String area_name;
    private String start_time;
    private String end_time;

    public int getContract_type() {
        return contract_type;
    }

    public void setContract_type(int contract_type) {
        this.contract_type = contract_type;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * 一个数组，内含一个合同对象；id 大于 0 时写入 id（修改），每个产品的各周期返利写在 itemItems 中。
     */
    public static JSONArray toJsonArray(CompactContentModel model, ArrayList<CompactItemModel> items, long id) {
        JSONArray array = new JSONArray();
        JSONObject contract = new JSONObject();
        try {
            // An id of 0 or less leaves the key out, so the object describes a new contract; an id
            // of 12 writes "id": 12.
            if (id > 0) {
                contract.put("id", id);
            }
            contract.put("contract_type", model.getContract_type());
            contract.put("point_id", model.getPoint_id());
            contract.put("user_ud", model.getUser_id());
            contract.put("area_code", model.getArea_code());
            contract.put("area_name", model.getArea_name());
            contract.put("start_time", model.getStart_time());
            contract.put("end_time", model.getEnd_time());
            JSONArray itemArray = new JSONArray();
            // items must not be null, and each item needs a non-null content, or this loop throws
            // a NullPointerException that the catch below does not handle.
            for (CompactItemModel item : items) {
                JSONObject job = new JSONObject();
                CompactItemModel.Content content = item.getmContent();
                job.put("product_id", content.getProduct_id());
                job.put("product_name", content.getProduct_name());
                // Key renames: unit_price is sent as price and controlled_price as control_price.
                job.put("price", content.getUnit_price());
                job.put("control_price", content.getControlled_price());
                job.put("retail_price", content.getRetail_price());
                job.put("terminal_price", content.getTerminal_price());
                JSONArray returns = new JSONArray();
                // A null rebate list still writes an empty itemItems array rather than leaving the
                // key out.
                if (item.getmReturn() != null) {
                    for (CompactItemModel.Return ret : item.getmReturn()) {
                        JSONObject r = new JSONObject();
                        // Rebate names are not sent; only codes, ids and amounts go out, under
                        // item_type, task_type, rebate_money_type, rebate_product_id and their
                        // measure keys.
                        r.put("item_type", ret.getReturn_type());
                        r.put("task_type", ret.getTask_id());
                        r.put("task_measure", ret.getTask_number());
                        r.put("rebate_money_type", ret.getProfit_id());
                        r.put("rebate_money_measure", ret.getProfit_number());
                        r.put("rebate_product_id", ret.getLiquor_id());
                        r.put("rebate_product_num", ret.getLiquor_number());
                        returns.put(r);
                    }
                }
                job.put("itemItems", returns);
                itemArray.put(job);
            }
            contract.put("item", itemArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(contract);
        return array;
    }
}
