/*
 * Holds one application record as a serializable bean on top of WfProcess. It groups permission
 * flags, header fields, workflow and stock-dispatch state codes, organization, point and warehouse
 * ids with their display names, and the lists of items, attachments and process records. Most
 * accessors only store and return a field, with no checks. The two organization-name getters are
 * the exception: each looks up App.getOrg and caches the name when its id is positive and the
 * stored name is blank. So the id has to be set before the name is read if the lookup is wanted.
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
 * Java serialization of this object also writes the three ArrayList fields. Their ApplyItem,
 * Attachment and ProcessRecord elements must therefore be serializable, or writing the model fails
 * with NotSerializableException.
 */
public class ApplyModel extends WfProcess implements Serializable {
    //    权限
    private int is_be_org;
    private int is_allocation;//是否调拨 1 是 0否
    private int is_apply_count;//是否可以申请 1可以 0否
    private int is_wait_apply_count;//是否可以终止申请 1可以 0否
    private int is_reimburse_count;//是否可以代付
    private int is_not_reimburse_count;//是否可以取消代付
    //    申请单主信息
    private long id;
    private String apply_code;
    private int wf_submit;  //   申请单流程提交状态 1 :已提交 0 ，未提交
    private String apply_title;
    private long user_id;
    /**
     * The setter stores any int without checking it against the 0–10 codes listed. wf_submit is a
     * separate field and is not derived from wf_state.
     */
    private int wf_state;    //申请单流程状态 0,未提交 ,1 提交待法务审核,2法务审批不通过，3法务审批通过，待省下审批 ,4 ,省审核不通 ,
    // 5省审核通过 已提交采购，6 采购确认，行政审核 ,7行政审核通过
    // 8,法务审批不通过 ,修改,9,省审核不通 ,修改,10行政审核不通过,重新提交
    private String create_time;
    /**
     * apply_type and apply_activity_type share a code list but are stored separately. Updating one
     * leaves the other as it was.
     */
    private int apply_type;  //1  市场活动物料 2  其他 ，3 活动 4 酒水 5名优烟（市场活动）6名优烟（其他)7市场人员物料
    private long point_id;
    private long activity_id;
    private int reimbursemented; //  是否已代扣款 0，否，1是,2,分单原单完成
    private int is_reimbursement; //是否申请代扣款，0,为确定申请,1,是,2,否
    private String memo;
    private long org_id;   ///申请创建人 组织
    private String org_name;   ///申请创建人 组织
    private long role_id;  // 申请创建人当前工作岗位
    private String role_name;
    private long collaboration_unit;  //协同单位
    private String collaboration_unit_name;
    /**
     * Kept as a double and stored exactly as passed, with no rounding or currency scaling in this
     * class.
     */
    private double apply_amount;  //酒水类活动的申请总金额,非酒水类无此值
    private long be_apply_org; //申请对应的单位组织
    private String be_apply_org_name;
    /**
     * Changing in_org_id after getIn_org_name has cached a real name does not refresh that name.
     * The lookup runs only while the name is null, empty or the placeholder.
     */
    private long in_org_id;
    /**
     * Starts as a placeholder. getIn_org_name treats the placeholder like an empty name and looks
     * up the organization when in_org_id is positive.
     */
    private String in_org_name = "无";
    /**
     * be_org_id and be_apply_org are separate ids, each with its own name field and accessors.
     */
    private long be_org_id;
    private String be_org_name;  ///对应申请的责任单位
    private long bear_org_id;
    private String bear_org_name;
    private long bear_point_id;
    private String bear_point_name;
    private long warehouse_id;
    private String warehouse_name;
    private String market_activity_name;
    /**
     * Both lists start as null. Their getters return null until a setter supplies a list, and
     * after that they return the stored list itself, so a caller that adds to it changes this
     * model.
     */
    ArrayList<ApplyItem> applyDetialList;    // 申请物品集合, 外键进行关联  只针对增加产品的活动
    ArrayList<Attachment> applyAttachments;   //凭证集合 外键进行关联
    /**
     * Also null until setWfProcessRecords is called, and returned by reference in the same way.
     */
    private ArrayList<ProcessRecord> wfProcessRecords;
    private String user_name;
    private String activity_name;
    private boolean isChecked;
    private String bear_name;
    private long library_id;
    private String library_name;
    /**
     * The explicit 0 matches the Java default for int. A new model therefore starts in the first
     * dispatch state and marked as not stocked in.
     */
    private int stock_send_state = 0;  //分单原单 0:待派单  1:待确认  2:待发货  3:待收货  4:确定收货 5:终止申请
    private int implement_state = 0;  //入库状态   1完成  0未完成
    private int apply_activity_type; //1  日常活动 2  其他 ，3 活动 4 酒水 5名优烟（市场活动）6名优烟（其他)7市场人员物料
    private long apply_id;

    private int sap_pay_ment; //是否申请网传，0,已确认,1,未确认

    private int channel; //是否电子商务申请   0否  1是


    private int is_seven;

    private int in_wf_state_count;
    private int is_wait_stock_apply_count;

    public int getIs_seven() {
        return is_seven;
    }

    public void setIs_seven(int is_seven) {
        this.is_seven = is_seven;
    }

    public int getIn_wf_state_count() {
        return in_wf_state_count;
    }

    public void setIn_wf_state_count(int in_wf_state_count) {
        this.in_wf_state_count = in_wf_state_count;
    }

    public int getIs_wait_stock_apply_count() {
        return is_wait_stock_apply_count;
    }

    public void setIs_wait_stock_apply_count(int is_wait_stock_apply_count) {
        this.is_wait_stock_apply_count = is_wait_stock_apply_count;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public int getIs_apply_count() {
        return is_apply_count;
    }

    public void setIs_apply_count(int is_apply_count) {
        this.is_apply_count = is_apply_count;
    }

    public int getIs_wait_apply_count() {
        return is_wait_apply_count;
    }

    public void setIs_wait_apply_count(int is_wait_apply_count) {
        this.is_wait_apply_count = is_wait_apply_count;
    }

    public String getMarket_activity_name() {
        return market_activity_name;
    }

    public void setMarket_activity_name(String market_activity_name) {
        this.market_activity_name = market_activity_name;
    }

    /**
     * The boolean field isChecked is exposed in the JavaBeans style through isChecked and
     * setChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBear_name() {
        return bear_name;
    }

    public void setBear_name(String bear_name) {
        this.bear_name = bear_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getIs_reimburse_count() {
        return is_reimburse_count;
    }

    public void setIs_reimburse_count(int is_reimburse_count) {
        this.is_reimburse_count = is_reimburse_count;
    }

    public int getIs_not_reimburse_count() {
        return is_not_reimburse_count;
    }

    public void setIs_not_reimburse_count(int is_not_reimburse_count) {
        this.is_not_reimburse_count = is_not_reimburse_count;
    }

    public int getImplement_state() {
        return implement_state;
    }

    public void setImplement_state(int implement_state) {
        this.implement_state = implement_state;
    }

    /**
     * Declared between methods, and that placement has no effect on access. It starts at 0 and is
     * independent of apply_type and apply_activity_type.
     */
    private int activity_type;

    public long getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(long activity_code) {
        this.activity_code = activity_code;
    }

    /**
     * A long that is stored separately from activity_id, with no link between the two kept here.
     */
    private long activity_code;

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

    public ArrayList<ProcessRecord> getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(ArrayList<ProcessRecord> wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public long getLibrary_id() {
        return library_id;
    }

    public void setLibrary_id(long library_id) {
        this.library_id = library_id;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public void setLibrary_name(String library_name) {
        this.library_name = library_name;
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

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getSap_pay_ment() {
        return sap_pay_ment;
    }

    public void setSap_pay_ment(int sap_pay_ment) {
        this.sap_pay_ment = sap_pay_ment;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getApply_activity_type() {
        return apply_activity_type;
    }

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public void setApply_activity_type(int apply_activity_type) {
        this.apply_activity_type = apply_activity_type;
    }

    public String getBe_org_name() {
        return be_org_name;
    }

    public void setBe_org_name(String be_org_name) {
        this.be_org_name = be_org_name;
    }

    public long getBe_org_id() {
        return be_org_id;
    }

    public int getIs_be_org() {
        return is_be_org;
    }

    public void setIs_be_org(int is_be_org) {
        this.is_be_org = is_be_org;
    }

    public void setBe_org_id(long be_org_id) {
        this.be_org_id = be_org_id;
    }

    public long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    /**
     * Starts false. The setter is public but the getter is private, so outside this class the flag
     * can be written but not read.
     */
    private boolean table_edit = false;

    public void setTable_edit(boolean table_edit) {
        this.table_edit = table_edit;
    }

    private boolean isTable_edit() {
        return table_edit;
    }

    /**
     * Fills the name lazily from the App organization lookup. This happens only when in_org_id is
     * positive and the stored name is null, empty or the placeholder.
     */
    public String getIn_org_name() {
        // The condition needs a positive id and a name that is null, empty or the placeholder. For
        // example, with in_org_id 12 and the default name, the call looks up organization 12 and
        // returns its name. With in_org_id 0, the placeholder is returned unchanged and no lookup
        // happens.
        if (getIn_org_id() > 0 && (StringUtil.isEmpty(in_org_name) || "无".equals(in_org_name))) {
            // Writing the lookup result back into the field caches it, so later calls return it
            // without another lookup. If the looked-up name is itself empty, the next call will
            // query again.
            in_org_name = App.getOrg(getIn_org_id()).getOrg_name();
        }
        return in_org_name;
    }

    public void setIn_org_name(String in_org_name) {
        this.in_org_name = in_org_name;
    }

    /**
     * Unlike the in_org version, only null or empty triggers the lookup, with no placeholder
     * check. The field has no initializer, so it starts null. For example, be_apply_org 5 with no
     * name set triggers one lookup of organization 5.
     */
    private String getBe_apply_org_name() {
        // Reads be_apply_org directly for the test and through getBe_apply_org for the lookup.
        // Both give the same value.
        if (be_apply_org > 0 && StringUtil.isEmpty(be_apply_org_name)) {
            be_apply_org_name = App.getOrg(getBe_apply_org()).getOrg_name();
        }
        return be_apply_org_name;
    }

    public void setBe_apply_org_name(String be_apply_org_name) {
        this.be_apply_org_name = be_apply_org_name;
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

    public ArrayList<Attachment> getApplyAttachments() {
        return applyAttachments;
    }

    public void setApplyAttachments(ArrayList<Attachment> applyAttachments) {
        this.applyAttachments = applyAttachments;
    }

    public ArrayList<ApplyItem> getApplyDetialList() {
        return applyDetialList;
    }

    public void setApplyDetialList(ArrayList<ApplyItem> applyDetialList) {
        this.applyDetialList = applyDetialList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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

    public int getReimbursemented() {
        return reimbursemented;
    }

    public void setReimbursemented(int reimbursemented) {
        this.reimbursemented = reimbursemented;
    }

    public int getIs_reimbursement() {
        return is_reimbursement;
    }

    public void setIs_reimbursement(int is_reimbursement) {
        this.is_reimbursement = is_reimbursement;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getCollaboration_unit() {
        return collaboration_unit;
    }

    public void setCollaboration_unit(long collaboration_unit) {
        this.collaboration_unit = collaboration_unit;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    public long getBe_apply_org() {
        return be_apply_org;
    }

    public void setBe_apply_org(long be_apply_org) {
        this.be_apply_org = be_apply_org;
    }

    public long getIn_org_id() {
        return in_org_id;
    }

    public void setIn_org_id(long in_org_id) {
        this.in_org_id = in_org_id;
    }

    public int getIs_allocation() {
        return is_allocation;
    }

    public void setIs_allocation(int is_allocation) {
        this.is_allocation = is_allocation;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    /**
     * getOrg_naem/setOrg_naem read and write the same org_name field as getOrg_name/setOrg_name. A
     * value set through either pair is seen by the other.
     */
    public String getOrg_naem() {
        return org_name;
    }

    public void setOrg_naem(String org_naem) {
        this.org_name = org_naem;
    }

    public long getRole_id() {
        return role_id;
    }


    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

}
