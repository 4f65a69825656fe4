/*
 * Serializable holder of the attendance rules with one getter and setter per field and no checks,
 * so the times and the day list stay unparsed strings for callers to interpret.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Mobile attendance settings of the user: the allowed time window, the work hours ("HH:mm"),
 * the work days ("1,2,3,4,5") and whether the phone's IMEI is bound (is_imei).
 */
public class MobileSet implements Serializable {
    /**
     * start_time and end_time bound the allowed window, separate from the work hours below; both
     * pairs are plain strings.
     */
    private String start_time;
    private String end_time;
    private String work_start_time;
    private String work_end_time;
    /**
     * Named word_days, as are getWord_days and setWord_days.
     */
    private String word_days;
    /**
     * An int flag rather than a boolean; 0 when unset.
     */
    private int is_imei;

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

    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    public String getWork_end_time() {
        return work_end_time;
    }

    public void setWork_end_time(String work_end_time) {
        this.work_end_time = work_end_time;
    }

    public String getWord_days() {
        return word_days;
    }

    public void setWord_days(String word_days) {
        this.word_days = word_days;
    }

    public int getIs_imei() {
        return is_imei;
    }

    public void setIs_imei(int is_imei) {
        this.is_imei = is_imei;
    }
}
