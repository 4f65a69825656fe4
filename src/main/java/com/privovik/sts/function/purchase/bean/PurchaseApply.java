/*
 * Serializable purchase application with header fields (id, title, creation and delivery dates,
 * organisation, applicant and workflow state) and a list of Item lines. Item is a non-static inner
 * class, so each instance is tied to an enclosing PurchaseApply, and PurchaseOrder.Item extends it
 * and adds prices. Every line can carry both a product and a promotion entry, each with an id, an
 * image, a name and a count.
 */
package com.privovik.sts.function.purchase.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 采购申请
 */
public class PurchaseApply implements Serializable {
    private long id;
    private String apply_title;
    private String create_time;
    /**
     * Dates are kept as text; no format is checked here.
     */
    private String delivered_date;
    private int orgId;
    private String org_name;
    private String user_name;
    /**
     * wf_state is a raw int workflow code; no mapping for its values is defined here.
     */
    private int wf_state;
    /**
     * items stays null until filled and has no setter in this class.
     */
    private ArrayList<Item> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivered_date() {
        return delivered_date;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getWf_state() {
        return wf_state;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * 申请的产品或促销品
     */
    public class Item implements Serializable {
        private int product_id;
        private String product_img;
        private String product_name;
        /**
         * product_num and promotion_num are boxed Integer, so null means unset and unboxing a null
         * into an int throws a NullPointerException; the ids are plain ints and default to 0.
         */
        private Integer product_num;
        private int promotion_id;
        private String promotion_img;
        private String promotion_name;
        private Integer promotion_num;
        /**
         * use is free text with no checks here.
         */
        private String use;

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

        public String getUse() {
            return use;
        }

        public void setUse(String use) {
            this.use = use;
        }
    }
}
