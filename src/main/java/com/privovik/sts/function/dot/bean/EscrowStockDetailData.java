/*
 * Holds the detail of one stock order for a point: identifiers, creator and times, transport
 * fields such as driver and license plate, state and exception fields, warehouse and supplier
 * fields, and a list of item records. Each field has a getter returning the stored value and a
 * setter replacing it, with nothing derived or validated. Most fields are typed Object and the
 * rest are String, int, long or a list, so values are kept exactly as supplied.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without a declared serialVersionUID, any change to the field list changes the computed one and
 * breaks reading instances serialized before the change.
 */
public class EscrowStockDetailData implements Serializable {
   //订单编号
    private String code;
    private Object create_id;
    private Object create_name;
    /**
     * create_time is a plain String with no parsing, while modify_time is Object, so code
     * comparing the two must convert both itself.
     */
    private String create_time;
    private Object driver;
    private Object driver_name;
    private Object freight;
    private int id;
    /**
     * is_double and is_stock are Object rather than boolean, so a flag may be null and its other
     * forms depend entirely on what the setter was given.
     */
    private Object is_double;
    private Object is_stock;
    private Object license_plate;
    private Object memo;
    private Object modify_time;
    private Object order_code;
    /**
     * order_id is a long, order_code is an untyped Object and code is a separate String; none of
     * them is derived from another here.
     */
    private long order_id;
    private Object order_state;
    /**
     * order_type and supply_type are int and read 0 when never set, which cannot be told apart
     * from an explicit 0.
     */
    private int order_type;
    private Object order_user_id;
    /**
     * point_id is a long while id and supply_id are int.
     */
    private long point_id;
    //点位名称
    private String point_name;
    private Object point_type;
    private Object salesman_id;
    private Object sap_num;
    private Object sap_num_sub;
    private Object send_address;
    private Object send_exception;
    private Object send_exception_sub;
    /**
     * stock_money is Object, so an amount is held in whatever form was set and needs an explicit
     * conversion before any arithmetic.
     */
    private Object stock_money;
    private Object stock_send_code;
    private Object stshouse_name;
    private Object stshouse_num;
    private int supply_id;
    private Object supply_name;
    private int supply_type;
    private Object table_type;
    private Object user_name;
    /**
     * Null until setItems is called; getItems hands back this same list, so edits through it
     * change this record.
     */
    private ArrayList<EscrowStockListItemProductData> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getCreate_id() {
        return create_id;
    }

    public void setCreate_id(Object create_id) {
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

    public Object getIs_double() {
        return is_double;
    }

    public void setIs_double(Object is_double) {
        this.is_double = is_double;
    }

    public Object getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(Object is_stock) {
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

    public Object getModify_time() {
        return modify_time;
    }

    public void setModify_time(Object modify_time) {
        this.modify_time = modify_time;
    }

    public Object getOrder_code() {
        return order_code;
    }

    public void setOrder_code(Object order_code) {
        this.order_code = order_code;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    /**
     * order_state is Object, so reading a state code needs a null check and a cast by the caller.
     */
    public Object getOrder_state() {
        return order_state;
    }

    public void setOrder_state(Object order_state) {
        this.order_state = order_state;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public Object getOrder_user_id() {
        return order_user_id;
    }

    public void setOrder_user_id(Object order_user_id) {
        this.order_user_id = order_user_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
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

    public Object getSalesman_id() {
        return salesman_id;
    }

    public void setSalesman_id(Object salesman_id) {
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

    /**
     * send_exception and send_exception_sub are separate untyped values, each set on its own;
     * setting one leaves the other unchanged.
     */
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

    public Object getStock_money() {
        return stock_money;
    }

    public void setStock_money(Object stock_money) {
        this.stock_money = stock_money;
    }

    public Object getStock_send_code() {
        return stock_send_code;
    }

    public void setStock_send_code(Object stock_send_code) {
        this.stock_send_code = stock_send_code;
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

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    /**
     * supply_name is Object while supply_id and supply_type are int, so the name is the only
     * supplier field that can be null.
     */
    public Object getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(Object supply_name) {
        this.supply_name = supply_name;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public Object getTable_type() {
        return table_type;
    }

    public void setTable_type(Object table_type) {
        this.table_type = table_type;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public ArrayList<EscrowStockListItemProductData> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show through getItems.
     */
    public void setItems(ArrayList<EscrowStockListItemProductData> items) {
        this.items = items;
    }

}
