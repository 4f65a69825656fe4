/*
 * Holds one activity record as a plain bean: private fields, each with a matching getter and
 * setter, and no logic of its own. ActivityShowListItemAdapter reads the name, type, start and end
 * times and workflow state to draw a row. ActivityShowListActivity reads id, wf_state and
 * wf_process_id to open a detail screen, or passes the whole object back as an intent extra.
 * Nothing is validated or defaulted: numeric fields start at zero and references at null until a
 * setter assigns them.
 */
package com.privovik.sts.activity;

import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so the list screen can put a whole item into an Intent extra. Serialization
 * succeeds only if every value actually held is itself serializable, including those in the
 * Object-typed fields, items and ranges.
 */
public class ActivityListItem implements Serializable {
    /**
     * The Object-typed fields here and below have no declared shape, and neither the adapter nor
     * the list screen reads them. Any caller must check and cast the runtime type itself.
     */
    private Object activityConfs;
    private Object activityDetials;
    private Object activityRange;
    private int activity_category;
    private String activity_code;
    /**
     * Printed after a fixed label in each row by string concatenation, so a null name shows up as
     * the text null.
     */
    private String activity_name;
    private long activity_name_code;
    /**
     * The adapter looks this up in the activity_type dictionary to produce the row's type label.
     */
    private int activity_type;
    private Object already_amount;
    private Object already_wf_count;
    private Object attachments;
    private Object budget_amount;
    private String content;
    private String cost_type;
    private int enable;
    /**
     * The adapter shows only the first ten characters, so a non-empty value shorter than ten
     * characters throws there. An empty or null value instead marks the activity as invalid in
     * both the adapter and the selection check.
     */
    private String end_time;
    private Object execute_num;
    /**
     * Sent as the table_id extra when the list opens the detail screen outside selection mode.
     */
    private long id;
    private Object in_wf_count;
    private Object issued_main_org;
    private Object issued_main_role;
    private String issued_time;
    private long issued_user;
    private String issued_user_name;
    /**
     * Kept as the concrete ArrayList type, and the getter hands out this same list, so changes
     * made through it alter the item.
     */
    private ArrayList<ApplyItem> items;
    private String memo;
    private long modify_oper;
    private String modify_time;
    private Object name_jp;
    private Object name_qp;
    private Object promotions;
    /**
     * A typed element list, separate from the untyped activityRange field above.
     */
    private List<ActivityInfo.ActivityRange> ranges;
    /**
     * Same rules as end_time: an empty value makes the row show as invalid and blocks selection.
     */
    private String start_time;
    /**
     * Workflow state. The adapter labels 0 to 4 as awaiting submission, in review, sent back for
     * changes, approved and rejected. Selection mode accepts only 3.
     */
    private int wf_state;
    private int wf_submit;
    private long activity_id;
    private int is_associated;
    private String associated_activity_name;
    /**
     * Budget kept as text, while budget_amount above is an untyped Object; these are independent
     * fields and no setter keeps them in step.
     */
    private String budget_money;
    private boolean isChecked;
    /**
     * Sent as the process_id extra, together with wf_state, when the detail screen is opened.
     */
    private long wf_process_id;
    private String org_name;
    private long org_id;
    private double reimbursement_count;
    private double apply_count;
    private int is_not_reimburse_count;
    private int wait_wf_count;
    private int apply_state;
    private int reimburse_state;
    private int is_seven;

    public int getIs_seven() {
        return is_seven;
    }

    public void setIs_seven(int is_seven) {
        this.is_seven = is_seven;
    }

    public int getReimburse_state() {
        return reimburse_state;
    }

    public void setReimburse_state(int reimburse_state) {
        this.reimburse_state = reimburse_state;
    }

    public int getApply_state() {
        return apply_state;
    }

    public void setApply_state(int apply_state) {
        this.apply_state = apply_state;
    }

    public int getWait_wf_count() {
        return wait_wf_count;
    }

    public void setWait_wf_count(int wait_wf_count) {
        this.wait_wf_count = wait_wf_count;
    }

    public int getIs_not_reimburse_count() {
        return is_not_reimburse_count;
    }

    public void setIs_not_reimburse_count(int is_not_reimburse_count) {
        this.is_not_reimburse_count = is_not_reimburse_count;
    }

    public double getApply_count() {
        return apply_count;
    }

    public void setApply_count(double apply_count) {
        this.apply_count = apply_count;
    }

    public double getReimbursement_count() {
        return reimbursement_count;
    }

    public void setReimbursement_count(double reimbursement_count) {
        this.reimbursement_count = reimbursement_count;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public long getWf_process_id() {
        return wf_process_id;
    }

    public void setWf_process_id(long wf_process_id) {
        this.wf_process_id = wf_process_id;
    }

    /**
     * The accessors follow the boolean is/set naming pattern, so the property reads as checked,
     * not isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBudget_money() {
        return budget_money;
    }

    public void setBudget_money(String budget_money) {
        this.budget_money = budget_money;
    }

    public String getAssociated_activity_name() {
        return associated_activity_name;
    }

    public void setAssociated_activity_name(String associated_activity_name) {
        this.associated_activity_name = associated_activity_name;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public int getIs_associated() {
        return is_associated;
    }

    public void setIs_associated(int is_associated) {
        this.is_associated = is_associated;
    }

    public Object getActivityConfs() {
        return activityConfs;
    }

    public void setActivityConfs(Object activityConfs) {
        this.activityConfs = activityConfs;
    }

    public Object getActivityDetials() {
        return activityDetials;
    }

    public void setActivityDetials(Object activityDetials) {
        this.activityDetials = activityDetials;
    }

    public Object getActivityRange() {
        return activityRange;
    }

    public void setActivityRange(Object activityRange) {
        this.activityRange = activityRange;
    }

    public int getActivity_category() {
        return activity_category;
    }

    public void setActivity_category(int activity_category) {
        this.activity_category = activity_category;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public long getActivity_name_code() {
        return activity_name_code;
    }

    public void setActivity_name_code(long activity_name_code) {
        this.activity_name_code = activity_name_code;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public Object getAlready_amount() {
        return already_amount;
    }

    public void setAlready_amount(Object already_amount) {
        this.already_amount = already_amount;
    }

    public Object getAlready_wf_count() {
        return already_wf_count;
    }

    public void setAlready_wf_count(Object already_wf_count) {
        this.already_wf_count = already_wf_count;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public Object getBudget_amount() {
        return budget_amount;
    }

    public void setBudget_amount(Object budget_amount) {
        this.budget_amount = budget_amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Object getExecute_num() {
        return execute_num;
    }

    public void setExecute_num(Object execute_num) {
        this.execute_num = execute_num;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getIn_wf_count() {
        return in_wf_count;
    }

    public void setIn_wf_count(Object in_wf_count) {
        this.in_wf_count = in_wf_count;
    }

    public Object getIssued_main_org() {
        return issued_main_org;
    }

    public void setIssued_main_org(Object issued_main_org) {
        this.issued_main_org = issued_main_org;
    }

    public Object getIssued_main_role() {
        return issued_main_role;
    }

    public void setIssued_main_role(Object issued_main_role) {
        this.issued_main_role = issued_main_role;
    }

    public String getIssued_time() {
        return issued_time;
    }

    public void setIssued_time(String issued_time) {
        this.issued_time = issued_time;
    }

    public long getIssued_user() {
        return issued_user;
    }

    public void setIssued_user(long issued_user) {
        this.issued_user = issued_user;
    }

    public String getIssued_user_name() {
        return issued_user_name;
    }

    public void setIssued_user_name(String issued_user_name) {
        this.issued_user_name = issued_user_name;
    }

    public ArrayList<ApplyItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits by the caller show
     * through.
     */
    public void setItems(ArrayList<ApplyItem> items) {
        this.items = items;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(long modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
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

    public Object getPromotions() {
        return promotions;
    }

    public void setPromotions(Object promotions) {
        this.promotions = promotions;
    }

    /**
     * Returns the stored list itself, which is null if setRanges was never called.
     */
    public List<ActivityInfo.ActivityRange> getRanges() {
        return ranges;
    }

    public void setRanges(List<ActivityInfo.ActivityRange> ranges) {
        this.ranges = ranges;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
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
}
