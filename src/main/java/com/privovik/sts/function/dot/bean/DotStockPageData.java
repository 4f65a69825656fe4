/*
 * Holds one stock record for a point, covering product and item names, stock and operation counts,
 * point and organisation identifiers, sap_home_code and sap_home_name, and a list of attachments.
 * Every member is a private field with a getter that returns the stored value and a setter that
 * replaces it, with no checks or conversion. Many fields are typed Object, so they keep whatever
 * value is set and callers must test or cast before use.
 */
package com.privovik.sts.function.dot.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization uses a computed one and adding, removing
 * or retyping a field makes instances serialized earlier unreadable.
 */
public class DotStockPageData implements Serializable {
    /**
     * Untyped fields like this one default to null and give no type guarantee, so reading them
     * needs a null check before any cast or toString.
     */
    private Object gift_num;
    /**
     * Primitive counts such as this default to 0 when never set, so an explicit 0 and an absent
     * value look the same.
     */
    private int current_num;
    private int id;
    private String item_name;
    private Object lastGiftOperaTime;
    private Object lastOperaTime;
    private int operationGiftNum;
    private int operationProNum;
    private Object org_id;
    private Object p_name;
    private Object p_num;
    private Object point_address;
    /**
     * point_id is a long while id and product_id are int, so copying it into an int field can lose
     * the high bits.
     */
    private long point_id;
    private String point_name;
    private Object point_org_id;
    private Object point_type;
    private int product_count;
    private int product_id;
    private Object product_name;
    private Object promotion_id;
    private String sap_home_code;
    private String sap_home_name;
    private int stock_count;
    private Object supplyIsOrg;
    private Object user_id;
    private Object user_name;
    private int my_point_count;
    /**
     * Stays null until setAttachments is called, so readers must handle null as well as an empty
     * list.
     */
    private ArrayList<Attachment> attachments;

    public int getMy_point_count() {
        return my_point_count;
    }

    public void setMy_point_count(int my_point_count) {
        this.my_point_count = my_point_count;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    /**
     * Returns the stored Object unchanged; the caller decides how to read it as a number, unlike
     * operationGiftNum, which is a plain int.
     */
    public Object getGift_num() {
        return gift_num;
    }

    public void setGift_num(Object gift_num) {
        this.gift_num = gift_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public Object getLastGiftOperaTime() {
        return lastGiftOperaTime;
    }

    public void setLastGiftOperaTime(Object lastGiftOperaTime) {
        this.lastGiftOperaTime = lastGiftOperaTime;
    }

    public Object getLastOperaTime() {
        return lastOperaTime;
    }

    public void setLastOperaTime(Object lastOperaTime) {
        this.lastOperaTime = lastOperaTime;
    }

    public int getOperationGiftNum() {
        return operationGiftNum;
    }

    public void setOperationGiftNum(int operationGiftNum) {
        this.operationGiftNum = operationGiftNum;
    }

    public int getOperationProNum() {
        return operationProNum;
    }

    public void setOperationProNum(int operationProNum) {
        this.operationProNum = operationProNum;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    public Object getP_name() {
        return p_name;
    }

    public void setP_name(Object p_name) {
        this.p_name = p_name;
    }

    public Object getP_num() {
        return p_num;
    }

    public void setP_num(Object p_num) {
        this.p_num = p_num;
    }

    public Object getPoint_address() {
        return point_address;
    }

    public void setPoint_address(Object point_address) {
        this.point_address = point_address;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public Object getPoint_org_id() {
        return point_org_id;
    }

    public void setPoint_org_id(Object point_org_id) {
        this.point_org_id = point_org_id;
    }

    /**
     * point_type is Object here but int in DotReportData and DotCount.ClassifyCount, so values
     * cannot be compared across those classes without a conversion.
     */
    public Object getPoint_type() {
        return point_type;
    }

    public void setPoint_type(Object point_type) {
        this.point_type = point_type;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public Object getProduct_name() {
        return product_name;
    }

    public void setProduct_name(Object product_name) {
        this.product_name = product_name;
    }

    public Object getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(Object promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getSap_home_code() {
        return sap_home_code;
    }

    public void setSap_home_code(String sap_home_code) {
        this.sap_home_code = sap_home_code;
    }

    public String getSap_home_name() {
        return sap_home_name;
    }

    public void setSap_home_name(String sap_home_name) {
        this.sap_home_name = sap_home_name;
    }

    public int getStock_count() {
        return stock_count;
    }

    public void setStock_count(int stock_count) {
        this.stock_count = stock_count;
    }

    public Object getSupplyIsOrg() {
        return supplyIsOrg;
    }

    public void setSupplyIsOrg(Object supplyIsOrg) {
        this.supplyIsOrg = supplyIsOrg;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }


    /**
     * Returns the held list itself, so changes made through it alter this record's attachments.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference as is, so later changes by the caller to that list show up here.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
