/*
 * Serializable data holder for one visit record, with plain getters and setters and no logic. It
 * keeps an address pair with coordinates, three photo lists, a sign time kept as a string, and the
 * user's id and name. VisitListAdapter reads sign_time and location_address from it to fill a row.
 */
package com.privovik.sts.function.home_clock.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitClockData implements Serializable {

    private long                  id;
    /**
     * The three photo lists may be null when never set; serialization needs every Attachment in
     * them to be Serializable.
     */
    private ArrayList<Attachment> group_photo;    //合照
    /**
     * Shown as-is as the row's address text in VisitListAdapter.
     */
    private String                location_address;//实际地址信息
    private String                sign_address;
    /**
     * Primitive, so an unset coordinate reads as 0.0 rather than null.
     */
    private double                location_gpsx;                // 经度
    private double                location_gpsy;                // 纬度
    private ArrayList<Attachment> shop_in; //门店内
    private ArrayList<Attachment> shop_out; //门店外
    /**
     * VisitListAdapter passes this string to TimeUtil.stringToDate, so it must be in a form that
     * method accepts.
     */
    private String                sign_time;
    private long                  user_id;
    private String                user_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored list, not a copy; the same holds for shop_in and shop_out.
     */
    public ArrayList<Attachment> getGroup_photo() {
        return group_photo;
    }

    public void setGroup_photo(ArrayList<Attachment> group_photo) {
        this.group_photo = group_photo;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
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

    public ArrayList<Attachment> getShop_in() {
        return shop_in;
    }

    public void setShop_in(ArrayList<Attachment> shop_in) {
        this.shop_in = shop_in;
    }

    public ArrayList<Attachment> getShop_out() {
        return shop_out;
    }

    public void setShop_out(ArrayList<Attachment> shop_out) {
        this.shop_out = shop_out;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
