/*
 * Serializable detail of one order, matching the get_order_detail reply. It holds header fields
 * for the customer (point), the order, sale and agreement types, the supply source and warehouse
 * name, the amounts and a memo, plus a list of ItemsBean lines. Each ItemsBean is one product line
 * with price, ordered and gift counts, unshipped and stock numbers, its own memo and a list of
 * Attachment. Both classes only store and return values: no field is derived from another, so
 * final_amount and wait_stock_money are never checked against the items.
 */
package com.privovik.sts.function.order_new.been;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情（get_order_detail）
 */
public class OrdreNewDetailBeen implements Serializable {
    private String code;//订单号
    private String createUserName;//创建人
    /**
     * point_id is a long while supply_id and related_order_id are ints, so a caller moving ids
     * between these fields must convert explicitly.
     */
    private long point_id;
    private String pointName;
    /**
     * pointType is text while the other type fields are int codes; this class defines no mapping
     * for any of them.
     */
    private String pointType;//客户类型
    private int order_type;//订单类型
    private int order_item_type;//直配订单类型
    private int sale_type;
    private int agreement_type;
    private int related_order_id;//关联订单
    private int supply_type;//发货源类型
    private int supply_id;
    private String supply_name;
    private String library_name;
    private double final_amount;//订单金额
    private double wait_stock_money;//未发货金额
    private String memo;
    /**
     * items stays null until set; getItems returns the stored list itself, so changes made through
     * it alter this bean.
     */
    private ArrayList<ItemsBean> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_item_type() {
        return order_item_type;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public int getAgreement_type() {
        return agreement_type;
    }

    public void setAgreement_type(int agreement_type) {
        this.agreement_type = agreement_type;
    }

    public int getRelated_order_id() {
        return related_order_id;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public double getWait_stock_money() {
        return wait_stock_money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to the caller's list
     * show up here too.
     */
    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One product line of the order; its fields mix snake_case and camelCase names as stored, and
     * only some of them have setters.
     */
    public static class ItemsBean implements Serializable {
        private int product_id;
        private int product_promotion_id;
        private int contract_id;
        private int product_type;
        private String productName;
        private int productUnit;
        private double product_price;
        /**
         * Ordered and gift counts are doubles, allowing fractional quantities, while stock_num
         * below is an int.
         */
        private double final_product_count;
        private double final_gift_count;
        private double no_stock_num;//未发货数量
        private int stock_num;
        private String memo;
        /**
         * attachments stays null until set; setAttachments keeps the given list reference and
         * getAttachments returns it unchanged.
         */
        private ArrayList<Attachment> attachments;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getProduct_promotion_id() {
            return product_promotion_id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public int getProduct_type() {
            return product_type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public double getFinal_product_count() {
            return final_product_count;
        }

        public double getFinal_gift_count() {
            return final_gift_count;
        }

        public double getNo_stock_num() {
            return no_stock_num;
        }

        public int getStock_num() {
            return stock_num;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }
    }
}
