/*
 * Read-only point row with a name, an address and a time string.
 * BranchAtmosphereItemReportCustomer extends it without change, so field edits here affect both
 * classes.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

import java.io.Serializable;

public class BranchAtmosphereReportCustomer implements Serializable {
    private String point_name;
    private String address;
    private String time;

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
