/*
 * Groups the ShareProduct entries of one order id and turns them into a JSON object whose products
 * array holds each product's own toJson output, in list order.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareOrder implements Serializable{
    private long order_id;
    private ArrayList<ShareProduct> products;

    public static ShareOrder newInstance() {
        return new ShareOrder();
    }

    public ShareOrder() {
    }

    /**
     * Stores the given list reference without copying it.
     */
    public ShareOrder(long order_id, ArrayList<ShareProduct> products) {
        this.order_id = order_id;
        this.products = products;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public ArrayList<ShareProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ShareProduct> products) {
        this.products = products;
    }

    /**
     * products must be set before this call: a null list makes the loop throw
     * NullPointerException, which the JSONException catch does not handle. An empty list still
     * writes "products": [], whereas ShareProduct leaves out codes when its list is empty.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", order_id);
            JSONArray ck = new JSONArray();
            for (ShareProduct p : products) {
                ck.put(p.toJson());
            }
            object.put("products", ck);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
