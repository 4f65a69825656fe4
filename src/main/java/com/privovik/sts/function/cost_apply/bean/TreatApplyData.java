/*
 * Serializable record for one treat-apply entry: amount, head count, per-head figure, meal and
 * creation times, a typed address, a located address with coordinates, a workflow state and a list
 * of detail rows. Every field is reached only through a plain getter and setter, with no
 * validation and no derived values. Unset numbers therefore read as 0 or 0.0, and unset references
 * as null.
 */
package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TreatApplyData implements Serializable {

    private double apply_amount;

    /**
     * Null until set. The getter returns the stored reference, so edits through it change this
     * object.
     */
    private ArrayList<TreatDetailData> apply_detial_str;

    private String createTime;

    private String eatTime;

    private long id;

    private int joinNumber;

    /**
     * Latitude and longitude both read 0.0 until set, so a location at 0.0, 0.0 cannot be told
     * apart from one never set.
     */
    private double latitude;

    private String locationAddress;

    private double longitude;

    /**
     * Stored on its own; nothing here derives it from apply_amount and joinNumber, so whoever sets
     * the three keeps them consistent.
     */
    private double perCapita;

    private int wf_state;

    private String writeAddress;

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    public ArrayList<TreatDetailData> getApply_detial_str() {
        return apply_detial_str;
    }

    public void setApply_detial_str(ArrayList<TreatDetailData> apply_detial_str) {
        this.apply_detial_str = apply_detial_str;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEatTime() {
        return eatTime;
    }

    public void setEatTime(String eatTime) {
        this.eatTime = eatTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public double getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(double perCapita) {
        this.perCapita = perCapita;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }
}
