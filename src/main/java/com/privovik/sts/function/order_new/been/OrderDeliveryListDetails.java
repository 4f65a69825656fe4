/*
 * Holds one delivery record: header strings, a total stock_money, a list of the nested Items rows
 * and a list of LogisticsData entries. Values enter only through setters and leave through
 * getters. Nothing is computed or checked, so the header stock_money is never derived from the
 * items' own stock_money values. Until a setter runs, strings and lists are null and stock_money
 * is 0.0.
 */
package com.privovik.sts.function.order_new.been;

import java.util.ArrayList;

public class OrderDeliveryListDetails {

    private String ex_comp;
    private String ex_number;
    private String supply_name;
    private String point_name;//收货门店
    private String create_name;//制单
    private String memo;//备注
    private double stock_money;//总出库金额
    /**
     * The lists are kept by reference: setItems and setLogistics store the caller's list, and the
     * getters hand back that same list, so adding to it changes this object.
     */
    private ArrayList<Items> items;
    private ArrayList<LogisticsData> logistics;
    private String order_code;




    public String getEx_comp() {
        return ex_comp;
    }

    public void setEx_comp(String ex_comp) {
        this.ex_comp = ex_comp;
    }

    public String getEx_number() {
        return ex_number;
    }

    public void setEx_number(String ex_number) {
        this.ex_number = ex_number;
    }


    public ArrayList<LogisticsData> getLogistics() {
        return logistics;
    }

    public void setLogistics(ArrayList<LogisticsData> logistics) {
        this.logistics = logistics;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }





    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getStock_money() {
        return stock_money;
    }

    public void setStock_money(double stock_money) {
        this.stock_money = stock_money;
    }

    /**
     * Returns null if setItems was never called, so a caller that iterates must check for null
     * first.
     */
    public ArrayList<Items> getItems() {
        return items;
    }

    public void setItems(ArrayList<Items> items) {
        this.items = items;
    }

    /**
     * Static nested class, so an Items row can be created without an outer
     * OrderDeliveryListDetails; it has only the implicit no-arg constructor and is filled through
     * setters.
     */
    public static class Items {
        /**
         * id : 条目id
         * price : 产品价格
         * send_num : 产品发货数量
         * product_name : 产品名称
         * stock_money : 该条条目下出库总金额
         * create_time : 条目时间
         */

        private int id;
        /**
         * Row stock_money is stored as given and is not computed from price times send_num; for
         * example, price 2.5 and send_num 4 do not by themselves make it 10.0.
         */
        private double price;
        /**
         * send_num is a double, so fractional quantities such as 1.5 are kept as is.
         */
        private double send_num;
        private String product_name;
        private double stock_money;
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSend_num() {
            return send_num;
        }

        public void setSend_num(double send_num) {
            this.send_num = send_num;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getStock_money() {
            return stock_money;
        }

        public void setStock_money(double stock_money) {
            this.stock_money = stock_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
