/*
 * Plain data holder for one row of the product table: each of its fifteen fields has the name of a
 * column in that table. The getters and setters store and return values without checks or
 * conversion. Flags and references are kept as int, and the minimum price as a double, to suit the
 * REAL affinity of its DOUBLE column. The class does no database work itself.
 */
package com.privovik.sts.db;

public class Product {
    private int id;
    /**
     * Held as a String to match the text column named code in the product table, unlike the
     * INTEGER code column of dictionaryitem.
     */
    private String code;
    private int product_catena;//产品种类
    private String product_name;//产品名称
    private int alcohol_limit;//酒度限制
    private int volume;//容量限制
    private int incense_type;//香型限制
    private int p_package;//包装限制
    private int unit;//产品计量单位
    /**
     * A double keeps fractional amounts such as 12.5, which an int field would truncate to 12.
     */
    private double min_price;//最低销售价单位元
    /**
     * An int rather than a boolean, so it maps directly onto the INTEGER enable column.
     */
    private int enable;//是否启用
    private int is_compose;//是否复合包装
    /**
     * version, org_id and unit_other carry no inline note; like the other int fields, each maps
     * onto the column of the same name.
     */
    private int version;
    private int org_id;
    private int unit_other;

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

    /**
     * No range check is made, so a zero or negative price is stored as given.
     */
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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getUnit_other() {
        return unit_other;
    }

    public void setUnit_other(int unit_other) {
        this.unit_other = unit_other;
    }
}
