/*
 * Serializable holder for a contract: long ids, a contract code, three money amounts as doubles, a
 * memo and its list of contract items.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;
import java.util.ArrayList;

public class OAContractProduct implements Serializable {

    private long id;
    private long point_id;
    private String contract_code;
    private double final_amount;
    private double first_money;
    private double bond_money;
    private String memo;

    /**
     * Null until set. The getter and setter pass the list by reference, so changes through either
     * side are shared. Serialization also needs the items to be serializable.
     */
    private ArrayList<OAContractProductItem> oaContractItems;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public double getBond_money() {
        return bond_money;
    }

    public void setBond_money(double bond_money) {
        this.bond_money = bond_money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getFirst_money() {
        return first_money;
    }

    public void setFirst_money(double first_money) {
        this.first_money = first_money;
    }

    public ArrayList<OAContractProductItem> getOaContractItems() {
        return oaContractItems;
    }

    public void setOaContractItems(ArrayList<OAContractProductItem> oaContractItems) {
        this.oaContractItems = oaContractItems;
    }
}
