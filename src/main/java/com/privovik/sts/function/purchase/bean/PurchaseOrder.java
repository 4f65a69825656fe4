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
    public class Item implements Serializable {
        private Double price;
        private int product_id;
        private String product_img;
        private String product_name;
        private Integer product_num;
        private Double product_price;
        private int promotion_id;
        private String promotion_img;
        private String promotion_name;
        private Integer promotion_num;
        private Double promotion_price;

        public double getPrice() {
            return price == null ? 0 : price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public Integer getProduct_num() {
            return product_num;
        }

        public void setProduct_num(Integer product_num) {
            this.product_num = product_num;
        }

        public Double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(Double product_price) {
            this.product_price = product_price;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_img() {
            return promotion_img;
        }

        public void setPromotion_img(String promotion_img) {
            this.promotion_img = promotion_img;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public Integer getPromotion_num() {
            return promotion_num;
        }

        public void setPromotion_num(Integer promotion_num) {
            this.promotion_num = promotion_num;
        }

        public Double getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(Double promotion_price) {
            this.promotion_price = promotion_price;
        }
    }
}
