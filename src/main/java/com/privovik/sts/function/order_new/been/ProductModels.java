/*
 * Holds one order line (name, price text, ordered and gift quantities, id and type flags) and
 * turns lists of these lines into org.json arrays for sending. Callers fill an instance through
 * one of the constructors or the setters, then pass a list to toJsonArray for a plain order or to
 * toJsonArrayTouch when editing an existing order. Both paths build one object per element in list
 * order. The id key and the count keys depend on isProduct and the isSale code. supply_type and
 * create_user are always sent as 0.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductModels  implements Serializable{

    private String name;
    private String img;
    private String price;


    private boolean isUpDate;
    private boolean isTouch;
    private long contract_id;
    private int sale_type;
    /**
     * cost_price, size, memo, img, sale_type and the supply fields are reached only through
     * accessors; neither JSON builder reads them.
     */
    private double cost_price;

    private String size;
    /**
     * number and send are doubles and go into the JSON unchanged, so 1.5 stays 1.5, while the edit
     * baselines cNumber and cSend are ints.
     */
    private double number;
    private double send; //赠送数量
    private int id,promotion;
    private String memo;
    private boolean pact,isCheck,isProduct;

    //原来服务商 0-自己
    private int supply_type,supply_id;

    // 0,为正常
    //1，为退货处理
    private boolean isReturn;
    // 0,1_赠品，2，套餐
    private int isSale;
    //已存在的订单，编辑
    private int cNumber,cPromotion;
    /**
     * cNumber and cSend are set only by the 15-argument constructor or the setters, and
     * toJsonObjectTouch sends them as the old_* counts; cPromotion is set only by its setter and
     * no builder reads it.
     */
    private int cSend;



    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    /**
     * Sets contract_id, so toJsonObject adds a contract_id key whenever the value is above 0.
     */
    public ProductModels(String name, String price, double number, double send,boolean pact,boolean isCheck,int id,boolean isReturn,int isSale,boolean isProduct,boolean isTouch,boolean isUpDate,long contract_id) {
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
     * Leaves contract_id at 0, so toJsonObject omits contract_id unless setContract_id is called
     * later.
     */
    public ProductModels(String name, String price, double number, double send,boolean pact,boolean isCheck,int id,boolean isReturn,int isSale,boolean isProduct,boolean isTouch,boolean isUpDate) {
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
     * The only constructor that sets the edit baselines cNumber and cSend, which toJsonArrayTouch
     * needs for its old_* counts.
     */
    public ProductModels(String name, String price, double number, int cNumber, double send, int cSend, boolean pact, boolean isCheck, int id,boolean isReturn,int isSale,boolean isProduct,boolean isTouch,boolean isUpDate,long contract_id) {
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
    /**
     * All fields stay at their defaults: isProduct is false and isSale is 0, so toJsonObject
     * writes no id key and no count key until the setters run.
     */
    public ProductModels() {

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

    /**
     * Returns the int type code (0, 1 or 2), not a boolean; both builders compare it with 1 and 2.
     */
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
     * A null list gives an empty array rather than null; the output keeps the list order.
     */
    public static JSONArray toJsonArray(ArrayList<ProductModels> mProducts) {
        JSONArray jsonArray = new JSONArray();

        if (mProducts != null) {
            for (ProductModels models : mProducts) {

                jsonArray.put(models.toJsonObject());
            }
        }
        return jsonArray;
    }

    /**
     * Any exception inside the try is swallowed, so the caller gets whatever keys were added
     * before the failure.
     */
    private JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {

            // isProduct is checked first: with isProduct true and isSale 1, the key is product_id,
            // not product_promotion_id, but the count block below still writes product_count and
            // gift_count because it tests isSale on its own.
            if (isProduct()) {
                json.put("product_id", getId());

            }else if (isSale()==1){
                json.put("product_promotion_id", getId());

            }else if (isSale()==2){
                json.put("promotion_id", getId());


            }

            // contract_id is added only when it is positive; at 0 or below the key is left out.
            if (getContract_id()>0){
                json.put("contract_id", contract_id);


            }

            // Always 0, whatever supply_type holds.
            json.put("supply_type", 0);


            // With isSale 0 no count key is written at all; isSale 2 sends only promotion_count
            // and no gift count.
            if (isSale() == 1) {
                json.put("product_count", getNumber());
                json.put("gift_count", getSend());
            }

            else if (isSale()==2){
                json.put("promotion_count", getNumber());

            }

            // A missing price or the literal text "null" becomes the number 0; any other text,
            // such as "12.5", is sent as a string.
            if (getPrice() == null ||getPrice().equals("null")) {
                json.put("product_price", 0);
            } else {
                json.put("product_price", getPrice());
            }


            //create_user
            json.put("create_user", 0);
        } catch (Exception e) {

        }

        return json;
    }


    /**
     * Same looping and null handling as toJsonArray, but each element comes from
     * toJsonObjectTouch.
     */
    public static JSONArray toJsonArrayTouch(ArrayList<ProductModels> mProducts) {
        JSONArray jsonArray = new JSONArray();

        if (mProducts != null) {
            for (ProductModels models : mProducts) {

                jsonArray.put(models.toJsonObjectTouch());
            }
        }
        return jsonArray;
    }

    /**
     * Same id, supply_type, price and create_user rules as toJsonObject, but no contract_id is
     * sent, and each count goes with its old value for the edited order.
     */
    private JSONObject toJsonObjectTouch() {
        JSONObject json = new JSONObject();
        try {

            if (isProduct()) {
                json.put("product_id", getId());

            }else if (isSale()==1){
                json.put("product_promotion_id", getId());

            }else if (isSale()==2){
                json.put("promotion_id", getId());


            }

            json.put("supply_type", 0);


            // With number 5, send 1, cNumber 3 and cSend 0, this gives product_count 5.0,
            // old_product_count 3, gift_count 1.0 and old_gift_count 0.
            if (isSale() == 1) {


                json.put("product_count", getNumber());
                json.put("old_product_count", getcNumber());
                json.put("gift_count", getSend());

                json.put("old_gift_count", getcSend());


            }

            else if (isSale()==2){
                // A bundle line has only the count and its old value; send and cSend are not sent.
                json.put("promotion_count", getNumber());

                json.put("old_promotion_count", getcNumber());

            }

            if (getPrice() == null ||getPrice().equals("null")) {
                json.put("product_price", 0);
            } else {
                json.put("product_price", getPrice());
            }



            //create_user
            json.put("create_user", 0);
        } catch (Exception e) {

        }

        return json;
    }

}
