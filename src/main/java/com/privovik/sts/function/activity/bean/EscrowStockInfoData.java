/*
 * Holds one activity record as plain mutable state: each private field has a getter that returns
 * it unchanged and a setter that replaces it, with no checks, copies or derived values.
 * Implementing Serializable lets a whole instance go through Java serialization, which only
 * succeeds if every value held at runtime is itself serializable, including whatever sits in the
 * Object-typed fields.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0,
 * activity_money at 0.0 and every String and Object field null until a setter runs.
 */
public class EscrowStockInfoData implements Serializable {

    /**
     * Primitive int fields cannot be null, so a value that was never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int id;
    /**
     * Times are kept as the Strings they were set to and nothing here parses or checks their
     * format, so comparing two of them orders them as text, not as times.
     */
    private String create_time;
    private int create_user;
    private int org_id;
    /**
     * Like the other Object fields here, this can hold a value of any type, so a caller must check
     * the runtime type before casting; it stays null until set.
     */
    private Object org_name;
    private String activity_code;
    private String activity_name;
    private int activity_type;
    private String activity_type_name;
    private Object bear_type;
    private int create_org_id;
    private Object create_org_name;
    private String start_time;
    private String end_time;
    /**
     * budget_money is an int and holds only whole values, while activity_money further down is a
     * double and can carry fractions; mixing the two in arithmetic promotes the int to double.
     */
    private int budget_money;
    private Object plan_implement_num;
    private int product_id;
    private Object product_name;
    private Object proportions;
    private int bear_org_id;
    private String bear_org_name;
    private int bear_point_id;
    private String bear_point_name;
    private Object memo;
    /**
     * Declared as Object rather than a collection type, so any list stored here comes back as
     * Object and must be cast by the caller.
     */
    private Object activityItems;
    private int wf_state;
    private int wf_submit;
    private Object implement_item_ids;
    private Object implement_state;
    /**
     * apply_count and reimbur_count are plain ints, whereas is_reimburse_count and
     * is_not_reimburse_count below are Objects, so only the first two can be read without a cast.
     */
    private int apply_count;
    private int reimbur_count;
    private Object is_reimburse_count;
    private Object is_not_reimburse_count;
    private Object create_user_name;
    private Object implement_count;
    /**
     * A double holds binary fractions, so a decimal amount such as 0.1 is stored approximately,
     * and summing many such amounts can show small rounding drift.
     */
    private double activity_money;

    /**
     * Each getter returns the stored value itself; for the Object fields that is the same
     * reference, so changing a mutable object obtained here also changes what this instance holds.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_type_name() {
        return activity_type_name;
    }

    public void setActivity_type_name(String activity_type_name) {
        this.activity_type_name = activity_type_name;
    }

    public Object getBear_type() {
        return bear_type;
    }

    public void setBear_type(Object bear_type) {
        this.bear_type = bear_type;
    }

    public int getCreate_org_id() {
        return create_org_id;
    }

    public void setCreate_org_id(int create_org_id) {
        this.create_org_id = create_org_id;
    }

    public Object getCreate_org_name() {
        return create_org_name;
    }

    public void setCreate_org_name(Object create_org_name) {
        this.create_org_name = create_org_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getBudget_money() {
        return budget_money;
    }

    public void setBudget_money(int budget_money) {
        this.budget_money = budget_money;
    }

    public Object getPlan_implement_num() {
        return plan_implement_num;
    }

    public void setPlan_implement_num(Object plan_implement_num) {
        this.plan_implement_num = plan_implement_num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public Object getProduct_name() {
        return product_name;
    }

    public void setProduct_name(Object product_name) {
        this.product_name = product_name;
    }

    public Object getProportions() {
        return proportions;
    }

    public void setProportions(Object proportions) {
        this.proportions = proportions;
    }

    public int getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(int bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public int getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(int bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getActivityItems() {
        return activityItems;
    }

    public void setActivityItems(Object activityItems) {
        this.activityItems = activityItems;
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

    public Object getImplement_item_ids() {
        return implement_item_ids;
    }

    public void setImplement_item_ids(Object implement_item_ids) {
        this.implement_item_ids = implement_item_ids;
    }

    public Object getImplement_state() {
        return implement_state;
    }

    public void setImplement_state(Object implement_state) {
        this.implement_state = implement_state;
    }

    public int getApply_count() {
        return apply_count;
    }

    public void setApply_count(int apply_count) {
        this.apply_count = apply_count;
    }

    public int getReimbur_count() {
        return reimbur_count;
    }

    public void setReimbur_count(int reimbur_count) {
        this.reimbur_count = reimbur_count;
    }

    public Object getIs_reimburse_count() {
        return is_reimburse_count;
    }

    public void setIs_reimburse_count(Object is_reimburse_count) {
        this.is_reimburse_count = is_reimburse_count;
    }

    public Object getIs_not_reimburse_count() {
        return is_not_reimburse_count;
    }

    public void setIs_not_reimburse_count(Object is_not_reimburse_count) {
        this.is_not_reimburse_count = is_not_reimburse_count;
    }

    public Object getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(Object create_user_name) {
        this.create_user_name = create_user_name;
    }

    public Object getImplement_count() {
        return implement_count;
    }

    public void setImplement_count(Object implement_count) {
        this.implement_count = implement_count;
    }

    public double getActivity_money() {
        return activity_money;
    }

    /**
     * Replaces the amount outright with no rounding or range check, so negative values, NaN or
     * infinity are stored as given.
     */
    public void setActivity_money(double activity_money) {
        this.activity_money = activity_money;
    }
}
