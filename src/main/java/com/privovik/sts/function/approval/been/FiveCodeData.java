/*
 * Serializable detail record of a five-code contract, with plain setters and getters and no logic
 * between them. It holds the point and its parent point, the location, three money amounts, the
 * contract period, bank details, a memo, the electronic contract id, attachments and the list of
 * line items. Numbers are 0, and strings and lists are null, until they are set, so readers must
 * handle both.
 */
package com.privovik.sts.function.approval.been;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 五码合同详情
 */
public class FiveCodeData implements Serializable {
    /**
     * Id of the point this record is about; point_name holds its name.
     */
    private long point_id;
    private String point_name;
    private int agreement_point_type;//签约网点类型
    private int reg_type;
    /**
     * The parent point is kept as a separate id and name rather than as a nested object.
     */
    private long parent_point_id;
    private String parent_point_name;
    private String area_name;
    private String address_item;
    private double bond_money;//保证金
    /**
     * The amounts are doubles, so sums and comparisons of them are subject to floating-point
     * rounding.
     */
    private double contract_money;
    private double total_price;
    /**
     * The period is kept as strings, and nothing here parses or checks them.
     */
    private String start_date;
    private String end_date;
    private String bank_name;
    private String bank_account_name;
    /**
     * The account number is a String, so leading zeros and long digit runs are kept exactly.
     */
    private String bank_account_num;
    private String memo;
    private String sign_contract_id;//电子合同id
    /**
     * The attachments and line items are null until set, not empty lists.
     */
    private ArrayList<Attachment> attachments;
    private ArrayList<FiveCodeItemData> pointAgreeMentItemList;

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

    public int getAgreement_point_type() {
        return agreement_point_type;
    }

    public void setAgreement_point_type(int agreement_point_type) {
        this.agreement_point_type = agreement_point_type;
    }

    public int getReg_type() {
        return reg_type;
    }

    public void setReg_type(int reg_type) {
        this.reg_type = reg_type;
    }

    public long getParent_point_id() {
        return parent_point_id;
    }

    public void setParent_point_id(long parent_point_id) {
        this.parent_point_id = parent_point_id;
    }

    public String getParent_point_name() {
        return parent_point_name;
    }

    public void setParent_point_name(String parent_point_name) {
        this.parent_point_name = parent_point_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress_item() {
        return address_item;
    }

    public void setAddress_item(String address_item) {
        this.address_item = address_item;
    }

    public double getBond_money() {
        return bond_money;
    }

    public void setBond_money(double bond_money) {
        this.bond_money = bond_money;
    }

    public double getContract_money() {
        return contract_money;
    }

    public void setContract_money(double contract_money) {
        this.contract_money = contract_money;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_account_num() {
        return bank_account_num;
    }

    public void setBank_account_num(String bank_account_num) {
        this.bank_account_num = bank_account_num;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSign_contract_id() {
        return sign_contract_id;
    }

    public void setSign_contract_id(String sign_contract_id) {
        this.sign_contract_id = sign_contract_id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this record.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Returns the stored item list itself, which is null when none was set.
     */
    public ArrayList<FiveCodeItemData> getPointAgreeMentItemList() {
        return pointAgreeMentItemList;
    }

    /**
     * Stores the given list reference, so later changes by the caller show through.
     */
    public void setPointAgreeMentItemList(ArrayList<FiveCodeItemData> pointAgreeMentItemList) {
        this.pointAgreeMentItemList = pointAgreeMentItemList;
    }
}
