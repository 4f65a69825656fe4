/*
 * Serializable model of one contract product: mContent holds the product and its four prices, and
 * mReturn holds the per-period task and rebate entries. Both are plain nested beans with getters
 * and setters. CompactContentModel.toJsonArray reads them to build the request, taking the prices
 * from Content and the codes and amounts from each Return.
 */
package com.privovik.sts.function.compact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同中的一个产品：产品价格（mContent）和按月、季、半年、年的任务与返利（mReturn，依次排列）。
 */
public class CompactItemModel implements Serializable {
    private Content mContent;
    /**
     * May be null, in which case toJsonArray sends an empty rebate list; the getter returns the
     * stored list, not a copy.
     */
    private ArrayList<Return> mReturn;

    public Content getmContent() {
        return mContent;
    }

    public void setmContent(Content mContent) {
        this.mContent = mContent;
    }

    public ArrayList<Return> getmReturn() {
        return mReturn;
    }

    public void setmReturn(ArrayList<Return> mReturn) {
        this.mReturn = mReturn;
    }

    /**
     * 合作产品及其价格
     */
    public static class Content implements Serializable {
        /**
         * product_id and product_name are copied to the request unchanged; no check ties the name
         * to the id.
         */
        private long product_id;
        private String product_name;
        /**
         * Only retail_price and terminal_price keep their names in the request JSON; unit_price is
         * sent as price and controlled_price as control_price.
         */
        private double retail_price;//零售价
        private double controlled_price;//控价
        private double unit_price;//单价
        private double terminal_price;//终端价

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

        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        public double getControlled_price() {
            return controlled_price;
        }

        public void setControlled_price(double controlled_price) {
            this.controlled_price = controlled_price;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public double getTerminal_price() {
            return terminal_price;
        }

        public void setTerminal_price(double terminal_price) {
            this.terminal_price = terminal_price;
        }
    }

    /**
     * 一个周期的任务、返利和返利物料
     */
    public static class Return implements Serializable {
        /**
         * Sent as item_type; toJsonArray writes the entries in list order and neither sorts them
         * nor checks this value.
         */
        private int return_type;//周期
        private int task_id;//任务类型（字典 contract_task）
        /**
         * The three name fields are not sent: toJsonArray sends task_id, profit_id and liquor_id
         * with their amounts, never the names.
         */
        private String task_name;
        /**
         * The amounts are doubles sent as task_measure, rebate_money_measure and
         * rebate_product_num; zero and negative values pass through unchecked.
         */
        private double task_number;
        /**
         * Sent as rebate_money_type, as a plain int with no lookup here.
         */
        private int profit_id;//返利类型（字典 contract_rebate）
        private String profit_name;
        private double profit_number;
        /**
         * A long product id sent as rebate_product_id; it stays 0 when no material was set.
         */
        private long liquor_id;//返利物料（产品）
        private String liquor_name;
        private double liquor_number;

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public double getTask_number() {
            return task_number;
        }

        public void setTask_number(double task_number) {
            this.task_number = task_number;
        }

        public int getProfit_id() {
            return profit_id;
        }

        public void setProfit_id(int profit_id) {
            this.profit_id = profit_id;
        }

        public String getProfit_name() {
            return profit_name;
        }

        public void setProfit_name(String profit_name) {
            this.profit_name = profit_name;
        }

        public double getProfit_number() {
            return profit_number;
        }

        public void setProfit_number(double profit_number) {
            this.profit_number = profit_number;
        }

        public long getLiquor_id() {
            return liquor_id;
        }

        public void setLiquor_id(long liquor_id) {
            this.liquor_id = liquor_id;
        }

        public String getLiquor_name() {
            return liquor_name;
        }

        public void setLiquor_name(String liquor_name) {
            this.liquor_name = liquor_name;
        }

        public double getLiquor_number() {
            return liquor_number;
        }

        public void setLiquor_number(double liquor_number) {
            this.liquor_number = liquor_number;
        }
    }
}
