/*
 * Read-only pair of an ex_number and a shipper name; because it is Serializable it can be put into
 * an Intent or a Bundle.
 */
package com.privovik.sts.function.scan_return.bean;

import java.io.Serializable;

public class LogisticsCode implements Serializable {
    private String ex_number;
    private String shipperName;

    public String getEx_number() {
        return ex_number;
    }

    public String getShipperName() {
        return shipperName;
    }
}
