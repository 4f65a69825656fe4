/*
 * Mutable, serializable record for one input parameter, pairing a numeric code and a string value
 * with gdl_ fields and several untyped fields. The accessors only store and return values, with no
 * validation or derived values.
 */
package com.privovik.sts.model;

import java.io.Serializable;

public class InputParamsModel implements Serializable {

    private int code;
    /**
     * Starts as an empty string, so getValue returns non-null unless setValue(null) is called.
     */
    private String value="";

    /**
     * The Object-typed fields accept any value. When an instance is serialized, each must hold a
     * Serializable value or null, or writeObject throws NotSerializableException.
     */
    private Object count_sql;
    private String gdl_name;
    private int gdl_type;
    /**
     * Kept as a long, unlike the int code field, so identifiers beyond int range are not
     * truncated.
     */
    private long id;
    private Object memo;
    private Object ref_point_gdl_id;
    private int unit;
    private Object unit_config;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getCount_sql() {
        return count_sql;
    }

    public void setCount_sql(Object count_sql) {
        this.count_sql = count_sql;
    }

    public String getGdl_name() {
        return gdl_name;
    }

    public void setGdl_name(String gdl_name) {
        this.gdl_name = gdl_name;
    }

    public int getGdl_type() {
        return gdl_type;
    }

    public void setGdl_type(int gdl_type) {
        this.gdl_type = gdl_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getRef_point_gdl_id() {
        return ref_point_gdl_id;
    }

    public void setRef_point_gdl_id(Object ref_point_gdl_id) {
        this.ref_point_gdl_id = ref_point_gdl_id;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Object getUnit_config() {
        return unit_config;
    }

    public void setUnit_config(Object unit_config) {
        this.unit_config = unit_config;
    }
}
