/*
 * Mutable holder for one contact entry with an int id, contact name, phone, duty, an is_main int
 * and an address, each reached through a plain getter and setter with no checks.
 */
package com.privovik.sts.function.order_new.been;

public class NewAddOrderAdress {

    private int id;
    private String contract_user_name;
    private String contract_phone;
    private String duty;
    /**
     * Stays 0 unless set. This class gives no meaning to any particular value.
     */
    private int is_main;
    private String contract_address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContract_user_name() {
        return contract_user_name;
    }

    public void setContract_user_name(String contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public String getContract_phone() {
        return contract_phone;
    }

    public void setContract_phone(String contract_phone) {
        this.contract_phone = contract_phone;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public String getContract_address() {
        return contract_address;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }
}
