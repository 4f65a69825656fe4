/*
 * Represents one reported payment entry with workflow state, point, bank, user and receipt details
 * plus two double amounts, all held as mutable fields with one getter and setter each. It
 * implements Serializable, so instances can go through Java serialization. It is also the element
 * type of the list held by ReportTheMoneyBack.
 */
package com.privovik.sts.function.back_payment.been;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, and both are themselves serializable, so default
 * serialization covers all fields without extra code.
 */
public class ReportMoneyBack implements Serializable {

    /**
     * wf_state and wf_submit are plain ints; this class attaches no meaning to their values and
     * does not limit their range.
     */
    private int wf_state;
    private int point_id;
    private int wf_submit;
    private double confirm_balance;
    private int receipts_type;
    private int bank_id;
    private int user_id;
    private String point_name;
    /**
     * need_receipt is an int rather than a boolean, so any int value may be stored in it; it
     * defaults to 0.
     */
    private int need_receipt;
    private int payment_type;
    private int point_type;
    private int id;
    /**
     * receipts_time is stored as free text; no date parsing happens here.
     */
    private String receipts_time;
    private String user_name;
    /**
     * money and confirm_balance are independent doubles; setting one never updates the other.
     */
    private double money;

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getNeed_receipt() {
        return need_receipt;
    }

    public void setNeed_receipt(int need_receipt) {
        this.need_receipt = need_receipt;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getReceipts_type() {
        return receipts_type;
    }

    public void setReceipts_type(int receipts_type) {
        this.receipts_type = receipts_type;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public double getConfirm_balance() {
        return confirm_balance;
    }

    public void setConfirm_balance(double confirm_balance) {
        this.confirm_balance = confirm_balance;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getReceipts_time() {
        return receipts_time;
    }

    public void setReceipts_time(String receipts_time) {
        this.receipts_time = receipts_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
