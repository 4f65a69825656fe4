/*
 * Holds one record of the to-be-received list with its nested line items, as read from a server
 * reply and shown in date groups. Every member is a plain value with a getter and setter and no
 * logic. The outer record carries header values such as code, create_time, point and stshouse
 * data, stock_money and the items list, and the nested ItemsBean holds per-product values. Many
 * fields are typed Object, so they keep whatever value the response parser produced, and callers
 * must check the runtime type before casting. Both classes implement Serializable so a record and
 * its items can be written with Java serialization.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;
import java.util.List;

/**
 * 待收货列表中数据内的数据类
 */

public class WaitReceivingGoodsListData implements Serializable {
    /**
     * Primitive int and double fields start at 0 and Object or String fields start at null, so a
     * zero or null read back here can mean either a real value or one that was never set.
     */
    private String code;
    private int create_id;
    private Object create_name;
    /**
     * The distribution list groups records by the first 10 characters of create_time using
     * substring, so a null value or one shorter than 10 characters throws when that list is built.
     */
    private String create_time;
    private Object driver;
    private Object driver_name;
    private Object freight;
    /**
     * id is stored as delivered; nothing here enforces uniqueness, and the distribution list does
     * not deduplicate records by it.
     */
    private int id;
    /**
     * is_double and is_stock are ints rather than booleans, so any integer can be stored and no
     * range is checked.
     */
    private int is_double;
    private int is_stock;
    private Object license_plate;
    private Object memo;
    private String modify_time;
    /**
     * order_code is Object while order_id is an int, so the two identifiers need different
     * handling and neither is derived from the other here.
     */
    private Object order_code;
    private int order_id;
    private Object order_state;
    private Object order_user_id;
    private int point_id;
    private String point_name;
    private Object point_type;
    private int salesman_id;
    private Object sap_num;
    private Object sap_num_sub;
    private Object send_address;
    private Object send_exception;
    private Object send_exception_sub;
    /**
     * stock_money is a double, so values built from sums of it can carry binary rounding error;
     * format it before display rather than testing it for exact equality.
     */
    private double stock_money;
    private Object stock_send_code;
    private String stshouse_name;
    private String stshouse_num;
    private Object supply_name;
    /**
     * table_type is an unchecked int like the other flag-style fields; any value is accepted.
     */
    private int table_type;
    private Object user_name;
    /**
     * items may be null if never set; for serialization to succeed the runtime List and every
     * element must be serializable, and ItemsBean is.
     */
    private List<ItemsBean> items;
    /**
     * isChecked is client-side selection state with no matching server value among the other
     * fields; it starts false and changes only through setChecked.
     */
    private boolean isChecked;

    /**
     * A boolean getter named isChecked paired with setChecked gives bean introspection a property
     * called checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public Object getCreate_name() {
        return create_name;
    }

    public void setCreate_name(Object create_name) {
        this.create_name = create_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getDriver() {
        return driver;
    }

    public void setDriver(Object driver) {
        this.driver = driver;
    }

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

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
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

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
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

    public Object getSap_num() {
        return sap_num;
    }

    public void setSap_num(Object sap_num) {
        this.sap_num = sap_num;
    }

    public Object getSap_num_sub() {
        return sap_num_sub;
    }

    public void setSap_num_sub(Object sap_num_sub) {
        this.sap_num_sub = sap_num_sub;
    }

    public Object getSend_address() {
        return send_address;
    }

    public void setSend_address(Object send_address) {
        this.send_address = send_address;
    }

    public Object getSend_exception() {
        return send_exception;
    }

    public void setSend_exception(Object send_exception) {
        this.send_exception = send_exception;
    }

    public Object getSend_exception_sub() {
        return send_exception_sub;
    }

    public void setSend_exception_sub(Object send_exception_sub) {
        this.send_exception_sub = send_exception_sub;
    }

    public double getStock_money() {
        return stock_money;
    }

    public void setStock_money(double stock_money) {
        this.stock_money = stock_money;
    }

    public Object getStock_send_code() {
        return stock_send_code;
    }

    public void setStock_send_code(Object stock_send_code) {
        this.stock_send_code = stock_send_code;
    }

    public String getStshouse_name() {
        return stshouse_name;
    }

    public void setStshouse_name(String stshouse_name) {
        this.stshouse_name = stshouse_name;
    }

    public String getStshouse_num() {
        return stshouse_num;
    }

    public void setStshouse_num(String stshouse_num) {
        this.stshouse_num = stshouse_num;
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

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this record.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Being a static nested class, ItemsBean holds no hidden reference to an outer record, so each
     * item can be created and serialized on its own.
     */
    public static class ItemsBean implements Serializable {
        private Object apply_item_id;
        private Object bottle_codes;
        private Object box_codes;
        /**
         * code here is Object while the outer record's code is String, so the same key can carry
         * different types at the two levels and needs a cast here.
         */
        private Object code;
        private int create_id;
        private String create_time;
        /**
         * hPrice and salePrice are Object while price is double, so only price can be used as a
         * number without a type check.
         */
        private Object hPrice;
        private int id;
        private int is_order_item;
        private int is_product;
        private int is_promotion;
        private Object orderItemRemark;
        private Object order_item_id;
        /**
         * order_item_idd is an int kept apart from the Object-typed order_item_id; this class
         * never links the two.
         */
        private int order_item_idd;
        private int order_user_id;
        private double price;
        private int product_id;
        private String product_name;
        private Object reimbursement_item_id;
        private Object salePrice;
        private int sapItemNum;
        private int send_id;
        /**
         * send_num is an int count and stock_money a double; neither is derived from price inside
         * the bean, so no total is computed here.
         */
        private int send_num;
        private double stock_money;
        /**
         * Unlike the outer record, stshouse_name and stshouse_num here are Object, so code that
         * reads both levels cannot treat them the same way.
         */
        private Object stshouse_name;
        private Object stshouse_num;
        private Object warehouse_name;
        private Object warehouse_num;
        /**
         * attachments uses a wildcard list, so its elements can only be read as Object and nothing
         * but null can be added through getAttachments.
         */
        private List<?> attachments;

        public Object getApply_item_id() {
            return apply_item_id;
        }

        public void setApply_item_id(Object apply_item_id) {
            this.apply_item_id = apply_item_id;
        }

        public Object getBottle_codes() {
            return bottle_codes;
        }

        public void setBottle_codes(Object bottle_codes) {
            this.bottle_codes = bottle_codes;
        }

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

        /**
         * The accessors capitalise the h, giving getHPrice and setHPrice; bean introspection then
         * reports a property named HPrice, not hPrice.
         */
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

        public int getIs_order_item() {
            return is_order_item;
        }

        public void setIs_order_item(int is_order_item) {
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

        public Object getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(Object order_item_id) {
            this.order_item_id = order_item_id;
        }

        public int getOrder_item_idd() {
            return order_item_idd;
        }

        public void setOrder_item_idd(int order_item_idd) {
            this.order_item_idd = order_item_idd;
        }

        public int getOrder_user_id() {
            return order_user_id;
        }

        public void setOrder_user_id(int order_user_id) {
            this.order_user_id = order_user_id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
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

        public Object getReimbursement_item_id() {
            return reimbursement_item_id;
        }

        public void setReimbursement_item_id(Object reimbursement_item_id) {
            this.reimbursement_item_id = reimbursement_item_id;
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

        public double getStock_money() {
            return stock_money;
        }

        public void setStock_money(double stock_money) {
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

        public Object getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(Object warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public Object getWarehouse_num() {
            return warehouse_num;
        }

        public void setWarehouse_num(Object warehouse_num) {
            this.warehouse_num = warehouse_num;
        }

        /**
         * Returns the stored wildcard list itself, so callers see its elements only as Object.
         */
        public List<?> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<?> attachments) {
            this.attachments = attachments;
        }
    }
}
