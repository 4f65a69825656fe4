/*
 * Describes one row of a details list that links a reimbursement (id and title) to an apply record
 * (id and title), with a creation date, an int state and an amount. The date and the amount are
 * kept as Strings, so they are stored and returned exactly as set, with no parsing, formatting or
 * checking here.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class DetailsReport implements Serializable{
    private int reimbursement_id;
    private int apply_id;
    private String reimbursement_title;
    private String apply_title;
    private String create_date;
    /**
     * A bare int with no mapping to names in this class; an instance whose setter never ran
     * reports 0.
     */
    private int state;
    /**
     * Because the amount is text, any sum or sort by amount must parse it first, and a null or
     * non-numeric string passes through unchanged.
     */
    private String value;  //金额

    public String getValue() {
        return value;
    }

    public void setValue(String  value) {

        this.value = value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReimbursement_id() {
        return reimbursement_id;
    }

    public void setReimbursement_id(int reimbursement_id) {
        this.reimbursement_id = reimbursement_id;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public String getReimbursement_title() {
        return reimbursement_title;
    }

    public void setReimbursement_title(String reimbursement_title) {
        this.reimbursement_title = reimbursement_title;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
