/*
 * Holds one point record as a mutable bean built on WfProcess, with one getter and one setter for
 * each field declared here and no logic between them. Setters store and getters return references
 * unchanged, so the attachment, process-record, detail and contact lists are shared with whoever
 * set or read them. Primitive fields start at 0 and reference fields at null until set. As a
 * Serializable type, a Point can be written by Java serialization only if its list elements and
 * the values in its Object-typed fields are serializable too.
 */
package com.privovik.sts.function.screentone_manage;

import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.Contact;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.model.WfProcess;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 网点
 */
public class Point extends WfProcess implements Serializable {

    /**
     * Sale totals are doubles, so decimal amounts such as 0.1 are held only approximately and long
     * sums can drift in the last digits; round before display or comparison.
     */
    private double allSale;
    /**
     * The only id kept as a long; create_user, id, maintain_user, org_id and parent_id are int, so
     * moving area_id into one of those needs a cast that cuts off values above Integer.MAX_VALUE.
     */
    private long area_id;
    private String area_name;
    /**
     * Typed Object, so it holds whatever the setter was given, with no numeric checks; test the
     * runtime type before doing arithmetic with it, as with the other Object fields below.
     */
    private Object bind_money;
    private double circulation_money;
    private Object contract_address;
    private String contract_phone;
    private String contract_user_name;
    private String createUserName;
    /**
     * Create, modify and last-order times are kept as raw Strings and never parsed here, so their
     * format is whatever the caller supplied.
     */
    private String create_time;
    private int create_user;
    private int current_state;
    /**
     * Unlike create_time, the end and start times are Object, so they may hold a String, a number
     * or null depending on what was set.
     */
    private Object end_time;
    private Object existNoEndOrder;
    private int expect_count;
    private Object fullpath;
    /**
     * Coordinates default to 0.0, so an unset position cannot be told apart from a real 0.0 value.
     */
    private double gpsx;
    private double gpsy;
    /**
     * Starts at 0 before setId is called, which reads the same as a stored id of 0.
     */
    private int id;
    private String last_order_time;
    private Object line_credit;
    private String maintainUserName;
    //维护人
    private int maintain_user;
    //关注度
    private int mean_score;
    /**
     * modify_oper and modify_time are separate fields, so nothing here keeps them in step when
     * only one is set.
     */
    private int modify_oper;

    private String modify_time;
    private double monthSale;
    private Object name_jp;
    private Object name_qp;
    private int org_id;
    private String org_name;
    private int org_type;
    /**
     * parent_id and parent_point_name are set independently; nothing here checks that the name
     * belongs to the id.
     */
    private int parent_id;
    private String parent_point_name;
    private Object pointContractFlag;
    private Object pointProducts;
    private String point_code;
    private String point_name;
    private int point_type;
    /**
     * Held as Object, not a number, so comparing it with an id needs a cast or conversion first.
     */
    private Object share_point_id;
    private Object share_type;
    private int shop_sign;
    private Object start_time;
    /**
     * point_type and sub_point_type are independent ints; nothing here checks that a subtype fits
     * its type.
     */
    private int sub_point_type;
    private int visit_frequency;
    /**
     * wf_state and wf_submit are raw ints with no range check, so any value can be stored.
     */
    private int wf_state;
    private int wf_submit;

    private String address;
    private String address_item;
    /**
     * Null until setAttachments runs; the setter keeps the caller's list itself, so later changes
     * to that list show through getAttachments.
     */
    private ArrayList<Attachment> attachments;
    private ArrayList<ProcessRecord> wfProcessRecords;
    /**
     * A second Attachment list, held apart from attachments; filling one never fills the other.
     */
    private ArrayList<Attachment> point_detail;
    private ArrayList<Contact> contacts;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress_item() {
        return address_item;
    }

    public void setAddress_item(String address_item) {
        this.address_item = address_item;
    }

    public ArrayList<Attachment> getPoint_detail() {
        return point_detail;
    }

    public void setPoint_detail(ArrayList<Attachment> point_detail) {
        this.point_detail = point_detail;
    }

    public int getOrg_type() {
        return org_type;
    }

    public void setOrg_type(int org_type) {
        this.org_type = org_type;
    }

    /**
     * Returns the stored list, or null if none was set; adding to the result changes this Point's
     * records.
     */
    public ArrayList<ProcessRecord> getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(ArrayList<ProcessRecord> wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAllSale() {
        return allSale;
    }

    public void setAllSale(double allSale) {
        this.allSale = allSale;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    /**
     * Returns the stored Object as is; callers cast it to the type they expect, and a wrong cast
     * throws ClassCastException.
     */
    public Object getBind_money() {
        return bind_money;
    }

    public void setBind_money(Object bind_money) {
        this.bind_money = bind_money;
    }

    public double getCirculation_money() {
        return circulation_money;
    }

    public void setCirculation_money(double circulation_money) {
        this.circulation_money = circulation_money;
    }

    public Object getContract_address() {
        return contract_address;
    }

    public void setContract_address(Object contract_address) {
        this.contract_address = contract_address;
    }

    public String getContract_phone() {
        return contract_phone;
    }

    public void setContract_phone(String contract_phone) {
        this.contract_phone = contract_phone;
    }

    public String getContract_user_name() {
        return contract_user_name;
    }

    public void setContract_user_name(String contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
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

    /**
     * No check on the count; negative or zero values are stored unchanged.
     */
    public void setExpect_count(int expect_count) {
        this.expect_count = expect_count;
    }

    public Object getFullpath() {
        return fullpath;
    }

    public void setFullpath(Object fullpath) {
        this.fullpath = fullpath;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public String getMaintainUserOrg() {
        return maintainUserOrg;
    }

    public void setMaintainUserOrg(String maintainUserOrg) {
        this.maintainUserOrg = maintainUserOrg;
    }

    /**
     * Declared after its accessors; for instance fields the position in the class has no effect on
     * the getter and setter above.
     */
    private String maintainUserOrg;

    public int getMaintain_user() {
        return maintain_user;
    }

    public void setMaintain_user(int maintain_user) {
        this.maintain_user = maintain_user;
    }

    public int getMean_score() {
        return mean_score;
    }

    /**
     * Stores any int; nothing here limits the score to a range.
     */
    public void setMean_score(int mean_score) {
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

    public double getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(double monthSale) {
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

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_point_name() {
        return parent_point_name;
    }

    public void setParent_point_name(String parent_point_name) {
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

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the list as given, without copying; passing null clears the attachments and later
     * reads return null.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    /**
     * Keeps the caller's contact list by reference, so edits made to it afterwards appear on this
     * Point.
     */
    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

}
