/*
 * Mutable product record with the fields of Product plus memo, modification operator and time,
 * organisation name, several name variants and compose lists. Unlike Product, it does not
 * implement Serializable. Every method is a plain getter or setter, so nothing is computed or
 * validated and no call order matters. Several fields are typed Object, so their contents are
 * whatever a caller puts there, and a reader must cast them.
 */
package com.privovik.sts.model;

public class ProductModel {

    private int alcohol_limit;
    /**
     * attachments, composeInfoList, composeList, name, name_jp and name_qp are Object, so their
     * getters return untyped values. A caller must check and cast them, and a wrong cast fails
     * with ClassCastException at run time.
     */
    private Object attachments;
    private String code;
    private Object composeInfoList;
    private Object composeList;
    /**
     * enable and is_compose are int flags, and any int is stored unchanged.
     */
    private int enable;
    private int id;
    private int incense_type;
    private int is_compose;
    private String memo;
    /**
     * A primitive double that reads 0.0 when unset, while unit_conversion below is a boxed Double.
     */
    private double min_price;
    /**
     * An int that defaults to 0 when unset.
     */
    private int modify_oper;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String modify_time;
    /**
     * name is an Object while product_name is a String, so the two can hold different values and
     * are not kept in sync.
     */
    private Object name;
    private Object name_jp;
    private Object name_qp;
    /**
     * org_id is paired with org_name, and neither setter updates the other.
     */
    private int org_id;
    private String org_name;
    private int p_package;
    private int product_catena;
    private String product_name;
    private int unit;
    /**
     * A boxed Double, so it can be null when no factor was set. Assigning getUnit_conversion() to
     * a double unboxes it and throws NullPointerException in that case, as with double f =
     * m.getUnit_conversion() on a fresh instance.
     */
    private Double unit_conversion;
    private int unit_other;
    private int version;
    private int volume;

    public int getAlcohol_limit() {
        return alcohol_limit;
    }

    public void setAlcohol_limit(int alcohol_limit) {
        this.alcohol_limit = alcohol_limit;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getComposeInfoList() {
        return composeInfoList;
    }

    public void setComposeInfoList(Object composeInfoList) {
        this.composeInfoList = composeInfoList;
    }

    public Object getComposeList() {
        return composeList;
    }

    public void setComposeList(Object composeList) {
        this.composeList = composeList;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIncense_type() {
        return incense_type;
    }

    public void setIncense_type(int incense_type) {
        this.incense_type = incense_type;
    }

    public int getIs_compose() {
        return is_compose;
    }

    public void setIs_compose(int is_compose) {
        this.is_compose = is_compose;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public int getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(int modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getName_jp() {
        return name_jp;
    }

    public void setName_jp(Object name_jp) {
        this.name_jp = name_jp;
    }

    public Object getName_qp() {
        return name_qp;
    }

    public void setName_qp(Object name_qp) {
        this.name_qp = name_qp;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getP_package() {
        return p_package;
    }

    public void setP_package(int p_package) {
        this.p_package = p_package;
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

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Double getUnit_conversion() {
        return unit_conversion;
    }

    public void setUnit_conversion(Double unit_conversion) {
        this.unit_conversion = unit_conversion;
    }

    public int getUnit_other() {
        return unit_other;
    }

    public void setUnit_other(int unit_other) {
        this.unit_other = unit_other;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
