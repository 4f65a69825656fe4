package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;

/**
 * The carrier of a shipment: company name and waybill code.
 */
public class ExpressInfo implements Serializable {
    private String companyName;
    private String code;

    public ExpressInfo(String companyName, String code) {
        this.companyName = companyName;
        this.code = code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCode() {
        return code;
    }
}
