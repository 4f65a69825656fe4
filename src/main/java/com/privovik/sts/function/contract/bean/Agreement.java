/*
 * Holds one agreement's header fields and its task items, and turns the items into org.json
 * arrays. The static toArray walks a list of Item objects and writes each item's type and task
 * fields. For each item it calls that item's toArrayItems on the item's own product list, which
 * writes one object per AgreementRulesProduct with its prices and rebate terms. Both loops catch
 * JSONException for each element, print it, and drop only that element, so an output array can be
 * shorter than its input.
 */
package com.privovik.sts.function.contract.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain mutable holder. Setters store values as given, with no checks, and setItem keeps the
 * list by reference, so changes made through getItem show up in later reads.
 */
public class Agreement implements Serializable {
    private long id;
    private String code;
    private int wf_state;
    private long point_id;//网点id
    private String point_name;//网点名称
    private long duty_user_id;//客户经理id
    private String duty_user_name;//客户经理
    private int contract_type;
    private String start_time;
    private String end_time;
    private String area_name;//地区名称
    private String area_code;//地区编码
    private ArrayList<Item> item;
    private int user_ud;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public String getDuty_user_name() {
        return duty_user_name;
    }

    public void setDuty_user_name(String duty_user_name) {
        this.duty_user_name = duty_user_name;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUser_ud() {
        return user_ud;
    }

    public void setUser_ud(int user_ud) {
        this.user_ud = user_ud;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getDuty_user_id() {
        return duty_user_id;
    }

    public void setDuty_user_id(long duty_user_id) {
        this.duty_user_id = duty_user_id;
    }

    public int getContract_type() {
        return contract_type;
    }

    public void setContract_type(int contract_type) {
        this.contract_type = contract_type;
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

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public ArrayList<Item> getItem() {
        return item;
    }

    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }

    /**
     * This is an inner class, not a static one, so each Item keeps a hidden reference to the
     * Agreement that created it. It is therefore built as agreement.new Item(), and serializing an
     * Item also writes that Agreement.
     */
    public class Item implements Serializable {
        private int item_type;
        private int task_type;
        private double task_measure;
        private int rabate_fre;
        /**
         * toArray hands this list to toArrayItems, which needs it to be non-null.
         */
        private ArrayList<AgreementRulesProduct> itemItems;

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public double getTask_measure() {
            return task_measure;
        }

        public void setTask_measure(double task_measure) {
            this.task_measure = task_measure;
        }

        public int getRabate_fre() {
            return rabate_fre;
        }

        public void setRabate_fre(int rabate_fre) {
            this.rabate_fre = rabate_fre;
        }

        public ArrayList<AgreementRulesProduct> getItemItems() {
            return itemItems;
        }

        public void setItemItems(ArrayList<AgreementRulesProduct> itemItems) {
            this.itemItems = itemItems;
        }

        /**
         * Serializes the list it is given, not this item's field; toArray passes getItemItems()
         * here. Each product gets eight fixed keys plus the optional rebate keys.
         */
        public JSONArray toArrayItems(ArrayList<AgreementRulesProduct> datas) {
            JSONArray array = new JSONArray();
            for (AgreementRulesProduct data : datas) {
                JSONObject job = new JSONObject();
                // The try covers a single product. A JSONException, which org.json raises for a
                // NaN or infinite double, skips only that product and the loop goes on.
                try {
                    job.put("product_id", data.getProduct_id());
                    job.put("out_field_price", data.getOut_field_price());//出场价
                    job.put("contract_price", data.getContract_price());//	合同价
                    job.put("terminal_price", data.getTerminal_price());//中端协议价
                    job.put("retail_price", data.getRetail_price());//零售价
                    job.put("rebate_type", data.getRebate_type());//返利类型
                    job.put("rebate_proportion", data.getRebate_proportion());//返利比例或返利金额
                    job.put("rebate_num", data.getRebate_num());//返利基数

                    //只在有返利数字产品时写入
                    if (data.getRebate_product_id() > 0L) {
                        // The id and the quantity are written together or not at all. For example,
                        // a rebate_product_id of 0 or below leaves both keys out, while 1001
                        // writes both.
                        job.put("rebate_product_id", data.getRebate_product_id());//返利数字产品的产品id
                        job.put("rebate_product_num", data.getRebate_product_num());//返利数字产品的数量
                    }
                    //只在有返利促销酒时写入
                    if (data.getRebate_promotion_id() > 0L) {
                        // Follows the same above-zero rule, independently of the product pair, so
                        // an object can carry either pair, both pairs or neither.
                        job.put("rebate_promotion_id", data.getRebate_promotion_id());//返利促销酒的产品id
                        job.put("rebate_promotion_num", data.getRebate_promotion_num());//返利促销酒数量
                    }

                    // Runs only after every put has succeeded, so a failed product never leaves a
                    // half-filled object in the array.
                    array.put(job);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return array;
        }
    }

    /**
     * Static, so it needs no Agreement instance. The items list and each item's product list must
     * be non-null; otherwise a NullPointerException escapes, whereas a JSONException is caught for
     * each item.
     */
    public static JSONArray toArray(ArrayList<Item> items) {
        JSONArray returnItems = new JSONArray();
        for (Item item : items) {
            JSONObject job = new JSONObject();
            try {
                job.put("item_type", item.getItem_type());
                job.put("task_measure", item.getTask_measure());
                job.put("task_type", item.getTask_type());
                // An empty product list yields an empty array under itemItems, not a missing key.
                job.put("itemItems", item.toArrayItems(item.getItemItems()));

                returnItems.put(job);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnItems;
    }
}
