/*
 * Models one gift line on a sales order, shown in tables through TableDisplay and serializable as
 * a whole. clonePromotion makes a fresh unsaved line that points back to the source's order item.
 * toJsonObject writes seven fields into a JSON object, and the static toJsonArray maps a list
 * through it in order.
 */
package com.privovik.sts.model;

import com.privovik.sts.input.TableDisplay;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Promotion implements TableDisplay,Serializable {
    long id;
    long order_id;//销售单ID
    long order_item_id;//子单ID

    String promotion_name="";//赠品名称

    long promotion_id;//赠品ID
    long product_id;//产品ID
    long count;//数量
    String memo;//备注
    int unit;
    int unit_id;
    int is_from_activity;//是否是活动产生的赠送
    double out_price;

    /**
     * Starts false. clonePromotion does not copy it, so a clone always starts unmodified.
     */
    boolean modified=false;
    public double getOut_price() {
        return out_price;
    }

    public void setOut_price(double out_price) {
        this.out_price = out_price;
    }

    public int getIs_from_activity() {
        return is_from_activity;
    }

    public void setIs_from_activity(int is_from_activity) {
        this.is_from_activity = is_from_activity;
    }

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Neither copied by clonePromotion nor written to JSON, so a clone's stockNum is 0.
     */
    long stockNum;//赠品库存数量

    public long getRef_item_id() {
        return ref_item_id;
    }

    public void setRef_item_id(long ref_item_id) {
        this.ref_item_id = ref_item_id;
    }

    /**
     * 活动赠送关键字段
     */
    long ref_item_id;//活动返回的赠送字段ID，用于关联开单的子单

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(long order_item_id) {
        this.order_item_id = order_item_id;
    }

    public int getProduct_catena() {
        return product_catena;
    }

    public void setProduct_catena(int product_catena) {
        this.product_catena = product_catena;
    }

    //产品大类
    int product_catena;

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns name, count as text, and memo for the three table cells. An empty memo shows "无",
     * while a null memo is passed through as null.
     */
    @Override
    public String[] toStringArray() {
        return new String[]{promotion_name, count+"", ("".equals(getMemo()) ? "无" : getMemo())};
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Resets id, order_id and order_item_id to 0 and memo to "", and turns the source's
     * order_item_id into the clone's ref_item_id. For example, a source with order_item_id 42
     * yields a clone with ref_item_id 42 and order_item_id 0. unit_id, stockNum and modified are
     * not copied, so they keep their defaults.
     */
    public Promotion clonePromotion(){
        Promotion p = new Promotion();
        p.setCount(this.count);
        p.setId(0);
        p.setMemo("");
        p.setOrder_id(0);
        p.setOrder_item_id(0);
        p.setProduct_catena(this.product_catena);
        p.setProduct_id(this.product_id);
        p.setPromotion_name(this.getPromotion_name());
        p.setPromotion_id(this.promotion_id);
        p.setUnit(unit);
        p.setRef_item_id(order_item_id);
        p.setIs_from_activity(is_from_activity);
        p.setOut_price(out_price);
        return p;
    }

    /**
     * Omits id, order ids, name, unit, unit_id and product_catena. With org.json, putting a null
     * memo removes that key. Any exception, such as org.json rejecting a NaN out_price, is
     * swallowed, and the object returns with the keys already set.
     */
    public JSONObject toJsonObject(){
        JSONObject j = new JSONObject();
        try {
            j.put("promotion_id", this.getPromotion_id());
            j.put("product_id",  getProduct_id());
            j.put("count",  getCount());
            j.put("memo", getMemo());
            j.put("ref_item_id",getRef_item_id());
            j.put("is_from_activity",getIs_from_activity());
            j.put("out_price",getOut_price());
        } catch (Exception ignore) {
        }
        return j;
    }

    public static JSONArray toJsonArray(ArrayList<Promotion> promotionList) {
        JSONArray jsonArray=new JSONArray();
        // A null list gives an empty array, but a null element inside the list throws
        // NullPointerException when toJsonObject is called on it.
        if(promotionList!=null){
            for(Promotion promotion:promotionList){
                jsonArray.put(promotion.toJsonObject());
            }
        }
        return jsonArray;
    }
}
