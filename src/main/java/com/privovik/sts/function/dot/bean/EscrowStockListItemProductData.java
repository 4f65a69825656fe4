/*
 * Holds one product line of an escrow stock list as a serializable set of fields, each with a
 * plain getter and setter. No method validates, converts or copies anything: a value passed to a
 * setter comes back unchanged from the matching getter. Several fields are typed Object, so what
 * they hold at runtime is whatever the caller stored.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if every non-null Object field also holds a
 * Serializable value, since those fields are written along with the String and int ones.
 */
public class EscrowStockListItemProductData implements Serializable {

    /**
     * Object-typed fields start as null and accept any value, so code that reads them needs an
     * instanceof check or a cast before use.
     */
    private Object apply_item_id;
    private Object attachments;
    private Object bottle_codes;
    private Object box_codes;
    private Object code;
    /**
     * Int fields read 0 when never set, so a 0 from a getter cannot tell "not set" apart from a
     * real zero.
     */
    private int create_id;
    /**
     * The creation time is kept as raw text; nothing parses it or checks its format.
     */
    private String create_time;
    private Object hPrice;
    private int id;
    /**
     * These flags are ints, not booleans, and any int is accepted, so callers decide which values
     * count as set.
     */
    private int is_order_item;
    private int is_product;
    private int is_promotion;
    private Object orderItemRemark;
    private Object order_item_id;
    /**
     * order_item_idd is an int separate from the Object order_item_id above; setting one never
     * changes the other.
     */
    private int order_item_idd;
    private int order_user_id;
    /**
     * price, and stock_money below, are ints and hold only whole numbers, while hPrice and
     * salePrice are Object and may hold any type, including fractional numbers.
     */
    private int price;
    private int product_id;
    private String product_name;
    private Object reimbursement_item_id;
    private Object salePrice;
    private int sapItemNum;
    private int send_id;
    private int send_num;
    private int stock_money;
    private Object stshouse_name;
    private Object stshouse_num;
    /**
     * warehouse_name and warehouse_num are Strings, unlike the Object-typed stshouse_name and
     * stshouse_num above; each pair is stored independently.
     */
    private String warehouse_name;
    private String warehouse_num;
    private Object werks;

    public Object getApply_item_id() {
        return apply_item_id;
    }

    public void setApply_item_id(Object apply_item_id) {
        this.apply_item_id = apply_item_id;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public Object getBottle_codes() {
        return bottle_codes;
    }

    public void setBottle_codes(Object bottle_codes) {
        this.bottle_codes = bottle_codes;
    }

    public Object getBox_codes() {
        return box_codes;
    }

    public void setBox_codes(Object box_codes) {
        this.box_codes = box_codes;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public int getCreate_id() {
        return create_id;
    }

    public void setCreate_id(int create_id) {
        this.create_id = create_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The accessor pair for hPrice spells it "HPrice" in the method names while the field name
     * starts in lower case.
     */
    public Object getHPrice() {
        return hPrice;
    }

    public void setHPrice(Object hPrice) {
        this.hPrice = hPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_order_item() {
        return is_order_item;
    }

    public void setIs_order_item(int is_order_item) {
        this.is_order_item = is_order_item;
    }

    public int getIs_product() {
        return is_product;
    }

    public void setIs_product(int is_product) {
        this.is_product = is_product;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(int is_promotion) {
        this.is_promotion = is_promotion;
    }

    public Object getOrderItemRemark() {
        return orderItemRemark;
    }

    public void setOrderItemRemark(Object orderItemRemark) {
        this.orderItemRemark = orderItemRemark;
    }

    public Object getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(Object order_item_id) {
        this.order_item_id = order_item_id;
    }

    public int getOrder_item_idd() {
        return order_item_idd;
    }

    public void setOrder_item_idd(int order_item_idd) {
        this.order_item_idd = order_item_idd;
    }

    public int getOrder_user_id() {
        return order_user_id;
    }

    public void setOrder_user_id(int order_user_id) {
        this.order_user_id = order_user_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public Object getReimbursement_item_id() {
        return reimbursement_item_id;
    }

    public void setReimbursement_item_id(Object reimbursement_item_id) {
        this.reimbursement_item_id = reimbursement_item_id;
    }

    public Object getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Object salePrice) {
        this.salePrice = salePrice;
    }

    public int getSapItemNum() {
        return sapItemNum;
    }

    public void setSapItemNum(int sapItemNum) {
        this.sapItemNum = sapItemNum;
    }

    public int getSend_id() {
        return send_id;
    }

    public void setSend_id(int send_id) {
        this.send_id = send_id;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public int getStock_money() {
        return stock_money;
    }

    public void setStock_money(int stock_money) {
        this.stock_money = stock_money;
    }

    public Object getStshouse_name() {
        return stshouse_name;
    }

    public void setStshouse_name(Object stshouse_name) {
        this.stshouse_name = stshouse_name;
    }

    public Object getStshouse_num() {
        return stshouse_num;
    }

    public void setStshouse_num(Object stshouse_num) {
        this.stshouse_num = stshouse_num;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getWarehouse_num() {
        return warehouse_num;
    }

    public void setWarehouse_num(String warehouse_num) {
        this.warehouse_num = warehouse_num;
    }

    public Object getWerks() {
        return werks;
    }

    public void setWerks(Object werks) {
        this.werks = werks;
    }
}
