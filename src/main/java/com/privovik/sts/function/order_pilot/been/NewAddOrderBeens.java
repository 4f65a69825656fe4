/*
 * Carries one order line as a mutable bean, with a getter and setter per field and no validation.
 * It holds product id, name, quantity, specification count, validity time and price, plus gift
 * product id, name and quantity. It also holds gift item and contract ids, unit, sale and order
 * settings, tag, a memo and one Attachment. Number fields read 0, and the String and Attachment
 * fields read null, until their setters run. Unlike DotStockData and DotChildItemData in the same
 * package, it does not implement Serializable.
 */
package com.privovik.sts.function.order_pilot.been;

import com.privovik.sts.model.Attachment;

/**
 * 订单条目数据
 */
public class NewAddOrderBeens {
    /**
     * 附件-attachments
     */
    private Attachment attachments;

    /**
     * sup is declared after these accessors, which Java allows for fields used inside methods;
     * like the other int fields it reads 0 until set.
     */
    public int getSup() {
        return sup;
    }

    public void setSup(int sup) {
        this.sup = sup;
    }

    /**
     * 是否主库存-sup
     */
    private int sup;

    /**
     * A single Attachment object, not a list; null until setAttachments runs.
     */
    public Attachment getAttachments() {
        return attachments;
    }

    public void setAttachments(Attachment attachments) {
        this.attachments = attachments;
    }

    /**
     * 厂家名称
     */
    private String supply_name;

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    /**
     * 销售方式-sale_type
     */
    private int sale_type;

    /**
     * sale_type, is_what, control_pick and unit are stored as raw ints with no range check, so any
     * value passed in is kept as is.
     */
    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    /**
     * 备注-memo
     */
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 单位-unit
     */
    private int unit;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * 类型-is_what
     */
    private int is_what;

    public int getIs_what() {
        return is_what;
    }

    public void setIs_what(int is_what) {
        this.is_what = is_what;
    }

    /**
     * 下单方式-control_pick
     */
    private int control_pick;

    public int getControl_pick() {
        return control_pick;
    }

    public void setControl_pick(int control_pick) {
        this.control_pick = control_pick;
    }


    /**
     * 产品规格-money_num
     */
    private int money_num;

    /**
     * money_num is an int count, while the quantities product_num and give_num and the price are
     * doubles.
     */
    public int getMoney_num() {
        return money_num;
    }

    public void setMoney_num(int money_num) {
        this.money_num = money_num;
    }

    /**
     * 赠品条目id-order_give_item_id
     */
    private int order_give_item_id;

    /**
     * The int ids default to 0, so an id reads 0 both when it was never set and when it was set to
     * 0.
     */
    public int getOrder_give_item_id() {
        return order_give_item_id;
    }

    public void setOrder_give_item_id(int order_give_item_id) {
        this.order_give_item_id = order_give_item_id;
    }

    /**
     * 协议id-contract_id
     */
    private int contract_id;

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * 赠品id-give_product_id
     */
    private int give_product_id;

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    /**
     * 赠品名称-give_product_name
     */
    private String give_product_name;

    public String getGive_product_name() {
        return give_product_name;
    }

    public void setGive_product_name(String give_product_name) {
        this.give_product_name = give_product_name;
    }

    /**
     * 赠品数量-give_num
     */
    private double give_num;

    public double getGive_num() {
        return give_num;
    }

    public void setGive_num(double give_num) {
        this.give_num = give_num;
    }

    /**
     * no_num
     */
    private int no_num;


    public int getNo_num() {
        return no_num;
    }

    public void setNo_num(int no_num) {
        this.no_num = no_num;
    }


    /**
     * 有效时间-product_time
     */
    private String product_time;

    /**
     * product_time is kept as a String exactly as given; nothing here parses or checks it.
     */
    public String getProduct_time() {
        return product_time;
    }

    public void setProduct_time(String product_time) {
        this.product_time = product_time;
    }


    /**
     * 产品数量-product_num
     */
    private double product_num;

    public double getProduct_num() {
        return product_num;
    }

    public void setProduct_num(double product_num) {
        this.product_num = product_num;
    }

    /**
     * 标签-tag
     */
    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * 产品名字-product_name
     */
    private String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }


    /**
     * 产品id-product_id
     */
    private int product_id;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * 价格
     */
    private double price;

    /**
     * price is held apart from the quantities; this class computes no line total from price and
     * product_num.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
