/*
 * Holds one reimbursement record tied to an application, layered on the workflow state inherited
 * from WfProcess, and marked Serializable. Nearly every member is a plain get/set pair over a
 * field. setApply copies an ApplyModel's ids, codes, texts and detail list in one step. Two name
 * getters, for the initiating unit and the applied-to unit, look the name up through App.getOrg
 * from the matching id and cache it in the field. Set the id (directly or through setApply) before
 * reading either name, or the getter has nothing to look up.
 */
package com.privovik.sts.function.apply_reiming.model;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.model.WfProcess;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields without a modifier are package-private, so other classes in this model package can read
 * and write them directly and bypass the accessors, including the lazy name lookups. Subclassing
 * WfProcess means workflow members not declared here also travel with each instance.
 */
public class ApplyReimbursement extends WfProcess implements Serializable {

    /**
     * The reimbursement's own key, separate from apply_id. setApply never touches it, so linking a
     * record to an application keeps this value unchanged.
     */
    long id;
    /**
     * Filled by setApply from ApplyModel.getId(), which links this reimbursement to its
     * originating application.
     */
    long apply_id;
    String apply_code;
    String reimbursement_code;
    String create_time;
    int wf_state;        //审核状态
    int wf_submit;       //角色类型，(1, "审核"), (2, "申请人"), (3, "B角"), (4, "其他")
    long org_id;
    String org_name;
    long role_id;
    /**
     * Kept apart from apply_amount; nothing in this class derives either amount from the other or
     * from the item lists.
     */
    double final_amount;
    int apply_type;//0吾要 1我报
    private String apply_name;
    private int connet_type;//0 连接上线，1 离线
    private int is_allocation;//是否包含调拨明细 1包含 2不包含
    private int channel;//科室 渠道
    long point_id;//据点
    String point_name;
    long activity_id;//活动
    String activity_name;
    long collaboration_unit;//配合单位
    String apply_title;
    String memo;
    String role_name;//申请人角色
    /**
     * Besides holding the id, a value above 0 here turns on the lazy lookup in
     * getBe_apply_org_name; 0 or below leaves the stored name as it is.
     */
    long be_apply_org;//被申请单位ID
    String be_apply_org_name;//被申请单位
    /**
     * Only setApplyReimbursementItems assigns this list here; it stays null until a caller sets
     * it.
     */
    ArrayList<ApplyReimbursementItemModel> applyReimbursementItems;//自动加载
    String collaboration_unit_name;
    String user_name;
   long user_id;//创建人
    /**
     * setApply stores whatever list ApplyModel.getApplyDetialList() returns, without copying it in
     * this class, so changes made through either object show in both.
     */
    ArrayList<ApplyItem> applyItemArrayList;
    ArrayList<Attachment> applyReimAttachments;//附件列表
    ArrayList<ProcessRecord>wfProcessRecords;//审批记录
    private int is_be_org;//是否越级 0表示本级，1越级
    private String be_org_name;//越级单位
    private long be_org_id;//越级单位
    private int activity_type;// 0非“送货服务” 1“送货服务”
    private double apply_amount;
    private int  is_wait;//是否包含待处理数据；0否，1是
    private String library_name;//库位
    /**
     * The accessors follow the boolean bean form isChecked/setChecked, so property-based tools see
     * the property as "checked" rather than "isChecked".
     */
    private boolean isChecked;//是否选中，用户关联加计划，更新数据

    /**
     * A placeholder that getIn_org_name treats like an empty name.
     */
    String in_org_name="无";//发起单位
    /**
     * Drives getIn_org_name: while this is 0 (the default) the getter never calls App.getOrg.
     */
    long in_org_id;//发起单位id
    /**
     * Starts false on every new instance; only setTable_edit changes it.
     */
    boolean table_edit=false;
    private int sap_pay_ment;//是否是offer sap付款 1.否 2.是
    private String bear_name;//承运单位
    private long  bear_org_id;//承运单位orgID
    private long  bear_point_id;//承运单位 承运点id
    private String bear_org_name;//承运单位
    private String  bear_point_name;//承运单位
    private String new_activity_name;//活动的名称 yml格式
    private int new_activity_type;//活动的类型 yml格式
    private long library_id;//库位id
    private int stock_send_state ;//库存寄售发奖单处理状态  1 完成  2未完成
    private int is_reimburse_count;//报销单个数
    private int is_wait_reimburse_count;//待处理个数（库存寄售发奖&库存调拨）
    private int is_no_reimburse_count;//未处理个数（库存寄售发奖&库存调拨）
    private int is_seven;//是否偏远地区，1偏远地区 2非偏远地区

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getIs_seven() {
        return is_seven;
    }

    public void setIs_seven(int is_seven) {
        this.is_seven = is_seven;
    }

    public int getIs_no_reimburse_count() {
        return is_no_reimburse_count;
    }
    public void setIs_no_reimburse_count(int is_no_reimburse_count) {
        this.is_no_reimburse_count = is_no_reimburse_count;
    }
    public int getStock_send_state() {
        return stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public int getIs_reimburse_count() {
        return is_reimburse_count;
    }

    public void setIs_reimburse_count(int is_reimburse_count) {
        this.is_reimburse_count = is_reimburse_count;
    }

    public int getIs_wait_reimburse_count() {
        return is_wait_reimburse_count;
    }

    public void setIs_wait_reimburse_count(int is_wait_reimburse_count) {
        this.is_wait_reimburse_count = is_wait_reimburse_count;
    }

    public int getNew_activity_type() {
        return new_activity_type;
    }

    public void setNew_activity_type(int new_activity_type) {
        this.new_activity_type = new_activity_type;
    }

    public String getNew_activity_name() {
        return new_activity_name;
    }

    public void setNew_activity_name(String new_activity_name) {
        this.new_activity_name = new_activity_name;
    }

    public String getBear_name() {
        return bear_name;
    }

    public void setBear_name(String bear_name) {
        this.bear_name = bear_name;
    }

    public int getSap_pay_ment() {
        return sap_pay_ment;
    }

    public void setSap_pay_ment(int sap_pay_ment) {
        this.sap_pay_ment = sap_pay_ment;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public void setLibrary_name(String library_name) {
        this.library_name = library_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(long bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    public long getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(long bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    public long getLibrary_id() {
        return library_id;
    }

    public void setLibrary_id(long library_id) {
        this.library_id = library_id;
    }

    public ArrayList<ProcessRecord> getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(ArrayList<ProcessRecord> wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public int getIs_wait() {
        return is_wait;
    }

    public void setIs_wait(int is_wait) {
        this.is_wait = is_wait;
    }

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {

        this.bear_org_name = bear_org_name;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setConnet_type(int connet_type) {
        this.connet_type = connet_type;
    }

    public int getConnet_type() {
        return connet_type;
    }

    public int getIs_allocation() {
        return is_allocation;
    }

    public void setIs_allocation(int is_allocation) {
        this.is_allocation = is_allocation;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public long getBe_org_id() {
        return be_org_id;
    }

    public void setBe_org_id(long be_org_id) {
        this.be_org_id = be_org_id;
    }

    public String getBe_org_name() {
        return be_org_name;
    }

    public void setBe_org_name(String be_org_name) {
        this.be_org_name = be_org_name;
    }

    public int getIs_be_org() {
        return is_be_org;
    }

    public void setIs_be_org(int is_be_org) {
        this.is_be_org = is_be_org;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }


    public String getHoliday_start_time() {
        return holiday_start_time;
    }

    public void setHoliday_start_time(String holiday_start_time) {
        this.holiday_start_time = holiday_start_time;
    }

    public int getHoliday_type() {
        return holiday_type;
    }

    public void setHoliday_type(int holiday_type) {
        this.holiday_type = holiday_type;
    }

    public double getHoliday_count() {
        return holiday_count;
    }

    public void setHoliday_count(double holiday_count) {
        this.holiday_count = holiday_count;
    }

    public long getHoliday_id() {
        return holiday_id;
    }

    public void setHoliday_id(long holiday_id) {
        this.holiday_id = holiday_id;
    }

    public boolean isTable_edit() {
        return table_edit;
    }

    public void setTable_edit(boolean table_edit) {
        this.table_edit = table_edit;
    }

    /**
     * These holiday fields are declared after their accessors, which Java allows. Nothing else in
     * this class reads them, and setApply does not fill them.
     */
    String holiday_start_time;
    int holiday_type;
    double holiday_count;
    long holiday_id;

    /**
     * Copies twelve fields from apply in a fixed set of assignments. Display names such as
     * org_name, point_name and be_apply_org_name are not touched, so they keep any earlier value.
     * A null apply throws NullPointerException on the first line, before any field changes.
     */
    public void setApply(ApplyModel apply){
        this.apply_id=apply.getId();
        this.apply_code=apply.getApply_code();
        this.apply_title=apply.getApply_title();//活动
        this.apply_type=apply.getApply_type();
        // Only the id is taken; org_name must be set separately if a caller needs it.
        this.org_id=apply.getOrg_id();//我申请单位
        this.role_id=apply.getRole_id();
        this.point_id=apply.getPoint_id();
        this.activity_id=apply.getActivity_id();
        this.activity_name=apply.getActivity_name();
        this.memo=apply.getMemo();
        // be_apply_org_name is not cleared here. If a name was already cached for another unit,
        // getBe_apply_org_name keeps returning that old name, because its lookup runs only when
        // the name is empty.
        this.be_apply_org=apply.getBe_apply_org();//被申请单位
        // The detail list is attached last; all scalar fields above are already overwritten by
        // this point.
        this.applyItemArrayList=apply.getApplyDetialList();
    }
    public long getIn_org_id() {
        return in_org_id;
    }

    public void setIn_org_id(long in_org_id) {
        this.in_org_id = in_org_id;
    }

    /**
     * Lazily fills the initiating unit's name from App.getOrg and caches it in the field, so the
     * lookup runs at most once until the name is cleared again. The placeholder "无" counts as no
     * name, as null or empty does. With in_org_id of 0 or less, whatever is stored is returned
     * unchanged, which may be null.
     */
    public String getIn_org_name() {
        // Example: in_org_id 12 with in_org_name "无" triggers the lookup. in_org_id 12 with a
        // stored name keeps that name. in_org_id 0 with "无" returns "无" unchanged.
        if(getIn_org_id()>0&& (StringUtil.isEmpty(in_org_name)||"无".equals(in_org_name)))
            in_org_name= App.getOrg(getIn_org_id()).getOrg_name();
        return in_org_name;
    }

    /**
     * Passing null, an empty string or "无" while in_org_id is positive makes the next
     * getIn_org_name call look the name up again. Any other value is returned as stored.
     */
    public void setIn_org_name(String in_org_name) {
        this.in_org_name = in_org_name;
    }

    public ArrayList<ApplyItem> getApplyItemArrayList() {
        return applyItemArrayList;
    }

    public void setApplyItemArrayList(ArrayList<ApplyItem> applyItemArrayList) {
        this.applyItemArrayList = applyItemArrayList;
    }

    public long getBe_apply_org() {
        return be_apply_org;
    }

    public void setBe_apply_org(long be_apply_org) {
        this.be_apply_org = be_apply_org;
    }

    public ArrayList<Attachment> getApplyReimAttachments() {
        return applyReimAttachments;
    }

    public void setApplyReimAttachments(ArrayList<Attachment> applyReimAttachments) {
        this.applyReimAttachments = applyReimAttachments;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCollaboration_unit_name() {
        return collaboration_unit_name;
    }

    public void setCollaboration_unit_name(String collaboration_unit_name) {
        this.collaboration_unit_name = collaboration_unit_name;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    /**
     * Unlike getIn_org_name, this test treats only null or empty as missing, not "无". Example:
     * be_apply_org 7 with be_apply_org_name "无" returns "无" without a lookup. With a null name it
     * fetches and caches the name of org 7.
     */
    public String getBe_apply_org_name() {
        if(be_apply_org>0&&StringUtil.isEmpty(be_apply_org_name))
            be_apply_org_name= App.getOrg(getBe_apply_org()).getOrg_name();
        return be_apply_org_name;
    }

    /**
     * Setting null or an empty string while be_apply_org is positive re-enables the lookup on the
     * next read.
     */
    public void setBe_apply_org_name(String be_apply_org_name) {
        this.be_apply_org_name = be_apply_org_name;
    }

    public ArrayList<ApplyReimbursementItemModel> getApplyReimbursementItems() {
        return applyReimbursementItems;
    }

    public void setApplyReimbursementItems(ArrayList<ApplyReimbursementItemModel> applyReimbursementItems) {
        this.applyReimbursementItems = applyReimbursementItems;
    }

    /**
     * Returns this record's own key, not the application key held in apply_id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public String getReimbursement_code() {
        return reimbursement_code;
    }

    public void setReimbursement_code(String reimbursement_code) {
        this.reimbursement_code = reimbursement_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public long getRole_id() {
        return role_id;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    /**
     * A plain stored value: no method here sums the reimbursement items into it, so a caller that
     * changes the items must update it as well.
     */
    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    /**
     * setApply overwrites this with the application's type, so a value set earlier through
     * setApply_type is lost once setApply runs.
     */
    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public long getCollaboration_unit() {
        return collaboration_unit;
    }

    public void setCollaboration_unit(long collaboration_unit) {
        this.collaboration_unit = collaboration_unit;
    }

    /**
     * setApply also fills this from the application's title, replacing any title set before.
     */
    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    /**
     * Also copied by setApply, which replaces a memo entered earlier on this record.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
