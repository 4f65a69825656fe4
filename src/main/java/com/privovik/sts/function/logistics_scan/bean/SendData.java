/*
 * A payload with setters only: the shipment id and a list of SendItemData lines, each holding a
 * product id, name, count and QR code.
 */
package com.privovik.sts.function.logistics_scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SendData implements Serializable {
    private long id;
    private ArrayList<SendItemData> itemList;

    public void setId(long id) {
        this.id = id;
    }

    public void setItemList(ArrayList<SendItemData> itemList) {
        this.itemList = itemList;
    }

    /**
     * An inner, non-static class. Each instance must be created from a SendData instance
     * (sendData.new SendItemData()) and keeps a reference to that outer object.
     */
    public class SendItemData implements Serializable {
        private long productId;
        private String productName;
        private int productCount;
        private String qrCode;

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
