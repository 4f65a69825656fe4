/*
 * A shipment order as read from the server: its order code and time, receiver, source warehouse,
 * the products to ship, and the carrier. The carrier appears twice, as two flat strings and as an
 * ExpressInfo, and nothing here keeps the two in step.
 */
package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsData implements Serializable {
    private long id;
    private String orderCode;
    private String createTime;
    private String receiver;
    private String receiverMobile;
    private String receiverAddress;
    private String warehouseName;
    private String expressCompanyName;
    private String expressCode;
    /**
     * This is the only field with a setter. Code can attach or replace the carrier object after
     * loading, while expressCompanyName and expressCode keep their received values.
     */
    private ExpressInfo expressOrder;
    /**
     * Has no initializer, so this is null when nothing fills it.
     */
    private ArrayList<ScanProduct> productList;

    public long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public ExpressInfo getExpressOrder() {
        return expressOrder;
    }

    public void setExpressOrder(ExpressInfo expressOrder) {
        this.expressOrder = expressOrder;
    }

    public ArrayList<ScanProduct> getProductList() {
        return productList;
    }
}
