/*
 * Gathers what was recorded at one visit point: its id and name, picture attachment lists,
 * product-count lists for display, inventory and stock, contract entries, and two time values. It
 * is Serializable, and its Product rows are a non-static inner class, so each row carries a
 * reference to the VisitInfo that created it and is written out along with it. Every list is null
 * until its setter is called, and the getters return the held list itself.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitInfo implements Serializable{
    private long point_id;
    private String point_name;
    private ArrayList<Attachment> forthePicture;
    private ArrayList<Attachment> displayPicture;
    private ArrayList<Product> displayMap;
    private ArrayList<Product> inventoryMap;
    private ArrayList<Attachment> inventoryPicture;
    private ArrayList<VisitContract> contractSituation;
    private ArrayList<Product> stockMessage;
    private String stockMessageTime;

    public ArrayList<Attachment> getInventoryPicture() {
        return inventoryPicture;
    }

    public void setInventoryPicture(ArrayList<Attachment> inventoryPicture) {
        this.inventoryPicture = inventoryPicture;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * time is a long and endDate a String, and nothing in this class converts between them; both
     * keep their defaults of 0 and null until set.
     */
    private long time;
    private String endDate;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public ArrayList<Attachment> getForthePicture() {
        return forthePicture;
    }

    public void setForthePicture(ArrayList<Attachment> forthePicture) {
        this.forthePicture = forthePicture;
    }

    public ArrayList<Attachment> getDisplayPicture() {
        return displayPicture;
    }

    public void setDisplayPicture(ArrayList<Attachment> displayPicture) {
        this.displayPicture = displayPicture;
    }

    public ArrayList<Product> getDisplayMap() {
        return displayMap;
    }

    public void setDisplayMap(ArrayList<Product> displayMap) {
        this.displayMap = displayMap;
    }

    public ArrayList<Product> getInventoryMap() {
        return inventoryMap;
    }

    public void setInventoryMap(ArrayList<Product> inventoryMap) {
        this.inventoryMap = inventoryMap;
    }

    public ArrayList<VisitContract> getContractSituation() {
        return contractSituation;
    }

    public void setContractSituation(ArrayList<VisitContract> contractSituation) {
        this.contractSituation = contractSituation;
    }

    public ArrayList<Product> getStockMessage() {
        return stockMessage;
    }

    public void setStockMessage(ArrayList<Product> stockMessage) {
        this.stockMessage = stockMessage;
    }

    public String getStockMessageTime() {
        return stockMessageTime;
    }

    public void setStockMessageTime(String stockMessageTime) {
        this.stockMessageTime = stockMessageTime;
    }

    /**
     * Unrelated to VisitContract.Product despite the same simple name; inside this class, Product
     * means this one. Because it is an inner class, rows are created with visitInfo.new Product().
     */
    public class Product implements Serializable{
        private String product_name;
        /**
         * Defaults to 0 until setCount is called.
         */
        private int count;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
