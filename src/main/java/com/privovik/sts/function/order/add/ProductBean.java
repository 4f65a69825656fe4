/*
 * Describes one promotion item as a plain mutable bean in the order-add package. Each private
 * field has a getter that returns it and a setter that overwrites it, with no validation and no
 * field depending on another. Many fields are typed Object and so accept values of any type, while
 * price is double and purchase_price is int. A new instance holds nulls and zeros until its
 * setters are called, in any order.
 */
package com.privovik.sts.function.order.add;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the derived id changes whenever fields change, so earlier
 * serialized instances stop deserializing after such an edit.
 */
public class ProductBean implements Serializable {

    private Object activity_id;
    private Object activity_name;
    private Object apply_time;
    private Object apply_user;
    private Object apply_user_name;
    private String code;
    private int enable;
    private int id;
    private String image_url;
    private String memo;
    private int modify_oper;
    private String modify_time;
    private Object name_jp;
    private Object name_qp;
    /**
     * org_id is Object here, unlike the int org_id in OrderProductModel. Copying between the two
     * classes needs a type check and conversion, and a null value cannot be unboxed into an int
     * without a NullPointerException.
     */
    private Object org_id;
    private Object product_nickname;
    private Object promotionInvoiceList;
    private Object promotion_classify;
    private String promotion_name;
    private int promotion_type;
    private Object promotion_visit_attr;
    private Object promotionattList;
    /**
     * purchase_price is int while price is double. Storing a fractional amount here requires an
     * explicit cast that truncates toward zero, for example (int) 12.9 gives 12.
     */
    private int purchase_price;
    /**
     * stock_count is Object, so a stored count may arrive as any numeric or non-numeric type and
     * must be checked before use.
     */
    private Object stock_count;
    private int unit;
    private Object wfProcessRecordList;
    private int wf_state;
    private int wf_submit;

    /**
     * getPrice and setPrice read and write the price field declared just below. Java allows
     * methods to use a field declared later in the class body.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * price defaults to 0.0. Its position among the methods changes nothing at runtime.
     */
    private double price;

    public Object getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(Object activity_id) {
        this.activity_id = activity_id;
    }

    public Object getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(Object activity_name) {
        this.activity_name = activity_name;
    }

    public Object getApply_time() {
        return apply_time;
    }

    public void setApply_time(Object apply_time) {
        this.apply_time = apply_time;
    }

    public Object getApply_user() {
        return apply_user;
    }

    public void setApply_user(Object apply_user) {
        this.apply_user = apply_user;
    }

    public Object getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(Object apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(int modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getName_jp() {
        return name_jp;
    }

    public void setName_jp(Object name_jp) {
        this.name_jp = name_jp;
    }

    public Object getName_qp() {
        return name_qp;
    }

    public void setName_qp(Object name_qp) {
        this.name_qp = name_qp;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    public Object getProduct_nickname() {
        return product_nickname;
    }

    public void setProduct_nickname(Object product_nickname) {
        this.product_nickname = product_nickname;
    }

    public Object getPromotionInvoiceList() {
        return promotionInvoiceList;
    }

    public void setPromotionInvoiceList(Object promotionInvoiceList) {
        this.promotionInvoiceList = promotionInvoiceList;
    }

    public Object getPromotion_classify() {
        return promotion_classify;
    }

    public void setPromotion_classify(Object promotion_classify) {
        this.promotion_classify = promotion_classify;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public int getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }

    public Object getPromotion_visit_attr() {
        return promotion_visit_attr;
    }

    public void setPromotion_visit_attr(Object promotion_visit_attr) {
        this.promotion_visit_attr = promotion_visit_attr;
    }

    public Object getPromotionattList() {
        return promotionattList;
    }

    public void setPromotionattList(Object promotionattList) {
        this.promotionattList = promotionattList;
    }

    public int getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(int purchase_price) {
        this.purchase_price = purchase_price;
    }

    public Object getStock_count() {
        return stock_count;
    }

    public void setStock_count(Object stock_count) {
        this.stock_count = stock_count;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Object getWfProcessRecordList() {
        return wfProcessRecordList;
    }

    public void setWfProcessRecordList(Object wfProcessRecordList) {
        this.wfProcessRecordList = wfProcessRecordList;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    /**
     * wf_submit is stored without reference to wf_state, so any pairing between the two must be
     * maintained by callers.
     */
    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }
}
