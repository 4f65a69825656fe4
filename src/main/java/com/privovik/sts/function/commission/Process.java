/*
 * Holds one workflow entry, with its creator, process and table ids, table name, item name, memo,
 * day difference, read settings and the WfProcessSet node it belongs to. Every accessor stores or
 * returns the field as is, with no checks. CommissionAdapter reads the item name, table name, memo
 * and difference to fill a row.
 */
package com.privovik.sts.function.commission;

import java.io.Serializable;

/**
 * 待办与已办的属性
 */
public class Process implements Serializable {

    private long create_id;// 发起人ID

    private String create_name; // 发起人

    /**
     * Unset long ids read as 0.
     */
    private long wf_process_id;

    private long table_id;

    /**
     * CommissionAdapter switches on this value and skips the switch when it is null.
     */
    private String table_name;

    /**
     * Kept as a double; CommissionAdapter shows the today label only for exactly 0 and otherwise
     * rounds, so 2.6 shows as 3 days.
     */
    private double difference; // 差天数

    /**
     * Package-private, so code in this package can assign it without setWfProcessSet.
     */
    WfProcessSet wfProcessSet;

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public WfProcessSet getWfProcessSet() {
        return wfProcessSet;
    }

    public void setWfProcessSet(WfProcessSet wfProcessSet) {
        this.wfProcessSet = wfProcessSet;
    }

    /**
     * An int flag with no range check; it stays separate from only_read in WfProcessSet.
     */
    private int read_only;

    private String read_name;

    public int getRead_only() {
        return read_only;
    }

    public void setRead_only(int read_only) {
        this.read_only = read_only;
    }

    public String getRead_name() {
        return read_name;
    }

    public void setRead_name(String read_name) {
        this.read_name = read_name;
    }

    private String message; // 消息内容

    private String item_name;

    private String memo;

    /**
     * Starts at 0, the same value an int field gets without an initializer.
     */
    private int finish = 0;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public long getWf_process_id() {
        return wf_process_id;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public void setWf_process_id(long wf_process_id) {
        this.wf_process_id = wf_process_id;
    }

    public long getTable_id() {
        return table_id;
    }

    public void setTable_id(long table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreate_id() {
        return create_id;
    }

    public void setCreate_id(long create_id) {
        this.create_id = create_id;
    }
}
