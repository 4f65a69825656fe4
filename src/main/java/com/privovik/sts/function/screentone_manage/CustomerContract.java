/*
 * Holds one customer contract: a period given as start and end time strings, an item_type code, a
 * final amount, a task measure and free-text content. Every field has both a getter and a setter,
 * so the object can be built or edited on the client as well as read.
 */
package com.privovik.sts.function.screentone_manage;

import java.io.Serializable;

/**
 * 客户的合同
 */
public class CustomerContract implements Serializable {
    /**
     * Start and end stay plain strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String start_time;
    private String end_time;
    private int item_type;
    private double final_amount;
    private double task_measure;
    private String content;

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

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public double getTask_measure() {
        return task_measure;
    }

    public void setTask_measure(double task_measure) {
        this.task_measure = task_measure;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
