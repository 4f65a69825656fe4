/*
 * Mutable, Serializable holder for one order line: product name, id, price and quantity, give
 * quantities, a contract id, and several int codes and flags. Seven constructors each fill a
 * different subset of fields. Everything a constructor skips keeps Java's default (0, 0.0 or
 * null), except isyou, which its initializer sets to false. Callers must therefore pick the
 * overload that sets the fields their later reads depend on.
 */
package com.privovik.sts.function.order_new.been;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;

public class NewAddOrderBeen implements Serializable {

    private String product_name;
    private int product_id;
    private double price;

    /**
     * product_num and give_num are doubles, while stock_num, no_num and money_num are ints. Any
     * conversion between them is left to callers.
     */
    private double product_num;
    private double give_num;
    private String product_time;
    /**
     * Set only by the four- and six-argument constructors or setTag; every other constructor
     * leaves it 0.
     */
    private int tag;

    public boolean isIsyou() {
        return isyou;
    }

    public void setIsyou(boolean isyou) {
        this.isyou = isyou;
    }

    //销售类型
    private int sale_type;
    private int is_what;

    private int unit;
    /**
     * The initializer runs for every constructor, so each instance starts false until setIsyou.
     */
    private boolean isyou = false;
    //合同订单编号
    private int contract_id;

    private int order_give_item_id;
    private int no_num;

    private String memo;

    private int stock_num;

    private int money_num;
    private String give_product_name;

    private int give_product_id;
    //是不是 自提
    private int control_pick;

    private int sup;
    /**
     * Java serialization of this object succeeds only if this value is null or itself
     * serializable.
     */
    private Attachment attachments;

    //供应商
    private String supply_name;

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public int getSup() {
        return sup;
    }

    public void setSup(int sup) {
        this.sup = sup;
    }

    public Attachment getAttachments() {
        return attachments;
    }

    public void setAttachments(Attachment attachments) {
        this.attachments = attachments;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getIs_what() {
        return is_what;
    }

    public void setIs_what(int is_what) {
        this.is_what = is_what;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public NewAddOrderBeen() {
    }

    /**
     * Sets contract_id and unit but leaves is_what, product_time and tag at 0 or null.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, double product_num, double give_num, int contract_id, int unit) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.product_num = product_num;
        this.give_num = give_num;
        this.contract_id = contract_id;
        this.unit = unit;
    }

    /**
     * The only overload setting contract_id, is_what and product_time together.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, double product_num, double give_num, int contract_id, int is_what, int unit, String product_time) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.product_num = product_num;
        this.give_num = give_num;
        this.contract_id = contract_id;
        this.is_what = is_what;
        this.unit = unit;
        this.product_time = product_time;
    }

    /**
     * Same as the seven-argument form without contract_id, which stays 0.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, double product_num, double give_num, int unit) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.product_num = product_num;
        this.give_num = give_num;
        this.unit = unit;
    }

    /**
     * Sets is_what and no_num. contract_id and product_time stay at their defaults.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, double product_num, double give_num, int is_what, int variatee_num, int no_num, int unit) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.product_num = product_num;
        this.give_num = give_num;
        this.is_what = is_what;
        this.unit = unit;
        this.no_num = no_num;
    }

    /**
     * Takes no quantities, so product_num and give_num stay 0.0. It is the only constructor that
     * sets control_pick and money_num.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, int is_what, int unit, int variatee_num, int no_num, int control_pick, int money_num) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.is_what = is_what;
        this.unit = unit;
        this.no_num = no_num;
        this.control_pick = control_pick;
        this.money_num = money_num;
    }


    /**
     * price stays 0.0 and unit stays 0, so these need setters if later read.
     */
    public NewAddOrderBeen(String product_name, int product_id, double product_num, int tag) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.product_num = product_num;
        this.tag = tag;
    }

    /**
     * Stores product_time, as the overload with is_what and unit does.
     */
    public NewAddOrderBeen(String product_name, int product_id, double price, double product_num, int tag, String product_time) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.price = price;
        this.product_num = product_num;
        this.tag = tag;
        this.product_time = product_time;
    }

    public int getControl_pick() {
        return control_pick;
    }

    public void setControl_pick(int control_pick) {
        this.control_pick = control_pick;
    }

    public int getMoney_num() {
        return money_num;
    }

    public void setMoney_num(int money_num) {
        this.money_num = money_num;
    }

    public int getOrder_give_item_id() {
        return order_give_item_id;
    }

    public void setOrder_give_item_id(int order_give_item_id) {
        this.order_give_item_id = order_give_item_id;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    public String getGive_product_name() {
        return give_product_name;
    }

    public void setGive_product_name(String give_product_name) {
        this.give_product_name = give_product_name;
    }

    public double getGive_num() {
        return give_num;
    }

    public void setGive_num(double give_num) {
        this.give_num = give_num;
    }

    public int getNo_num() {
        return no_num;
    }

    public void setNo_num(int no_num) {
        this.no_num = no_num;
    }

    public String getProduct_time() {
        return product_time;
    }

    public void setProduct_time(String product_time) {
        this.product_time = product_time;
    }

    public double getProduct_num() {
        return product_num;
    }

    public void setProduct_num(double product_num) {
        this.product_num = product_num;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
