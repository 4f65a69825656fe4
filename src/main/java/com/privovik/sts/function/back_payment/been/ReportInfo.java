/*
 * Serializable record of one payment: point id and name, amount, a payment type and bank id, the
 * receipt time as text, a memo and attachments.
 */
package com.privovik.sts.function.back_payment.been;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一笔回款
 */
public class ReportInfo implements Serializable {
    private long point_id;
    private String point_name;
    /**
     * The amount is a double with no sign or range check, so zero and negative values are stored
     * as given.
     */
    private double money;
    /**
     * payment_type and bank_id have getters but no setters, so code that builds a ReportInfo
     * through setters leaves them at 0.
     */
    private int payment_type;
    private long bank_id;
    private String receipts_time;
    private String memo;
    /**
     * Null until set; getAttachments returns the stored list itself rather than a copy.
     */
    private ArrayList<Attachment> attachments;

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public long getBank_id() {
        return bank_id;
    }

    public String getReceipts_time() {
        return receipts_time;
    }

    public void setReceipts_time(String receipts_time) {
        this.receipts_time = receipts_time;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
