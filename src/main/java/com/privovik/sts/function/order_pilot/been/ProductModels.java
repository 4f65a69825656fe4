/*
 * Holds one product or promotion row and turns lists of such rows into JSON arrays. Values arrive
 * through one of three constructors or through the setters. toJsonArray and toJsonArrayTouch walk
 * a list in order and call the private per-item builders, which choose the id key from isProduct
 * and isSale, choose the count keys from isSale and normalise the price. The Touch variant also
 * writes supplier, order and sale type fields and the previous counts held in cNumber and cSend.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductModels implements Serializable {
    private String img;
    private String name;
    /**
     * The price is kept as a String. The JSON builders write it through unchanged unless it is
     * null or the text "null", in which case they write the number 0.
     */
    private String price;
    private double number;
    private double send;
    private int promotion;
    private String size;
    /**
     * cNumber and cSend are int versions of an earlier count and gift count, which
     * toJsonObjectTouch sends under the old_ keys. Only the third constructor or the setters fill
     * them; otherwise they stay 0.
     */
    private int cNumber;
    private int cSend;
    private int cPromotion;
    private boolean isCheck;
    private boolean pact;
    private boolean isReturn;
    private boolean isProduct;
    private boolean isTouch;
    private boolean isUpDate;
    private long contract_id;
    private int id;
    /**
     * This is an int code rather than a flag. A value of 1 selects product_promotion_id plus
     * product and gift counts, and 2 selects promotion_id and promotion_count. Any other value
     * writes no count at all.
     */
    private int isSale;
    private String memo;
    private int supply_id;
    private int supply_type;
    private double cost_price;
    /**
     * This defaults to 0, not -1. toJsonObjectTouch leaves sale_type out only when it equals -1,
     * so it is sent as 0 unless a caller sets -1 explicitly.
     */
    private int sale_type;
    private int order_type;
    private int core_point;
    private boolean isFenXiao;


    public boolean isFenXiao() {
        return isFenXiao;
    }

    public void setFenXiao(boolean fenXiao) {
        isFenXiao = fenXiao;
    }

    public int getCore_point() {
        return core_point;
    }

    public void setCore_point(int core_point) {
        this.core_point = core_point;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }
    /**
     * Leaves every field at its Java default. As a result contract_id is 0 and is omitted from the
     * JSON, and isSale is 0, so no id key for non-products and no count keys are written until
     * setSale is called.
     */
    public ProductModels() {
    }

    public ProductModels(String name, String price, double number, double send, boolean pact, boolean isCheck, int id, boolean isReturn, int isSale, boolean isProduct, boolean isTouch, boolean isUpDate, long contract_id) {
        this.name = name;
        this.price = price;
        this.number = number;
        this.send = send;
        this.pact = pact;
        this.isCheck = isCheck;
        this.id = id;
        this.isReturn = isReturn;
        this.isSale = isSale;
        this.isProduct = isProduct;
        this.isTouch = isTouch;
        this.isUpDate = isUpDate;
        this.contract_id = contract_id;
    }

    /**
     * Same as the constructor above but without contract_id, which stays 0. toJsonObject only
     * writes contract_id when it is above 0, so rows built here carry none.
     */
    public ProductModels(String name, String price, double number, double send, boolean pact, boolean isCheck, int id, boolean isReturn, int isSale, boolean isProduct, boolean isTouch, boolean isUpDate) {
        this.name = name;
        this.price = price;
        this.number = number;
        this.send = send;
        this.pact = pact;
        this.isCheck = isCheck;
        this.id = id;
        this.isReturn = isReturn;
        this.isSale = isSale;
        this.isProduct = isProduct;
        this.isTouch = isTouch;
        this.isUpDate = isUpDate;
    }

    /**
     * This is the only constructor that fills cNumber and cSend, the values toJsonObjectTouch
     * sends as the old counts; the other constructors leave them at 0.
     */
    public ProductModels(String name, String price, double number, int cNumber, double send, int cSend, boolean pact, boolean isCheck, int id, boolean isReturn, int isSale, boolean isProduct, boolean isTouch, boolean isUpDate, long contract_id) {
        this.name = name;
        this.price = price;
        this.number = number;
        this.cNumber = cNumber;
        this.send = send;
        this.cSend = cSend;
        this.pact = pact;
        this.isCheck = isCheck;
        this.id = id;
        this.isReturn = isReturn;
        this.isSale = isSale;
        this.isProduct = isProduct;
        this.isTouch = isTouch;
        this.isUpDate = isUpDate;
        this.contract_id = contract_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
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

    public double getSend() {
        return send;
    }

    public void setSend(double send) {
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
     * Builds one array entry per element, in list order. A null list yields an empty array rather
     * than an exception, but a null element inside the list throws when its builder is invoked on
     * it.
     */
    public static JSONArray toJsonArray(ArrayList<ProductModels> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ProductModels item : items) {
                array.put(item.toJsonObject());
            }
        }
        return array;
    }

    /**
     * For example, isProduct false, isSale 2, id 7, number 3 and a null price give promotion_id 7,
     * promotion_count 3, product_price 0 and create_user 0, plus memo and contract_id when
     * contract_id is positive. With isProduct true the id goes under product_id, but the counts
     * still follow isSale. Any exception ends the try block, and the object built so far is
     * returned without the remaining keys.
     */
    private JSONObject toJsonObject() {
        JSONObject json = new JSONObject();

        try {


            if (isProduct()) {//产品
                json.put("product_id",getId());
            } else {//活动
                if (isSale()==1){//产品
                    json.put("product_promotion_id", getId());
                } else if (isSale()==2){//套餐
                    json.put("promotion_id",getId());
                }
            }

            // A contract id of 0 or below is treated as absent and is not sent.
            if (getContract_id()>0){
                json.put("contract_id",contract_id);
            }
            json.put("memo", getMemo());

            if (isSale()==1){
                json.put("product_count", getNumber());
                json.put("gift_count", getSend());
            } else if (isSale()==2){
                json.put("promotion_count", getNumber());
            }
            // The null check comes first so that equals is never called on a null reference. The
            // literal text "null" is handled the same way, and a real price is sent as a string
            // value, not as a number.
            if (getPrice() == null || getPrice().equals("null")) {
                json.put("product_price", 0);
            } else {
                json.put("product_price", getPrice());
            }
            json.put("create_user",0);

        } catch (Exception ex) {
        }
        return json;
    }

    /**
     * Follows the same walk as toJsonArray, including the empty array for a null list, but sends
     * each element through toJsonObjectTouch.
     */
    public static JSONArray toJsonArrayTouch(ArrayList<ProductModels> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ProductModels item : items) {
                array.put(item.toJsonObjectTouch());
            }
        }
        return array;
    }

    /**
     * Differs from toJsonObject in the keys it writes. core_point is added only when isFenXiao is
     * true, supply_type, supply_id and order_type are always added, and sale_type is added unless
     * it is -1. Old counts from cNumber and cSend go beside the current ones, and contract_id is
     * not written. For example, isSale 1, number 4, cNumber 2, send 1 and cSend 0 give
     * product_count 4, old_product_count 2, gift_count 1 and old_gift_count 0. An exception again
     * returns the partial object.
     */
    private JSONObject toJsonObjectTouch() {
        JSONObject json = new JSONObject();
        try {
            if (isProduct()) {//产品
                json.put("product_id",getId());
            } else {//活动
                if (isSale()==1){//产品
                    json.put("product_promotion_id", getId());
                } else if (isSale()==2){//套餐
                    json.put("promotion_id",getId());
                }
            }
            if (isFenXiao)
                json.put("core_point", getCore_point());
            json.put("supply_type",getSupply_type());
            json.put("supply_id",getSupply_id());
            if (getSale_type()!=-1)
                json.put("sale_type",getSale_type());
            json.put("order_type",getOrder_type());
            json.put("memo", getMemo());

            if (isSale()==1){
                json.put("product_count", getNumber());
                json.put("old_product_count", getcNumber());
                json.put("gift_count", getSend());
                json.put("old_gift_count", getcSend());
            } else if (isSale()==2){
                json.put("promotion_count", getNumber());
                json.put("old_promotion_count", getcNumber());
            }

            if (getPrice() == null || getPrice().equals("null")) {
                json.put("product_price", 0);
            } else {
                json.put("product_price", getPrice());
            }
            json.put("create_user",0);
        } catch (Exception ex) {
        }
        return json;
    }



}
