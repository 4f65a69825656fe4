package com.privovik.sts.function.contract.bean;

import java.io.Serializable;

/**
 * 费用合同
 */
public class ContractCost implements Serializable {
    private long id;
    private String start_time;
    private String end_time;
    private String address;//租赁地址
    private Integer unit;//合作单位id
    private String unit_name;
    private int pay_cycle;//付费周期（月）
    private String memo;
    private int wf_state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getPay_cycle() {
        return pay_cycle;
    }

    public void setPay_cycle(int pay_cycle) {
        this.pay_cycle = pay_cycle;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }
}
