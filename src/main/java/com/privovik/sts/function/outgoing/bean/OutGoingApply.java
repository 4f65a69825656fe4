/*
 * Holds one record as a flat set of private fields, each reached only through its own getter and
 * setter, which store and return the value with no checks, conversion or side effects. Accessor
 * names copy the field names after get/set, underscores included, so a tool that maps properties
 * by accessor name sees names such as Apply_code rather than applyCode. Numeric fields are
 * primitives that start at 0, text fields are Strings that start at null, and many fields are
 * typed Object. The class implements Serializable, so standard Java serialization writes every
 * field, and it fails if a value stored in an Object field is not serializable itself.
 */
package com.privovik.sts.function.outgoing.bean;

import java.io.Serializable;

public class OutGoingApply implements Serializable {
    /**
     * Long ids such as this one start at 0 and can never be null, so a record whose id was never
     * set reads the same as one set to 0.
     */
    private long activity_id;
    private String activity_name;
    /**
     * Typed Object: nothing limits what is stored here, and a reader gets back exactly the value
     * last set (or null), so it must check the runtime type before casting.
     */
    private Object activity_type;
    /**
     * Unlike apply_amount, which is a double, this amount is held as Object and may be null, a
     * number or any other value a caller stored.
     */
    private Object already_amount;
    private Object applyAttachments;
    /**
     * Held as Object, so no element or collection type is enforced; readers receive whatever
     * single value was last set and cast it themselves.
     */
    private Object applyDetialList;
    private Object apply_activity_type;
    /**
     * A double, so binary rounding applies: storing 0.1 + 0.2 here gives 0.30000000000000004, not
     * 0.3, and totals built from these values may need rounding before display.
     */
    private double apply_amount;
    private String apply_code;
    private Object apply_detial_str;
    private String apply_title;
    /**
     * Int flags and states like this one start at 0, so 0 is also what is read when the field was
     * never set; nothing here limits their range.
     */
    private int apply_type;
    private long be_apply_org;
    private String be_apply_org_name;
    private long be_org_id;
    private String be_org_name;
    private String bear_org_name;
    private String bear_point_name;
    private Object channel;
    private String channel_name;
    private Object collaboration_unit;
    private String collaboration_unit_name;
    private Object contract_phone;
    private String contract_user_name;
    private long cost_budget_id;
    /**
     * Stored as the raw String that was set; nothing here parses or checks it as a time, so any
     * format passes through unchanged.
     */
    private String create_time;
    /**
     * Starts at 0 like the other long ids, and its accessors are the plain getId and setId.
     */
    private long id;
    private long in_org_id;
    private Object is_allocation;
    /**
     * An int, while is_allocation and is_reimbursement are Object, so code reading these three
     * cannot treat them alike: this one always yields a number, the other two may be null or any
     * type.
     */
    private int is_be_org;
    private Object is_reimbursement;
    private long library_id;
    private String library_name;
    private String memo;
    private long org_id;
    private String org_name;
    private String point_address;
    private long point_id;
    private String point_name;
    private Object printer;
    private Object reimbursemented;
    private long role_id;
    private String role_name;
    private Object sap_code;
    private Object sap_pay_ment;
    /**
     * Two separate int states; setting one never changes the other.
     */
    private int stock_send_state;
    private int stock_state;
    private Object trigger_role;
    private long user_id;
    private String user_name;
    /**
     * Another Object field; serializing the whole record succeeds only if the value stored here is
     * serializable too.
     */
    private Object wfProcessRecords;
    /**
     * wf_state and wf_submit are independent ints with no check between them, so any pair of
     * values can be set.
     */
    private int wf_state;
    private int wf_submit;

    public long getActivity_id() {
        return this.activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return this.activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public Object getActivity_type() {
        return this.activity_type;
    }

    public void setActivity_type(Object activity_type) {
        this.activity_type = activity_type;
    }

    public Object getAlready_amount() {
        return this.already_amount;
    }

    public void setAlready_amount(Object already_amount) {
        this.already_amount = already_amount;
    }

    public Object getApplyAttachments() {
        return this.applyAttachments;
    }

    public void setApplyAttachments(Object applyAttachments) {
        this.applyAttachments = applyAttachments;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made to a mutable value through
     * it are seen by every holder of this record.
     */
    public Object getApplyDetialList() {
        return this.applyDetialList;
    }

    public void setApplyDetialList(Object applyDetialList) {
        this.applyDetialList = applyDetialList;
    }

    public Object getApply_activity_type() {
        return this.apply_activity_type;
    }

    public void setApply_activity_type(Object apply_activity_type) {
        this.apply_activity_type = apply_activity_type;
    }

    public double getApply_amount() {
        return this.apply_amount;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity; no bound is applied.
     */
    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    public String getApply_code() {
        return this.apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public Object getApply_detial_str() {
        return this.apply_detial_str;
    }

    public void setApply_detial_str(Object apply_detial_str) {
        this.apply_detial_str = apply_detial_str;
    }

    public String getApply_title() {
        return this.apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public int getApply_type() {
        return this.apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public long getBe_apply_org() {
        return this.be_apply_org;
    }

    public void setBe_apply_org(long be_apply_org) {
        this.be_apply_org = be_apply_org;
    }

    public String getBe_apply_org_name() {
        return this.be_apply_org_name;
    }

    public void setBe_apply_org_name(String be_apply_org_name) {
        this.be_apply_org_name = be_apply_org_name;
    }

    public long getBe_org_id() {
        return this.be_org_id;
    }

    public void setBe_org_id(long be_org_id) {
        this.be_org_id = be_org_id;
    }

    public String getBe_org_name() {
        return this.be_org_name;
    }

    public void setBe_org_name(String be_org_name) {
        this.be_org_name = be_org_name;
    }

    public String getBear_org_name() {
        return this.bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public String getBear_point_name() {
        return this.bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public Object getChannel() {
        return this.channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public String getChannel_name() {
        return this.channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public Object getCollaboration_unit() {
        return this.collaboration_unit;
    }

    public void setCollaboration_unit(Object collaboration_unit) {
        this.collaboration_unit = collaboration_unit;
    }

    public String getCollaboration_unit_name() {
        return this.collaboration_unit_name;
    }

    public void setCollaboration_unit_name(String collaboration_unit_name) {
        this.collaboration_unit_name = collaboration_unit_name;
    }

    public Object getContract_phone() {
        return this.contract_phone;
    }

    public void setContract_phone(Object contract_phone) {
        this.contract_phone = contract_phone;
    }

    public String getContract_user_name() {
        return this.contract_user_name;
    }

    public void setContract_user_name(String contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public long getCost_budget_id() {
        return this.cost_budget_id;
    }

    public void setCost_budget_id(long cost_budget_id) {
        this.cost_budget_id = cost_budget_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIn_org_id() {
        return this.in_org_id;
    }

    public void setIn_org_id(long in_org_id) {
        this.in_org_id = in_org_id;
    }

    public Object getIs_allocation() {
        return this.is_allocation;
    }

    public void setIs_allocation(Object is_allocation) {
        this.is_allocation = is_allocation;
    }

    public int getIs_be_org() {
        return this.is_be_org;
    }

    /**
     * Stores any int unchanged; no value is rejected or mapped.
     */
    public void setIs_be_org(int is_be_org) {
        this.is_be_org = is_be_org;
    }

    public Object getIs_reimbursement() {
        return this.is_reimbursement;
    }

    public void setIs_reimbursement(Object is_reimbursement) {
        this.is_reimbursement = is_reimbursement;
    }

    public long getLibrary_id() {
        return this.library_id;
    }

    public void setLibrary_id(long library_id) {
        this.library_id = library_id;
    }

    public String getLibrary_name() {
        return this.library_name;
    }

    public void setLibrary_name(String library_name) {
        this.library_name = library_name;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getOrg_id() {
        return this.org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return this.org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPoint_address() {
        return this.point_address;
    }

    public void setPoint_address(String point_address) {
        this.point_address = point_address;
    }

    public long getPoint_id() {
        return this.point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return this.point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public Object getPrinter() {
        return this.printer;
    }

    public void setPrinter(Object printer) {
        this.printer = printer;
    }

    public Object getReimbursemented() {
        return this.reimbursemented;
    }

    public void setReimbursemented(Object reimbursemented) {
        this.reimbursemented = reimbursemented;
    }

    public long getRole_id() {
        return this.role_id;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public Object getSap_code() {
        return this.sap_code;
    }

    public void setSap_code(Object sap_code) {
        this.sap_code = sap_code;
    }

    public Object getSap_pay_ment() {
        return this.sap_pay_ment;
    }

    public void setSap_pay_ment(Object sap_pay_ment) {
        this.sap_pay_ment = sap_pay_ment;
    }

    public int getStock_send_state() {
        return this.stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public int getStock_state() {
        return this.stock_state;
    }

    public void setStock_state(int stock_state) {
        this.stock_state = stock_state;
    }

    public Object getTrigger_role() {
        return this.trigger_role;
    }

    public void setTrigger_role(Object trigger_role) {
        this.trigger_role = trigger_role;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Object getWfProcessRecords() {
        return this.wfProcessRecords;
    }

    /**
     * Stores the reference as given, so this record and the caller share that object afterwards.
     */
    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public int getWf_state() {
        return this.wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return this.wf_submit;
    }

    /**
     * Like every setter here, this only assigns its own field; no other field is updated or
     * checked.
     */
    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }
}
