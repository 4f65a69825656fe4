/*
 * Read-only customer point row with id, name and address. create_date and send_date stay strings,
 * so any comparison of them needs parsing first.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class SalesBackReportCustomer implements Serializable {
    private int point_id;
    private String point_name;
    private String address;
    private String create_date;
    private String send_date;

    public int getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getSend_date() {
        return send_date;
    }
}
