/*
 * Holds one send_code and a list of per-product rows. Each row is a DeliveryProduct with its own
 * date, point, warehouse, product, count, money and sale_type values. The outer class only stores
 * and returns these values and never computes, checks or links them, so the item's send_code and
 * each row's send_code are kept separately and can differ.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryItem implements Serializable {
    private long send_code;
    /**
     * Null until setList is called. The getter returns this same list object, so any change a
     * caller makes to it is seen by the item.
     */
    private ArrayList<DeliveryProduct> list;

    public long getSend_code() {
        return send_code;
    }

    public void setSend_code(long send_code) {
        this.send_code = send_code;
    }

    public ArrayList<DeliveryProduct> getList() {
        return list;
    }

    public void setList(ArrayList<DeliveryProduct> list) {
        this.list = list;
    }

    /**
     * Not static, so each row belongs to an enclosing DeliveryItem and is created as item.new
     * DeliveryProduct(). Serializing a row also writes out that enclosing item.
     */
    public class DeliveryProduct implements Serializable {

        private String send_date;
        private long send_code;
        private String point_name;
        private String warehouse;
        private String product_name;
        private int send_count;
        private double money;
        private int sale_type;

        public String getSend_date() {
            return send_date;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }

        public long getSend_code() {
            return send_code;
        }

        public void setSend_code(long send_code) {
            this.send_code = send_code;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getSend_count() {
            return send_count;
        }

        public void setSend_count(int send_count) {
            this.send_count = send_count;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getSale_type() {
            return sale_type;
        }

        public void setSale_type(int sale_type) {
            this.sale_type = sale_type;
        }
    }
}
