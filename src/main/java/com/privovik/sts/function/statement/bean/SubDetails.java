/*
 * Holds one detail record of a point: creation date, amount, point name and type, receive time and
 * type, and received id. It is a Serializable bean with a getter and setter per field. Dates stay
 * as unparsed strings.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class SubDetails implements Serializable {
    /**
     * Kept as raw text; a caller that orders or compares these dates must parse them first.
     */
    private String create_date;
    private double amount;
    private String point_name;
    /**
     * A bare int with no codes defined here, unlike the listed codes on ReturnStatement's
     * point_type.
     */
    private int point_type;
    private String receive_time;

    private String type_name;

    public int getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(int receive_type) {
        this.receive_type = receive_type;
    }

    public int getReceived_id() {
        return received_id;
    }

    public void setReceived_id(int received_id) {
        this.received_id = received_id;
    }

    /**
     * Declared after the accessors that use them, which Java allows; both default to 0 when never
     * set.
     */
    private int receive_type;
    private int received_id;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }
}
