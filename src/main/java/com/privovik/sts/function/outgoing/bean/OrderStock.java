/*
 * Serializable outbound-stock order holding header ids and types, driver fields and a list of
 * Items; OrderOutGoingActivity passes that list to its adapter. Each Items line carries product
 * ids, counts, a stock location and three lists of scanned codes (box, bottle and qr) as
 * CodeAndStateData. getCodes turns any one of those lists into a JSONArray of code strings. Apart
 * from getCodes, both classes only store and return values.
 */
package com.privovik.sts.function.outgoing.bean;

import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;

public class OrderStock implements Serializable {
    private long org_id;
    private long point_id;
    private long supply_id;
    private int supply_type;
    private int order_type;
    private String driver;
    private String driver_name;
    /**
     * items is null when the reply lacks it and has no setter here.
     */
    private ArrayList<Items> items;

    public long getOrg_id() {
        return org_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public long getSupply_id() {
        return supply_id;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public ArrayList<Items> getItems() {
        return items;
    }

    public static class Items implements Serializable {
        /**
         * The three id fields id, _id and idd are stored side by side, and only id has a setter.
         */
        private long id;
        private long _id;
        private long idd;
        private long product_id;
        private long product_code;
        private long promotion_id;
        private String productName;
        private int is_product;
        private double product_count;
        private double product_price;
        private double final_count;
        private double final_product_count;
        /**
         * need_stock_num and already_num are stored as given; nothing here derives one from the
         * other or from the counts above.
         */
        private double need_stock_num;
        private double already_num;
        private double unit_conversion;
        private long stock_id;
        private String stock_name;
        /**
         * stock_num is a long, unlike the double counts in this line, so a caller setting it from
         * a fractional value must convert.
         */
        private long stock_num;
        private String weeks;
        private boolean checked;
        /**
         * Each code list stays null until set, and each setter keeps the given list reference.
         */
        private ArrayList<CodeAndStateData> box_codes;
        private ArrayList<CodeAndStateData> bottle_codes;
        private ArrayList<CodeAndStateData> qr_codes;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long get_id() {
            return _id;
        }

        public long getIdd() {
            return idd;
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

        public String getProductName() {
            return productName;
        }

        public int getIs_product() {
            return is_product;
        }

        public double getProduct_count() {
            return product_count;
        }

        public double getProduct_price() {
            return product_price;
        }

        public double getFinal_count() {
            return final_count;
        }

        public double getFinal_product_count() {
            return final_product_count;
        }

        public double getNeed_stock_num() {
            return need_stock_num;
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

        public long getStock_num() {
            return stock_num;
        }

        public void setStock_num(long stock_num) {
            this.stock_num = stock_num;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public boolean isChecked() {
            return checked;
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
         * One array element per code, in list order.
         */
        public JSONArray getCodes(ArrayList<CodeAndStateData> mData) {
            // Builds a new array on each call and works only on the list passed in, not on this
            // item's own lists; codes A1 and A2 give ["A1","A2"], an empty list gives [], and a
            // null list throws a NullPointerException in the loop.
            JSONArray array = new JSONArray();
            for (CodeAndStateData data : mData) {
                array.put(data.getCode());
            }
            return array;
        }
    }
}
