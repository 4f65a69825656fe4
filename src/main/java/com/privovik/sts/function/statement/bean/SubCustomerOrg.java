/*
 * Read-only customer point with an id, name and address; its date field is an int, not a string
 * like the create_date fields in the other report rows.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class SubCustomerOrg implements Serializable {
    private int point_id;
    private String point_name;
    private String address;
    private int date;

    public int getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public int getDate() {
        return date;
    }
}
