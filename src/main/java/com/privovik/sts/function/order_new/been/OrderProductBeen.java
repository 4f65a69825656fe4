/*
 * Holds fields for a bought product and a given product: their ids, counts and names, plus id and
 * order_give_item_id. Its only constructor takes the give product's id and name, so every other
 * field starts at 0 or null and must be filled through setters.
 */
package com.privovik.sts.function.order_new.been;

public class OrderProductBeen {

    private int id;
    private int order_give_item_id;

    private int buy_product_id;
    /**
     * buy_num and give_num are ints, so counts here are whole numbers, unlike the double counts in
     * OrderListFragmentBeen.
     */
    private int buy_num;
    private int give_product_id;
    private int give_num;
    private String buy_product_name; // 产品名称

    /**
     * Declaring this constructor removes the implicit no-arg one, so new OrderProductBeen() does
     * not compile.
     */
    public OrderProductBeen(int give_product_id, String give_product_name) {
        this.give_product_id = give_product_id;
        this.give_product_name = give_product_name;
    }

    private String give_product_name;

    public int getOrder_give_item_id() {
        return order_give_item_id;
    }

    public void setOrder_give_item_id(int order_give_item_id) {
        this.order_give_item_id = order_give_item_id;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuy_product_id() {
        return buy_product_id;
    }

    public void setBuy_product_id(int buy_product_id) {
        this.buy_product_id = buy_product_id;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public String getBuy_product_name() {
        return buy_product_name;
    }

    public void setBuy_product_name(String buy_product_name) {
        this.buy_product_name = buy_product_name;
    }

    public String getGive_product_name() {
        return give_product_name;
    }

    public void setGive_product_name(String give_product_name) {
        this.give_product_name = give_product_name;
    }
}
