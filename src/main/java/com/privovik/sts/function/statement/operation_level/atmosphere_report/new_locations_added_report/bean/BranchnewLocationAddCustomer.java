package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

public class BranchnewLocationAddCustomer implements Serializable {
    private String point_name;
    private String address;
    private String create_date;

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_date() {
        return create_date;
    }
}
