/*
 * Holds one order line item and turns lists of them into org.json arrays. Setters fill the fields.
 * toJsonArray and toJsonArrayTouch walk a list and call their matching private per-item builder.
 * Both builders choose the id key from isProduct and isSale, write counts only when isSale is 1 or
 * 2, and normalize the price. The touch builder also sends the earlier counts held in cNumber and
 * cSend. A null list yields an empty array.
 */
package com.privovik.sts.function.order.add;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductModel implements Serializable {

    private int id;
    //原销量
    private int cNumber;
    //原随赠
    private int cSend;
    private int cPromotion;
    private String img;
    private String name;
    private int number;
    /**
     * Kept as text; both builders send it unchanged, or the number 0 when it is null or the
     * literal string "null".
     */
    private String price;
    private int send;
    private String size;
    /**
     * Despite the boolean-style getter name this is an int; 1 and 2 each select their own id and
     * count keys in the builders, and any other value writes neither.
     */
    private int isSale;
    private boolean pact;
    private boolean isCheck;
    private boolean isProduct;
    private boolean isReturn;
    private int promotion;
    private boolean isTouch;
    private boolean isUpDate;
    /**
     * Written to JSON only by toJsonObject, and only when greater than zero.
     */
    private long contract_id;
    private double cost_price;

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public boolean isUpDate() {
        return isUpDate;
    }

    public void setUpDate(boolean upDate) {
        isUpDate = upDate;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

    public int isSale() {
        return isSale;
    }

    public void setSale(int sale) {
        isSale = sale;
    }

    public int getcNumber() {
        return cNumber;
    }

    public void setcNumber(int cNumber) {
        this.cNumber = cNumber;
    }

    public int getcSend() {
        return cSend;
    }

    public void setcSend(int cSend) {
        this.cSend = cSend;
    }

    public int getcPromotion() {
        return cPromotion;
    }

    public void setcPromotion(int cPromotion) {
        this.cPromotion = cPromotion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isPact() {
        return pact;
    }

    public void setPact(boolean pact) {
        this.pact = pact;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }


    /**
     * A null list gives an empty array; otherwise each element becomes one object, in list order.
     */
    public static JSONArray toJsonArray(ArrayList<ProductModel> productModels) {
        JSONArray jsonArray = new JSONArray();
        if (productModels != null) {
            for (ProductModel productModel : productModels) {
                jsonArray.put(productModel.toJsonObject());
            }
        }
        return jsonArray;
    }

    private JSONObject toJsonObject() {
        JSONObject itemJson = new JSONObject();
        try {
            // isProduct takes precedence: when it is true the id goes under product_id whatever
            // isSale holds, and when it is false with isSale neither 1 nor 2 no id key is written.
            if (isProduct()){
                itemJson.put("product_id", getId());
            }else if (isSale() ==1){
                itemJson.put("product_promotion_id", getId());
            }else if (isSale() ==2){
                itemJson.put("promotion_id", getId());
            }
            if (getContract_id() > 0){
                itemJson.put("contract_id", contract_id);
            }
            itemJson.put("supply_type", 0);
            // Counts depend on isSale alone, not isProduct, so a product with isSale 0 carries no
            // count key; isSale 1, number 5, send 2 gives product_count 5 and gift_count 2.
            if (isSale()==1) {
                itemJson.put("product_count", getNumber());
                itemJson.put("gift_count", getSend());
            }else if (isSale()==2){
                itemJson.put("promotion_count", getNumber());
            }
            // Testing null first keeps equals from running on null; the text "null" is also sent
            // as numeric 0.
            if (getPrice() == null || getPrice().equals("null")) {
                itemJson.put("product_price", 0);
            } else {
                itemJson.put("product_price", getPrice());
            }
            itemJson.put("create_user", 0);
        } catch (Exception e) {
        }
        return itemJson;
    }

    /**
     * Same walk as toJsonArray, but each item goes through the touch builder, which adds the
     * earlier counts.
     */
    public static JSONArray toJsonArrayTouch(ArrayList<ProductModel> models) {
        JSONArray jsonArray = new JSONArray();
        if (models != null) {
            for (ProductModel productModel : models) {
                jsonArray.put(productModel.toJsonObjectTouch());
            }
        }
        return jsonArray;
    }

    /**
     * Mirrors toJsonObject, except that contract_id is never written and each count is paired with
     * its earlier value.
     */
    private JSONObject toJsonObjectTouch() {
        JSONObject itemJson = new JSONObject();
        try {
            if (isProduct()){
                itemJson.put("product_id", getId());
            }else if (isSale() ==1){
                itemJson.put("product_promotion_id", getId());
            }else if (isSale() ==2){
                itemJson.put("promotion_id", getId());
            }
            itemJson.put("supply_type", 0);
            if (isSale()==1) {
                itemJson.put("product_count", getNumber());
                // cNumber fills old_product_count here and old_promotion_count in the isSale 2
                // branch; cSend fills old_gift_count. Number 6 with cNumber 4 gives product_count
                // 6 and old_product_count 4.
                itemJson.put("old_product_count", getcNumber());
                itemJson.put("gift_count", getSend());
                itemJson.put("old_gift_count", getcSend());
            }else if (isSale()==2){
                itemJson.put("promotion_count", getNumber());
                itemJson.put("old_promotion_count", getcNumber());
            }
            if (getPrice() == null || getPrice().equals("null")) {
                itemJson.put("product_price", 0);
            } else {
                itemJson.put("product_price", getPrice());
            }
            itemJson.put("create_user", 0);
        } catch (Exception e) {
        }
        return itemJson;
    }
}
