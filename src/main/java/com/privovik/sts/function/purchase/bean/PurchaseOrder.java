/*
 * Serializable purchase order linked to an application through apply_procurement_id, with a
 * delivery date, memo, warehouse (library) and unit info, a workflow state and Item lines. Its
 * Item reuses every product and promotion field of PurchaseApply.Item and adds three nullable
 * prices.
 */
package com.privovik.sts.function.purchase.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 采购订单
 */
public class PurchaseOrder implements Serializable {
    private long id;
    private long apply_procurement_id;
    private String order_title;
    private String delivered_date;
    private String memo;
    private int library_id;
    private String library_name;
    /**
     * unit and unit_name are stored separately, and nothing keeps them in step.
     */
    private int unit;
    private String unit_name;
    private int wf_state;
    private ArrayList<Item> items;

    public long getId() {
        return id;
    }

    public long getApply_procurement_id() {
        return apply_procurement_id;
    }

    public String getOrder_title() {
        return order_title;
    }

    public String getDelivered_date() {
        return delivered_date;
    }

    public String getMemo() {
        return memo;
    }

    public int getLibrary_id() {
        return library_id;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public int getUnit() {
        return unit;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getWf_state() {
        return wf_state;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * 采购的产品或促销品
     */
    public class Item extends PurchaseApply.Item {
        private Double price;
        private Double product_price;
        private Double promotion_price;

        /**
         * Because this Item is itself an inner class, creating one also needs an enclosing
         * PurchaseOrder instance.
         */
        public Item() {
            // PurchaseApply.Item is an inner class; the apply it belongs to is never read.
            new PurchaseApply().super();
        }

        /**
         * Returns 0 when price is null, so an unset price and a real zero look the same; null
         * gives 0.0 and 12.5 gives 12.5. The product and promotion prices return the boxed value
         * and may be null.
         */
        public double getPrice() {
            return price == null ? 0 : price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(Double product_price) {
            this.product_price = product_price;
        }

        public Double getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(Double promotion_price) {
            this.promotion_price = promotion_price;
        }
    }
}
