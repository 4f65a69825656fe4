/*
 * Serializable record for one judge-apply list entry, kept in private fields behind plain getters
 * and setters with no checks. Unset fields stay null, 0 or 0.0. JudgeApplyFragment collects these
 * from the paged list response. When a row is tapped it forwards getWf_state as "state" and getId
 * as "id" to the detail screen.
 */
package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JudgeData implements Serializable {

    private String create_time;

    private String area;
    private String province;
    private String city;
    /**
     * Defaults to 0 until set and is stored exactly as given.
     */
    private long group_id;
    private String send_address;
    /**
     * Null until setBackup_title is called. The getter returns the stored reference, so changes
     * made through it reach this object.
     */
    private ArrayList<JudgeProductData> backup_title;

    private long id;

    /**
     * Read by JudgeApplyFragment and passed on unchanged as the "state" extra; nothing here
     * restricts its range.
     */
    private int wf_state;

    private double apply_amount;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getSend_address() {
        return send_address;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public ArrayList<JudgeProductData> getBackup_title() {
        return backup_title;
    }

    public void setBackup_title(ArrayList<JudgeProductData> backup_title) {
        this.backup_title = backup_title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }
}
