/*
 * Holds one record's values as plain fields behind JavaBean getters and setters, with no logic,
 * checks or conversion between them. The class implements Serializable, so an instance can be
 * written with Java serialization, for example into an Intent extra or a Bundle. Each setter only
 * stores its argument and each getter returns that same field, so callers share whatever object
 * references they pass in. Since getter names keep the underscores of the field names,
 * reflection-based tools that derive property names from getters see names such as area_id and
 * point_code.
 */
package com.privovik.sts.function.screentone_manage;

import java.io.Serializable;

/**
 * Serialization covers every non-transient field here, so each Object-typed field must hold a
 * Serializable value (or null) at write time, or ObjectOutputStream throws
 * NotSerializableException.
 */
public class VendorBean implements Serializable {

    private String address;
    /**
     * Fields typed Object accept any value, so the setter does no type check, and readers must
     * cast or inspect what they get back.
     */
    private Object allSale;
    /**
     * Primitive int fields start at 0 and cannot be null, so a value that was never set reads the
     * same as an explicit 0.
     */
    private int area_id;
    private Object attachments;
    private Object bind_money;
    private Object circulation_money;
    private int comp_id;
    private Object contacts;
    private Object contract_address;
    private Object contract_phone;
    private Object contract_user_name;
    private Object createUserName;
    /**
     * String fields hold text exactly as given, with no parsing or format check, and stay null
     * until set.
     */
    private String create_time;
    private int create_user;
    private int current_state;
    private Object end_time;
    private Object existNoEndOrder;
    private int expect_count;
    private Object fullpath;
    /**
     * The double fields start at 0.0 when unset, the same as an explicit zero value.
     */
    private double gpsx;
    private double gpsy;
    /**
     * The id is a primitive int with no uniqueness or range check, so two instances may carry the
     * same value.
     */
    private int id;
    private int is_double;
    private String last_order_time;
    private Object line_credit;
    private Object maintainUserName;
    private Object maintainUserOrg;
    private int maintain_user;
    private double mean_score;
    private int modify_oper;
    private String modify_time;
    private Object monthSale;
    private Object name_jp;
    private Object name_qp;
    private int org_id;
    private Object org_name;
    /**
     * Only the int value is stored here, and nothing in this class links it to another VendorBean
     * instance.
     */
    private int parent_id;
    private Object parent_point_name;
    private Object pointContractFlag;
    private Object pointProducts;
    private String point_code;
    private String point_name;
    private int point_type;
    private Object share_point_id;
    private Object share_type;
    private int shop_sign;
    private Object start_time;
    private int sub_point_type;
    private int visit_frequency;
    private int wf_state;
    private int wf_submit;

    /**
     * Each getter returns the stored field unchanged, with no default put in place of null.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The same reference passed to setAllSale comes back, so changes a caller makes to a mutable
     * object also show through this bean.
     */
    public Object getAllSale() {
        return allSale;
    }

    public void setAllSale(Object allSale) {
        this.allSale = allSale;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public Object getBind_money() {
        return bind_money;
    }

    public void setBind_money(Object bind_money) {
        this.bind_money = bind_money;
    }

    public Object getCirculation_money() {
        return circulation_money;
    }

    public void setCirculation_money(Object circulation_money) {
        this.circulation_money = circulation_money;
    }

    public int getComp_id() {
        return comp_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
    }

    public Object getContacts() {
        return contacts;
    }

    public void setContacts(Object contacts) {
        this.contacts = contacts;
    }

    public Object getContract_address() {
        return contract_address;
    }

    public void setContract_address(Object contract_address) {
        this.contract_address = contract_address;
    }

    public Object getContract_phone() {
        return contract_phone;
    }

    public void setContract_phone(Object contract_phone) {
        this.contract_phone = contract_phone;
    }

    public Object getContract_user_name() {
        return contract_user_name;
    }

    public void setContract_user_name(Object contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public Object getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(Object createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public int getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(int current_state) {
        this.current_state = current_state;
    }

    public Object getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Object end_time) {
        this.end_time = end_time;
    }

    public Object getExistNoEndOrder() {
        return existNoEndOrder;
    }

    public void setExistNoEndOrder(Object existNoEndOrder) {
        this.existNoEndOrder = existNoEndOrder;
    }

    public int getExpect_count() {
        return expect_count;
    }

    public void setExpect_count(int expect_count) {
        this.expect_count = expect_count;
    }

    public Object getFullpath() {
        return fullpath;
    }

    public void setFullpath(Object fullpath) {
        this.fullpath = fullpath;
    }

    /**
     * The plain double is returned, with no rounding or range check applied to it.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_double() {
        return is_double;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public String getLast_order_time() {
        return last_order_time;
    }

    public void setLast_order_time(String last_order_time) {
        this.last_order_time = last_order_time;
    }

    public Object getLine_credit() {
        return line_credit;
    }

    public void setLine_credit(Object line_credit) {
        this.line_credit = line_credit;
    }

    public Object getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(Object maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public Object getMaintainUserOrg() {
        return maintainUserOrg;
    }

    public void setMaintainUserOrg(Object maintainUserOrg) {
        this.maintainUserOrg = maintainUserOrg;
    }

    public int getMaintain_user() {
        return maintain_user;
    }

    public void setMaintain_user(int maintain_user) {
        this.maintain_user = maintain_user;
    }

    /**
     * The stored double is returned as given, so a NaN or infinite value passed to the setter
     * comes back unchanged.
     */
    public double getMean_score() {
        return mean_score;
    }

    public void setMean_score(double mean_score) {
        this.mean_score = mean_score;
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

    public Object getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(Object monthSale) {
        this.monthSale = monthSale;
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

    public Object getOrg_name() {
        return org_name;
    }

    public void setOrg_name(Object org_name) {
        this.org_name = org_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public Object getParent_point_name() {
        return parent_point_name;
    }

    public void setParent_point_name(Object parent_point_name) {
        this.parent_point_name = parent_point_name;
    }

    public Object getPointContractFlag() {
        return pointContractFlag;
    }

    public void setPointContractFlag(Object pointContractFlag) {
        this.pointContractFlag = pointContractFlag;
    }

    public Object getPointProducts() {
        return pointProducts;
    }

    public void setPointProducts(Object pointProducts) {
        this.pointProducts = pointProducts;
    }

    public String getPoint_code() {
        return point_code;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * The int is returned raw, and this class gives no meaning to any particular number.
     */
    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public Object getShare_point_id() {
        return share_point_id;
    }

    public void setShare_point_id(Object share_point_id) {
        this.share_point_id = share_point_id;
    }

    public Object getShare_type() {
        return share_type;
    }

    public void setShare_type(Object share_type) {
        this.share_type = share_type;
    }

    public int getShop_sign() {
        return shop_sign;
    }

    public void setShop_sign(int shop_sign) {
        this.shop_sign = shop_sign;
    }

    public Object getStart_time() {
        return start_time;
    }

    public void setStart_time(Object start_time) {
        this.start_time = start_time;
    }

    public int getSub_point_type() {
        return sub_point_type;
    }

    public void setSub_point_type(int sub_point_type) {
        this.sub_point_type = sub_point_type;
    }

    public int getVisit_frequency() {
        return visit_frequency;
    }

    public void setVisit_frequency(int visit_frequency) {
        this.visit_frequency = visit_frequency;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    /**
     * Like the other setters, this one overwrites the field without validation, so any int,
     * including a negative one, is accepted.
     */
    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }
}
