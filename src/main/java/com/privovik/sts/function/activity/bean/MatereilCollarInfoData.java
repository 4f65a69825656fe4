package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物料领用
 */
public class MatereilCollarInfoData implements Serializable {
    private long id;
    private long activity_id;
    private long implement_id;
    private int out_warehouse;
    private String out_warehouse_name;
    private int out_point;
    private String out_point_name;
    private int user_stock_num;
    private int org_stock_num;
    private int wf_state;
    private ArrayList<MaterielCollarInfoItemData> productUserCollarItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public long getImplement_id() {
        return implement_id;
    }

    public void setImplement_id(long implement_id) {
        this.implement_id = implement_id;
    }

    public int getOut_warehouse() {
        return out_warehouse;
    }

    public void setOut_warehouse(int out_warehouse) {
        this.out_warehouse = out_warehouse;
    }

    public String getOut_warehouse_name() {
        return out_warehouse_name;
    }

    public void setOut_warehouse_name(String out_warehouse_name) {
        this.out_warehouse_name = out_warehouse_name;
    }

    public int getOut_point() {
        return out_point;
    }

    public void setOut_point(int out_point) {
        this.out_point = out_point;
    }

    public String getOut_point_name() {
        return out_point_name;
    }

    public void setOut_point_name(String out_point_name) {
        this.out_point_name = out_point_name;
    }

    public int getUser_stock_num() {
        return user_stock_num;
    }

    public void setUser_stock_num(int user_stock_num) {
        this.user_stock_num = user_stock_num;
    }

    public int getOrg_stock_num() {
        return org_stock_num;
    }

    public void setOrg_stock_num(int org_stock_num) {
        this.org_stock_num = org_stock_num;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public ArrayList<MaterielCollarInfoItemData> getProductUserCollarItems() {
        return productUserCollarItems;
    }

    public void setProductUserCollarItems(ArrayList<MaterielCollarInfoItemData> productUserCollarItems) {
        this.productUserCollarItems = productUserCollarItems;
    }

    public static class MaterielCollarInfoItemData implements Serializable {
        private long id;
        private int activity_item_type;
        private long product_id;
        private String product_name;
        private long promotion_id;
        private String promotion_name;
        private int num;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getActivity_item_type() {
            return activity_item_type;
        }

        public void setActivity_item_type(int activity_item_type) {
            this.activity_item_type = activity_item_type;
        }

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

        public long getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(long promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
