/*
 * One order line as submitted, with optional give-item fields, and its conversion to org.json.
 * toJsonArray turns a list into a JSONArray by calling the private toJsonObject on each element in
 * list order. toJsonObject always starts with six keys and adds three give keys only for
 * product_type 1 with a nonzero give count.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewAddOrderCommit implements Serializable {

    private int product_id;
    private int product_count;
    private double product_price;
    private int product_type;
    //赠品
    private int order_give_item_id;
    private int give_product_id;
    private int give_product_count;
    private double give_product_price;
    //备忘录
    private String memo;
    //是不是 自提
    private int control_pick;

    /**
     * Leaves the give fields at 0, so toJsonObject omits them even when product_type is 1.
     */
    public NewAddOrderCommit(int product_id,int product_count,double product_price,int product_type,String memo,int control_pick){
        this.product_id=product_id;
        this.product_count=product_count;
        this.product_price=product_price;
        this.product_type=product_type;
        this.memo=memo;
        this.control_pick=control_pick;
    }

    public NewAddOrderCommit(int product_id, int product_count, double product_price, int product_type, int order_give_item_id, int give_product_id, int give_product_count,String memo,int control_pick) {
        this.product_id = product_id;
        this.product_count = product_count;
        this.product_price = product_price;
        this.product_type = product_type;
        this.order_give_item_id = order_give_item_id;
        this.give_product_id = give_product_id;
        this.give_product_count = give_product_count;
        this.memo=memo;
        this.control_pick = control_pick;
    }

    public int getControl_pick() {
        return control_pick;
    }

    public void setControl_pick(int control_pick) {
        this.control_pick = control_pick;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public int getOrder_give_item_id() {
        return order_give_item_id;
    }

    public void setOrder_give_item_id(int order_give_item_id) {
        this.order_give_item_id = order_give_item_id;
    }

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    public int getGive_product_count() {
        return give_product_count;
    }

    public void setGive_product_count(int give_product_count) {
        this.give_product_count = give_product_count;
    }

    public double getGive_product_price() {
        return give_product_price;
    }

    public void setGive_product_price(double give_product_price) {
        this.give_product_price = give_product_price;
    }

    /**
     * A null list yields an empty array rather than null.
     */
    public static JSONArray toJsonArray(ArrayList<NewAddOrderCommit> value) {
        JSONArray array = new JSONArray();
        if (value != null) {
            for (NewAddOrderCommit item : value)
                array.put(item.toJsonObject());
        }
        return array;
    }

    /**
     * Builds the object for one line. For example, product_type 1 with give count 2 yields nine
     * keys. product_type 1 with give count 0, or product_type 2, yields six.
     */
    private JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", getProduct_id());
            object.put("product_count", getProduct_count());
            // put with a NaN or infinite double throws JSONException. The catch below swallows it
            // and returns the object with only the keys added before the failure.
            object.put("product_price", getProduct_price());
            object.put("product_type", getProduct_type());
            // org.json's put with a null value removes the key, so a null memo leaves "memo"
            // absent.
            object.put("memo",getMemo());
            object.put("control_pick",getControl_pick());
            // Give keys are written only for product_type 1 with a nonzero count.
            // give_product_price is not among them.
            if (getProduct_type() == 1) {
                if (getGive_product_count() != 0) {
                    object.put("order_give_item_id", getOrder_give_item_id());
                    object.put("give_product_id", getGive_product_id());
                    object.put("give_product_count", getGive_product_count());
                }
            }

        } catch (Exception ignored) {

        }
        return object;
    }
}
