/*
 * Holds one send-out record and its nested ItemsBean entries as a mutable bean with a getter and
 * setter for each field; no method computes or checks anything. The top-level fields describe the
 * record, and the entries are attached through setItems and read back through getItems. Many
 * fields are typed Object, so whoever fills them decides the runtime type, and whoever reads them
 * must check it before casting. The outer and nested classes both implement Serializable, so a
 * record and its list can go through Java serialization, provided every value placed in an Object
 * field is itself serializable.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at its Java default (null, 0 or 0.0) until a setter runs, and no constructor
 * is declared, so only the implicit no-argument one exists.
 */
public class SendOutGoodsInfoData implements Serializable{
    private String code;
    /**
     * Primitive int fields such as this one default to 0, so a record that was never given a value
     * cannot be told apart from one holding a real 0.
     */
    private int create_id;
    private String create_name;
    private String create_time;
    /**
     * Declared Object rather than String, so any value type can be stored here; to read it as
     * text, check with instanceof first, or note that String.valueOf turns a null into the four
     * letters "null".
     */
    private Object driver_name;
    private Object freight;
    private int id;
    /**
     * An int, not a boolean: nothing here limits it to 0 and 1, so callers comparing it must
     * handle any other number.
     */
    private int is_double;
    private Object license_plate;
    private Object memo;
    private String modify_time;
    private Object order_code;
    private int order_id;
    /**
     * Like the other Object fields, the runtime type is set only by whatever code calls the
     * setter, so a cast on the getter's result can throw ClassCastException.
     */
    private Object order_state;
    private Object order_user_id;
    private Object point_id;
    private Object point_name;
    private Object point_type;
    private int salesman_id;
    private String sap_num;
    private String sap_num_sub;
    private Object send_address;
    private String send_exception;
    private String send_exception_sub;
    /**
     * A primitive double defaulting to 0.0, while ItemsBean's field of the same name is an Object,
     * so moving a value between them needs an explicit conversion.
     */
    private double stock_money;
    private String stock_send_code;
    private Object supply_name;
    private int table_type;
    private String user_name;
    /**
     * showDetail and is_stock are declared last among the scalar fields, but their accessors come
     * first; showDetail's accessors use camelCase while the rest use the snake_case field names.
     */
    private String showDetail;
    /**
     * Another int flag with no range check; it defaults to 0 when never set.
     */
    private int is_stock;

    /**
     * Returns the stored reference unchanged; null until setShowDetail is called.
     */
    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCreate_id() {
        return create_id;
    }

    public void setCreate_id(int create_id) {
        this.create_id = create_id;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns whatever object was stored, possibly null, with no conversion.
     */
    public Object getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(Object driver_name) {
        this.driver_name = driver_name;
    }

    public Object getFreight() {
        return freight;
    }

    public void setFreight(Object freight) {
        this.freight = freight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_double() {
        return is_double;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public Object getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(Object license_plate) {
        this.license_plate = license_plate;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getOrder_code() {
        return order_code;
    }

    public void setOrder_code(Object order_code) {
        this.order_code = order_code;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public Object getOrder_state() {
        return order_state;
    }

    public void setOrder_state(Object order_state) {
        this.order_state = order_state;
    }

    public Object getOrder_user_id() {
        return order_user_id;
    }

    public void setOrder_user_id(Object order_user_id) {
        this.order_user_id = order_user_id;
    }

    public Object getPoint_id() {
        return point_id;
    }

    public void setPoint_id(Object point_id) {
        this.point_id = point_id;
    }

    public Object getPoint_name() {
        return point_name;
    }

    public void setPoint_name(Object point_name) {
        this.point_name = point_name;
    }

    public Object getPoint_type() {
        return point_type;
    }

    public void setPoint_type(Object point_type) {
        this.point_type = point_type;
    }

    public int getSalesman_id() {
        return salesman_id;
    }

    public void setSalesman_id(int salesman_id) {
        this.salesman_id = salesman_id;
    }

    public String getSap_num() {
        return sap_num;
    }

    public void setSap_num(String sap_num) {
        this.sap_num = sap_num;
    }

    public String getSap_num_sub() {
        return sap_num_sub;
    }

    public void setSap_num_sub(String sap_num_sub) {
        this.sap_num_sub = sap_num_sub;
    }

    public Object getSend_address() {
        return send_address;
    }

    public void setSend_address(Object send_address) {
        this.send_address = send_address;
    }

    public String getSend_exception() {
        return send_exception;
    }

    public void setSend_exception(String send_exception) {
        this.send_exception = send_exception;
    }

    public String getSend_exception_sub() {
        return send_exception_sub;
    }

    public void setSend_exception_sub(String send_exception_sub) {
        this.send_exception_sub = send_exception_sub;
    }

    /**
     * Returns 0.0 when setStock_money was never called.
     */
    public double getStock_money() {
        return stock_money;
    }

    public void setStock_money(double stock_money) {
        this.stock_money = stock_money;
    }

    public String getStock_send_code() {
        return stock_send_code;
    }

    public void setStock_send_code(String stock_send_code) {
        this.stock_send_code = stock_send_code;
    }

    public Object getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(Object supply_name) {
        this.supply_name = supply_name;
    }

    public int getTable_type() {
        return table_type;
    }

    public void setTable_type(int table_type) {
        this.table_type = table_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Declared after the accessors above, but still an ordinary instance field; it stays null
     * until setItems runs, so callers iterating getItems() must check for null first.
     */
    private ArrayList<ItemsBean> items;

    /**
     * Returns the field itself, not a copy, so adding or removing entries through the result
     * changes this record's list.
     */
    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so the caller and this record
     * share one list from then on.
     */
    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static, so entries can be created without an outer record; it implements Serializable so
     * that the items list can be serialized together with its parent.
     */
    public static class ItemsBean implements Serializable{
        private Object box_codes;
        private Object code;
        private int create_id;
        private String create_time;
        /**
         * Declared Object, so it may hold any type; its accessors are spelled getHPrice and
         * setHPrice, with the first letter capitalised.
         */
        private Object hPrice;
        private int id;
        /**
         * A long, unlike the int flags beside it, so the full long range can be stored without
         * truncation.
         */
        private long is_order_item;
        private int is_product;
        private int is_promotion;
        private Object orderItemRemark;
        /**
         * order_item_id and order_item_idd are two separate long fields with their own accessors;
         * no code here copies one into the other or checks that they agree.
         */
        private long order_item_id;
        private long order_item_idd;
        private Object order_user_id;
        /**
         * A boxed Double that may be null; writing double p = getPrice() unboxes it and throws
         * NullPointerException when no price was set.
         */
        private Double price;
        private int product_id;
        private String product_name;
        private Object salePrice;
        /**
         * An int count or number defaulting to 0; nothing here ties it to send_num.
         */
        private int sapItemNum;
        private int send_id;
        /**
         * A primitive int, so an unset value reads as 0 rather than null.
         */
        private int send_num;
        /**
         * Object here, unlike the double of the same name on the outer class; readers must check
         * its runtime type before using it as a number.
         */
        private Object stock_money;
        /**
         * stshouse_name and stshouse_num are Object fields kept apart from the String
         * warehouse_name and warehouse_num below; each pair has its own accessors.
         */
        private Object stshouse_name;
        private Object stshouse_num;
        private String warehouse_name;
        private String warehouse_num;

        public Object getBox_codes() {
            return box_codes;
        }

        public void setBox_codes(Object box_codes) {
            this.box_codes = box_codes;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getCreate_id() {
            return create_id;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getHPrice() {
            return hPrice;
        }

        public void setHPrice(Object hPrice) {
            this.hPrice = hPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getIs_order_item() {
            return is_order_item;
        }

        public void setIs_order_item(long is_order_item) {
            this.is_order_item = is_order_item;
        }

        public int getIs_product() {
            return is_product;
        }

        public void setIs_product(int is_product) {
            this.is_product = is_product;
        }

        public int getIs_promotion() {
            return is_promotion;
        }

        public void setIs_promotion(int is_promotion) {
            this.is_promotion = is_promotion;
        }

        public Object getOrderItemRemark() {
            return orderItemRemark;
        }

        public void setOrderItemRemark(Object orderItemRemark) {
            this.orderItemRemark = orderItemRemark;
        }

        public long getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(long order_item_id) {
            this.order_item_id = order_item_id;
        }

        public long getOrder_item_idd() {
            return order_item_idd;
        }

        public void setOrder_item_idd(long order_item_idd) {
            this.order_item_idd = order_item_idd;
        }

        public Object getOrder_user_id() {
            return order_user_id;
        }

        public void setOrder_user_id(Object order_user_id) {
            this.order_user_id = order_user_id;
        }

        /**
         * May return null; callers must test for null before any arithmetic.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public Object getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(Object salePrice) {
            this.salePrice = salePrice;
        }

        public int getSapItemNum() {
            return sapItemNum;
        }

        public void setSapItemNum(int sapItemNum) {
            this.sapItemNum = sapItemNum;
        }

        public int getSend_id() {
            return send_id;
        }

        public void setSend_id(int send_id) {
            this.send_id = send_id;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public Object getStock_money() {
            return stock_money;
        }

        public void setStock_money(Object stock_money) {
            this.stock_money = stock_money;
        }

        public Object getStshouse_name() {
            return stshouse_name;
        }

        public void setStshouse_name(Object stshouse_name) {
            this.stshouse_name = stshouse_name;
        }

        public Object getStshouse_num() {
            return stshouse_num;
        }

        public void setStshouse_num(Object stshouse_num) {
            this.stshouse_num = stshouse_num;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public String getWarehouse_num() {
            return warehouse_num;
        }

        public void setWarehouse_num(String warehouse_num) {
            this.warehouse_num = warehouse_num;
        }
    }
}
