/*
 * Models a named item with an English name and a list of ItemInfoBean entries, each pairing a
 * budget with a result under an index name; both classes are plain holders that compute nothing.
 */
package com.privovik.sts.function.main.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MainData implements Serializable {

    private String item_name;
    private String item_english_name;
    /**
     * This list is null until setItem_info is called, and the setter keeps the caller's list
     * reference, so changes made through either side are shared.
     */
    private ArrayList<ItemInfoBean> item_info;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_english_name() {
        return item_english_name;
    }

    public void setItem_english_name(String item_english_name) {
        this.item_english_name = item_english_name;
    }

    public ArrayList<ItemInfoBean> getItem_info() {
        return item_info;
    }

    public void setItem_info(ArrayList<ItemInfoBean> item_info) {
        this.item_info = item_info;
    }

    /**
     * Being a static nested class, ItemInfoBean needs no enclosing MainData and can be created on
     * its own.
     */
    public static class ItemInfoBean {

        private double budget;
        private String index_name;
        private double result;

        public double getBudget() {
            return budget;
        }

        public void setBudget(double budget) {
            this.budget = budget;
        }

        public String getIndex_name() {
            return index_name;
        }

        public void setIndex_name(String index_name) {
            this.index_name = index_name;
        }

        public double getResult() {
            return result;
        }

        public void setResult(double result) {
            this.result = result;
        }
    }
}
