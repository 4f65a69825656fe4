/*
 * Holds a bank name, a bank number and a bank_name_item string as plain properties with no checks,
 * so any of them may be null. It is Serializable without a declared serialVersionUID, so changing
 * its fields changes the computed one.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

public class BankData implements Serializable {
    private String bank_name;
    private String bank_num;
    private String bank_name_item;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_name_item() {
        return bank_name_item;
    }

    public void setBank_name_item(String bank_name_item) {
        this.bank_name_item = bank_name_item;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }
}
