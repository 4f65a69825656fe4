/*
 * A plain serializable holder for one location record: address, two text timestamps, x and y
 * coordinates as doubles, record and user ids as longs, a sign type code and a remaining-time
 * value. The class only stores and returns these fields, with no checks or conversion, so any
 * parsing or validation belongs to its callers.
 */
package com.privovik.sts.function.clocking_in;

import java.io.Serializable;

public class CheckworkLocus implements Serializable {
    private String address;
    private String get_time;
    /**
     * Coordinates are primitive doubles, so an unset record reads 0.0 and cannot be told apart
     * from a real zero coordinate.
     */
    private double gpsx;
    private double gpsy;
    private long id;
    private int sign_type;
    private String upload_time;
    private long user_id;
    /**
     * Typed as Object, so its runtime type is whatever the setter received; check it before
     * casting, and expect null when it was never set.
     */
    private Object remain_time;

    public Object getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(Object remain_time) {
        this.remain_time = remain_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
