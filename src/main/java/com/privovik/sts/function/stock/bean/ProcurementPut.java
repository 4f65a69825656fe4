/*
 * Carries a procurement put-away request: the procurement order id, a unit value and a list of
 * per-product lines. Each line holds product and promotion ids with their quantities and a
 * put_library value. Every field is a boxed Integer, so any of them is null until set, and both
 * types are Serializable so they can be passed between components.
 */
package com.privovik.sts.function.stock.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProcurementPut implements Serializable {
    private Integer order_procurement_id;
    /**
     * Despite the name, this holds Item objects rather than a string, and it stays null until
     * setItemsStr is called.
     */
    private ArrayList<Item> itemsStr;
    private Integer unit;

    public Integer getOrder_procurement_id() {
        return order_procurement_id;
    }

    public void setOrder_procurement_id(Integer order_procurement_id) {
        this.order_procurement_id = order_procurement_id;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public ArrayList<Item> getItemsStr() {
        return itemsStr;
    }

    public void setItemsStr(ArrayList<Item> itemsStr) {
        this.itemsStr = itemsStr;
    }

    /**
     * Item is an inner, non-static class, so each instance needs an enclosing ProcurementPut (for
     * example outer.new Item()), and serializing an Item also writes that enclosing object.
     */
    public class Item implements Serializable {
        private Integer product_id;
        private Integer product_num;
        private Integer promotion_id;
        private Integer promotion_num;
        private Integer put_library;

        public Integer getProduct_id() {
            return product_id;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public Integer getProduct_num() {
            return product_num;
        }

        public void setProduct_num(Integer product_num) {
            this.product_num = product_num;
        }

        public Integer getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(Integer promotion_id) {
            this.promotion_id = promotion_id;
        }

        public Integer getPromotion_num() {
            return promotion_num;
        }

        public void setPromotion_num(Integer promotion_num) {
            this.promotion_num = promotion_num;
        }

        public Integer getPut_library() {
            return put_library;
        }

        public void setPut_library(Integer put_library) {
            this.put_library = put_library;
        }
    }
}
