package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementProductData implements Serializable {
    private long org_id;
    private ArrayList<ApplyItemArrayListBean> applyItemArrayList;

    public long getOrg_id() {
        return org_id;
    }

    public ArrayList<ApplyItemArrayListBean> getApplyItemArrayList() {
        return applyItemArrayList;
    }

    public static class ApplyItemArrayListBean implements Serializable {
        private long id;
        private long product_id;
        private long product_code;
        private long promotion_id;
        private long promotion_code;
        private String product_name;
        private String promotion_name;
        private double apply_count;
        private double already_num;
        private double unit_conversion;
        private long stock_id;
        private String stock_name;
        private long stock_num;
        private String weeks;
        private ArrayList<CodeAndStateData> box_codes;
        private ArrayList<CodeAndStateData> bottle_codes;
        private ArrayList<CodeAndStateData> qr_codes;

        public long getId() {
            return id;
        }

        public long getProduct_id() {
            return product_id;
        }

        public long getProduct_code() {
            return product_code;
        }

        public long getPromotion_id() {
            return promotion_id;
        }

        public long getPromotion_code() {
            return promotion_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public double getApply_count() {
            return apply_count;
        }

        public double getAlready_num() {
            return already_num;
        }

        public double getUnit_conversion() {
            return unit_conversion;
        }

        public long getStock_id() {
            return stock_id;
        }

        public void setStock_id(long stock_id) {
            this.stock_id = stock_id;
        }

        public String getStock_name() {
            return stock_name;
        }

        public void setStock_name(String stock_name) {
            this.stock_name = stock_name;
        }

        public void setStock_num(long stock_num) {
            this.stock_num = stock_num;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public ArrayList<CodeAndStateData> getBox_codes() {
            return box_codes;
        }

        public void setBox_codes(ArrayList<CodeAndStateData> box_codes) {
            this.box_codes = box_codes;
        }

        public ArrayList<CodeAndStateData> getBottle_codes() {
            return bottle_codes;
        }

        public void setBottle_codes(ArrayList<CodeAndStateData> bottle_codes) {
            this.bottle_codes = bottle_codes;
        }

        public ArrayList<CodeAndStateData> getQr_codes() {
            return qr_codes;
        }

        public void setQr_codes(ArrayList<CodeAndStateData> qr_codes) {
            this.qr_codes = qr_codes;
        }

        /**
         * The row as sent in itemJson: warehouse, product (or promotion when product_id is not
         * above 0), the codes by kind and send_num, the base units of all codes.
         */
        public JSONObject toJSON() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("warehouse_num", stock_id);
                obj.put("warehouse_name", stock_name);
                obj.put("product_id", product_id > 0 ? product_id : promotion_id);
                obj.put("apply_item_id", id);
                obj.put("is_product", product_id > 0 ? 1 : 0);
                obj.put("werks", weeks);
                double num = 0;
                if (box_codes != null && box_codes.size() != 0) {
                    obj.put("box_codes", getCodes(box_codes));
                    num += box_codes.size() * unit_conversion;
                }
                if (bottle_codes != null && bottle_codes.size() != 0) {
                    obj.put("bottle_codes", getCodes(bottle_codes));
                    num += bottle_codes.size();
                }
                if (qr_codes != null && qr_codes.size() != 0) {
                    for (CodeAndStateData data : qr_codes) {
                        num += data.getBaseNumb();
                    }
                    obj.put("qr_codes", getCodes(qr_codes));
                }
                obj.put("send_num", num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        private JSONArray getCodes(ArrayList<CodeAndStateData> mData) {
            JSONArray array = new JSONArray();
            for (CodeAndStateData data : mData) {
                array.put(data.getCode());
            }
            return array;
        }
    }
}
