/*
 * Plain Serializable data holder with one getter and setter per field and no logic of its own. It
 * carries a signing address and the actual located address with its coordinates, and a start and
 * end time kept as strings. It also holds person and meal values, a list of item entries, a list
 * of photo attachments and a duration. Callers read and write the fields only through these
 * accessors.
 */
package com.privovik.sts.function.home_clock.bean;

import com.privovik.sts.function.approval.been.JudgeClockItemData;
import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：判断签到返回的数据
 */
public class JudgeClockData implements Serializable {

    private long id;
    private long user_id;
    private String sign_address;//签到地址
    private String location_address;//实际地址信息
    private double location_gpsx;                // 经度
    private double  location_gpsy;                // 纬度
    /**
     * Both times are kept as raw strings; any parsing is left to whoever reads them.
     */
    private String sign_start_time;             // 签到开始时间
    private String sign_end_time;               // 签到结束时间
    /**
     * A plain int, so an unset value reads as 0.
     */
    private int person_type;
    /**
     * Boxed, unlike the other numbers, so null can mean no count was given; unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer person_count;    //人数
    /**
     * Also boxed, so it can be null and must be checked before any arithmetic.
     */
    private Double meal_price;
    /**
     * Serializing this object also serializes every element of both lists, which fails with
     * NotSerializableException unless JudgeClockItemData and Attachment are Serializable.
     */
    private ArrayList<JudgeClockItemData> signJudgeItems; //附属项
    private ArrayList<Attachment> group_photo;    //合照
    /**
     * A primitive long, so an unset duration reads as 0.
     */
    private long continue_time; //签到时长

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public double getLocation_gpsx() {
        return location_gpsx;
    }

    public void setLocation_gpsx(double location_gpsx) {
        this.location_gpsx = location_gpsx;
    }

    public double getLocation_gpsy() {
        return location_gpsy;
    }

    public void setLocation_gpsy(double location_gpsy) {
        this.location_gpsy = location_gpsy;
    }

    public String getSign_start_time() {
        return sign_start_time;
    }

    public void setSign_start_time(String sign_start_time) {
        this.sign_start_time = sign_start_time;
    }

    public String getSign_end_time() {
        return sign_end_time;
    }

    public void setSign_end_time(String sign_end_time) {
        this.sign_end_time = sign_end_time;
    }

    public int getPerson_type() {
        return person_type;
    }

    public void setPerson_type(int person_type) {
        this.person_type = person_type;
    }

    public Integer getPerson_count() {
        return person_count;
    }

    public void setPerson_count(Integer person_count) {
        this.person_count = person_count;
    }

    public Double getMeal_price() {
        return meal_price;
    }

    public void setMeal_price(Double meal_price) {
        this.meal_price = meal_price;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object.
     */
    public ArrayList<JudgeClockItemData> getSignJudgeItems() {
        return signJudgeItems;
    }

    public void setSignJudgeItems(ArrayList<JudgeClockItemData> signJudgeItems) {
        this.signJudgeItems = signJudgeItems;
    }

    /**
     * Returns the stored list itself, as with getSignJudgeItems.
     */
    public ArrayList<Attachment> getGroup_photo() {
        return group_photo;
    }

    public void setGroup_photo(ArrayList<Attachment> group_photo) {
        this.group_photo = group_photo;
    }

    public long getContinue_time() {
        return continue_time;
    }

    public void setContinue_time(long continue_time) {
        this.continue_time = continue_time;
    }
}
