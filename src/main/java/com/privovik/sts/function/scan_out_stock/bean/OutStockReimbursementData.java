/*
 * Holds one reimbursement or application record tied to an outgoing-stock flow as private fields,
 * each read and written through its own getter and setter pair. No method checks, converts or
 * relates values, so every field keeps exactly what the last setter call gave it, or the Java
 * default when never set. Fields typed int or long default to 0, and String and Object fields
 * default to null. The class is Serializable, so an instance can be written out whole with all its
 * fields and read back.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping any field changes it and makes instances serialized before the change fail
 * to deserialize.
 */
public class OutStockReimbursementData implements Serializable {

    /**
     * A primitive int stays 0 when never set, so a missing value and a real zero cannot be told
     * apart through the getter.
     */
    private int activity_id;
    /**
     * Object-typed fields take any value and their getters hand it back uncast, so a caller must
     * check the runtime type before casting; when the record is serialized, each non-null value
     * here must itself be Serializable or writing fails with NotSerializableException.
     */
    private Object activity_name;
    private Object already_amount;
    private Object applyItemArrayList;
    private Object applyReimAttachments;
    private Object applyReimbursementItems;
    /**
     * apply_code and the other String fields are stored as given, with no trimming or validation,
     * and an unset one reads as null.
     */
    private String apply_code;
    private int apply_id;
    private Object apply_name;
    private String apply_title;
    private int apply_type;
    private int be_apply_org;
    private Object be_apply_org_name;
    private Object be_org_id;
    private Object bear_name;
    private int bear_org_id;
    private Object bear_org_name;
    private Object bear_point_id;
    private Object bear_point_name;
    private Object channel;
    private Object checked_num;
    private Object collaboration_unit;
    private Object collaboration_unit_name;
    private Object connet_type;
    private Object contract_phone;
    private Object contract_user_name;
    /**
     * create_time and modify_time are kept as text, so any comparison by time has to parse them
     * first; string order matches time order only when both values share one fixed-width format.
     */
    private String create_time;
    /**
     * final_amount is an int, so it holds whole numbers only; a fractional amount such as 12.5
     * cannot be stored here and must be rounded by whoever calls the setter.
     */
    private int final_amount;
    private Object holiday_count;
    private int holiday_id;
    private Object holiday_start_time;
    private Object holiday_type;
    /**
     * id is the only long field, so it can carry values beyond the range of the int id fields such
     * as apply_id or user_id.
     */
    private long id;
    private int in_org_id;
    private Object is_be_org;
    private Object is_checked;
    private int is_wait;
    private Object library_id;
    private String memo;
    private String modify_time;
    private Object new_activity_name;
    private Object new_activity_type;
    private int org_id;
    private int payment_status;
    private Object point_address;
    private Object point_id;
    private Object point_name;
    private Object printer;
    private String reimbursement_code;
    private Object reimbursement_detial_str;
    private int role_id;
    private Object role_name;
    private Object sap_code;
    private Object sap_pay_ment;
    /**
     * stock_send_state, like wf_state, wf_submit, payment_status, is_wait and apply_type, is a
     * plain int with no range check; this class gives no meaning to any particular value.
     */
    private int stock_send_state;
    private Object top_id;
    private Object trigger_role;
    private int user_id;
    private String user_name;
    private Object wfProcessRecords;
    private int wf_state;
    private int wf_submit;

    /**
     * Returns the stored value directly; like every accessor pair here, nothing is converted, so a
     * get after a set returns the same value.
     */
    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public Object getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(Object activity_name) {
        this.activity_name = activity_name;
    }

    public Object getAlready_amount() {
        return already_amount;
    }

    public void setAlready_amount(Object already_amount) {
        this.already_amount = already_amount;
    }

    public Object getApplyItemArrayList() {
        return applyItemArrayList;
    }

    public void setApplyItemArrayList(Object applyItemArrayList) {
        this.applyItemArrayList = applyItemArrayList;
    }

    public Object getApplyReimAttachments() {
        return applyReimAttachments;
    }

    public void setApplyReimAttachments(Object applyReimAttachments) {
        this.applyReimAttachments = applyReimAttachments;
    }

    public Object getApplyReimbursementItems() {
        return applyReimbursementItems;
    }

    public void setApplyReimbursementItems(Object applyReimbursementItems) {
        this.applyReimbursementItems = applyReimbursementItems;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public Object getApply_name() {
        return apply_name;
    }

    public void setApply_name(Object apply_name) {
        this.apply_name = apply_name;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public int getBe_apply_org() {
        return be_apply_org;
    }

    public void setBe_apply_org(int be_apply_org) {
        this.be_apply_org = be_apply_org;
    }

    public Object getBe_apply_org_name() {
        return be_apply_org_name;
    }

    public void setBe_apply_org_name(Object be_apply_org_name) {
        this.be_apply_org_name = be_apply_org_name;
    }

    public Object getBe_org_id() {
        return be_org_id;
    }

    public void setBe_org_id(Object be_org_id) {
        this.be_org_id = be_org_id;
    }

    public Object getBear_name() {
        return bear_name;
    }

    public void setBear_name(Object bear_name) {
        this.bear_name = bear_name;
    }

    public int getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(int bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    public Object getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(Object bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public Object getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(Object bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    public Object getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(Object bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public Object getChecked_num() {
        return checked_num;
    }

    public void setChecked_num(Object checked_num) {
        this.checked_num = checked_num;
    }

    public Object getCollaboration_unit() {
        return collaboration_unit;
    }

    public void setCollaboration_unit(Object collaboration_unit) {
        this.collaboration_unit = collaboration_unit;
    }

    public Object getCollaboration_unit_name() {
        return collaboration_unit_name;
    }

    public void setCollaboration_unit_name(Object collaboration_unit_name) {
        this.collaboration_unit_name = collaboration_unit_name;
    }

    public Object getConnet_type() {
        return connet_type;
    }

    public void setConnet_type(Object connet_type) {
        this.connet_type = connet_type;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(int final_amount) {
        this.final_amount = final_amount;
    }

    public Object getHoliday_count() {
        return holiday_count;
    }

    public void setHoliday_count(Object holiday_count) {
        this.holiday_count = holiday_count;
    }

    public int getHoliday_id() {
        return holiday_id;
    }

    public void setHoliday_id(int holiday_id) {
        this.holiday_id = holiday_id;
    }

    public Object getHoliday_start_time() {
        return holiday_start_time;
    }

    public void setHoliday_start_time(Object holiday_start_time) {
        this.holiday_start_time = holiday_start_time;
    }

    public Object getHoliday_type() {
        return holiday_type;
    }

    public void setHoliday_type(Object holiday_type) {
        this.holiday_type = holiday_type;
    }

    /**
     * A caller that narrows this to int loses the high bits: 3000000000 becomes -1294967296.
     */
    public long getId() {
        return id;
    }

    /**
     * Accepts any long, including zero and negatives, without a check.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getIn_org_id() {
        return in_org_id;
    }

    public void setIn_org_id(int in_org_id) {
        this.in_org_id = in_org_id;
    }

    public Object getIs_be_org() {
        return is_be_org;
    }

    public void setIs_be_org(Object is_be_org) {
        this.is_be_org = is_be_org;
    }

    public Object getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(Object is_checked) {
        this.is_checked = is_checked;
    }

    public int getIs_wait() {
        return is_wait;
    }

    public void setIs_wait(int is_wait) {
        this.is_wait = is_wait;
    }

    public Object getLibrary_id() {
        return library_id;
    }

    public void setLibrary_id(Object library_id) {
        this.library_id = library_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Object getNew_activity_name() {
        return new_activity_name;
    }

    public void setNew_activity_name(Object new_activity_name) {
        this.new_activity_name = new_activity_name;
    }

    public Object getNew_activity_type() {
        return new_activity_type;
    }

    public void setNew_activity_type(Object new_activity_type) {
        this.new_activity_type = new_activity_type;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public Object getPoint_address() {
        return point_address;
    }

    public void setPoint_address(Object point_address) {
        this.point_address = point_address;
    }

    public Object getPoint_id() {
        return point_id;
    }

    public void setPoint_id(Object point_id) {
        this.point_id = point_id;
    }

    public Object getPoint_name() {
        return point_name;
    }

    public void setPoint_name(Object point_name) {
        this.point_name = point_name;
    }

    public Object getPrinter() {
        return printer;
    }

    public void setPrinter(Object printer) {
        this.printer = printer;
    }

    public String getReimbursement_code() {
        return reimbursement_code;
    }

    public void setReimbursement_code(String reimbursement_code) {
        this.reimbursement_code = reimbursement_code;
    }

    public Object getReimbursement_detial_str() {
        return reimbursement_detial_str;
    }

    public void setReimbursement_detial_str(Object reimbursement_detial_str) {
        this.reimbursement_detial_str = reimbursement_detial_str;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public Object getRole_name() {
        return role_name;
    }

    public void setRole_name(Object role_name) {
        this.role_name = role_name;
    }

    public Object getSap_code() {
        return sap_code;
    }

    public void setSap_code(Object sap_code) {
        this.sap_code = sap_code;
    }

    public Object getSap_pay_ment() {
        return sap_pay_ment;
    }

    public void setSap_pay_ment(Object sap_pay_ment) {
        this.sap_pay_ment = sap_pay_ment;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public Object getTop_id() {
        return top_id;
    }

    public void setTop_id(Object top_id) {
        this.top_id = top_id;
    }

    public Object getTrigger_role() {
        return trigger_role;
    }

    public void setTrigger_role(Object trigger_role) {
        this.trigger_role = trigger_role;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Whatever was stored comes back typed as Object, so a list kept here must be cast by the
     * caller before use.
     */
    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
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
     * Like every setter here, this replaces the field outright with no validation and no
     * synchronization, so writes from several threads are not coordinated.
     */
    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }
}
