/*
 * Describes one received payment record together with the pictures attached to it. The outer class
 * keeps the point name, a receipts report id, the receive time as a string, an amount and two
 * names. The nested static PictureBean holds one attachment's metadata, and the picture field ties
 * the two together as a list. All fields are plain mutable values with one getter and one setter
 * each, and none is checked or derived.
 */
package com.privovik.sts.function.back_payment.been;

import java.util.List;

public class MoneyBackDetails {

    private String point_name;

    private int receipts_report_id;
    /**
     * Kept as a string rather than a date type, so no format is enforced; whatever text is set
     * comes back unchanged.
     */
    private String receive_time;
    private double amount;
    private String receive_name;
    private String pay_name;
    /**
     * Null until setPicture is called. The setter keeps the caller's list reference and getPicture
     * hands the same reference back, so changes made through either side show up in the other.
     */
    private List<PictureBean> picture;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getReceipts_report_id() {
        return receipts_report_id;
    }

    public void setReceipts_report_id(int receipts_report_id) {
        this.receipts_report_id = receipts_report_id;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    /**
     * Static nested class, so a PictureBean can be created without an outer MoneyBackDetails
     * instance, as in new MoneyBackDetails.PictureBean().
     */
    public static class PictureBean {

        private int id;
        private String upload_time;
        private String file_name;
        private int att_type;
        /**
         * phone_type, version and user_name are typed Object, so they can hold a value of any
         * type; code reading them must check or cast before use, and each is null until set.
         */
        private Object phone_type;
        private String attr_url;
        /**
         * attr_size is an int, so it holds values only up to Integer.MAX_VALUE, 2147483647; this
         * class does not fix its unit.
         */
        private int attr_size;
        private String file_type;
        private int item_id;
        private String memo;
        private Object version;
        private Object user_name;
        /**
         * model, att_type, item_id and upload_user are ints that read 0 when never set.
         */
        private int model;
        private int upload_user;

        public int getAtt_type() {
            return att_type;
        }

        public void setAtt_type(int att_type) {
            this.att_type = att_type;
        }

        public int getAttr_size() {
            return attr_size;
        }

        public void setAttr_size(int attr_size) {
            this.attr_size = attr_size;
        }

        public String getAttr_url() {
            return attr_url;
        }

        public void setAttr_url(String attr_url) {
            this.attr_url = attr_url;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public Object getPhone_type() {
            return phone_type;
        }

        public void setPhone_type(Object phone_type) {
            this.phone_type = phone_type;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(String upload_time) {
            this.upload_time = upload_time;
        }

        public int getUpload_user() {
            return upload_user;
        }

        public void setUpload_user(int upload_user) {
            this.upload_user = upload_user;
        }

        public Object getUser_name() {
            return user_name;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }
    }
}
