/*
 * Serializable product record holding catalog codes, volume, packaging, two unit codes with a
 * conversion factor, a minimum price and enable/compose flags. The accessors only store and return
 * fields, and nothing is computed or checked.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class Product implements Serializable{
    /**
     * id and org_id are ints, so values above 2147483647 cannot be held.
     */
    private int id;
    private String code;
    private int product_catena;
    private String product_name;
    private int volume;
    private int org_id;
    private int version;
    private int alcohol_limit;
    private int incense_type;
    private int p_package;
    private int unit;
    /**
     * unit and unit_other are int codes. unit_conversion is a double, so it can hold fractional
     * factors, and it reads 0.0 until set.
     */
    private int unit_other;
    private double unit_conversion;
    /**
     * A double that defaults to 0.0; nothing here enforces it as a lower bound on any other value.
     */
    private double min_price;
    /**
     * enable and is_compose are int flags with no range check, so any int value is stored as
     * given.
     */
    private int enable;
    private int is_compose;
    private long amount;

    public int getUnit_other() {
        return unit_other;
    }

    public void setUnit_other(int unit_other) {
        this.unit_other = unit_other;
    }

    public double getUnit_conversion() {
        return unit_conversion;
    }

    public void setUnit_conversion(double unit_conversion) {
        this.unit_conversion = unit_conversion;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getProduct_catena() {
        return product_catena;
    }

    public void setProduct_catena(int product_catena) {
        this.product_catena = product_catena;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getAlcohol_limit() {
        return alcohol_limit;
    }

    public void setAlcohol_limit(int alcohol_limit) {
        this.alcohol_limit = alcohol_limit;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getIncense_type() {
        return incense_type;
    }

    public void setIncense_type(int incense_type) {
        this.incense_type = incense_type;
    }

    public int getP_package() {
        return p_package;
    }

    public void setP_package(int p_package) {
        this.p_package = p_package;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getIs_compose() {
        return is_compose;
    }

    public void setIs_compose(int is_compose) {
        this.is_compose = is_compose;
    }
}
