/*
 * Plain Serializable holder with a getter and setter per field and no checks, so whatever the
 * picker sets is kept as given. Nothing ties the names, the joined address and the indexes to one
 * another; the code that fills it must keep them in step.
 */
package com.privovik.sts.utils.bean;

import java.io.Serializable;

/**
 * Result of the province/city/district picker (AddressUtil): the picked positions, the names
 * (empty for a 不限 level), the joined address "省-市-区" and the id of the deepest real choice.
 */
public class ProvinceData implements Serializable {
    /**
     * Positions within the province, city and district lists; as ints they read 0 until set.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;
    /**
     * Names and the joined address stay null until their setters run.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String allAddress;
    /**
     * Id as a long, 0 until setAreaId is called.
     */
    private long areaId;

    public int getProvinceIndex() {
        return provinceIndex;
    }

    public void setProvinceIndex(int provinceIndex) {
        this.provinceIndex = provinceIndex;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }
}
