/*
 * Describes one activity as a whole: its code, name and type, bearing and creating organisations,
 * product, money figures, time strings, workflow codes, reimbursement counts and a list of
 * ActivityInfoItemData entries. It also carries a boolean checked flag alongside the data fields.
 * Each method only gets or sets one field, so none is derived from another; for example
 * activity_money is not summed from the item list and implement_count is not counted from it. Time
 * values are plain strings and are never parsed or compared here. Being Serializable, the item
 * list is written together with the activity.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfoData implements Serializable{
	/**
	 * A long, so a code written with leading zeros loses them: "0042" can only be held as 42. The
	 * code is kept separate from id.
	 */
	private long activity_code;
	/**
	 * Stored and returned by reference, and null until setActivityItems is called.
	 */
	private ArrayList<ActivityInfoItemData> activityItems;
	/**
	 * activity_money, budget_money and proportions are doubles, so adding money values follows
	 * binary floating point; for example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double activity_money;
	private String activity_name;
	private int activity_type;
	private String activity_type_name;
	private long bear_org_id;
	private String bear_org_name;
	private long bear_point_id;
	private String bear_point_name;
	/**
	 * Untyped Object, unlike bear_org_id and bear_point_id, which are long. Check its runtime type
	 * before use.
	 */
	private Object bear_type;
	private double budget_money;
	private long create_org_id;
	private String create_org_name;
	/**
	 * create_time, start_time and end_time are kept exactly as given. No format is checked, and
	 * nothing requires start_time to come before end_time.
	 */
	private String create_time;
	private long create_user;
	private String create_user_name;
	private String end_time;
	private long id;
	private int implement_count;
	/**
	 * Held as one string. Any splitting into separate ids is left to the caller.
	 */
	private String implement_item_ids;
	private int implement_state;
	/**
	 * is_reimburse_count and is_not_reimburse_count are set separately. Nothing here keeps their
	 * sum equal to implement_count or plan_implement_num.
	 */
	private int is_reimburse_count;
	private int is_not_reimburse_count;
	private String memo;
	private long org_id;
	private String org_name;
	/**
	 * An int that is independent of implement_count. For example, a plan of 10 beside 3
	 * implementations is stored as given, with no check between the two.
	 */
	private int plan_implement_num;
	private long product_id;
	private String product_name;
	private double proportions;
	private String start_time;
	private int wf_state;
	private int wf_submit;
	/**
	 * Exposed as the bean property checked through isChecked() and setChecked(), because of the
	 * "is" prefix on the getter. It is false until set.
	 */
	private boolean isChecked;

	public int getImplement_state() {
		return implement_state;
	}

	public void setImplement_state(int implement_state) {
		this.implement_state = implement_state;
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

	public long getActivity_code() {
		return activity_code;
	}

	public void setActivity_code(long activity_code) {
		this.activity_code = activity_code;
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

	/**
	 * Reads the flag that setChecked writes. No other field affects its value.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getImplement_item_ids() {
		return implement_item_ids;
	}

	public void setImplement_item_ids(String implement_item_ids) {
		this.implement_item_ids = implement_item_ids;
	}

	public String getActivity_type_name() {
		return activity_type_name;
	}

	public void setActivity_type_name(String activity_type_name) {
		this.activity_type_name = activity_type_name;
	}

	public int getImplement_count() {
		return implement_count;
	}

	public void setImplement_count(int implement_count) {
		this.implement_count = implement_count;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public ArrayList<ActivityInfoItemData> getActivityItems() {
		return activityItems;
	}

	public void setActivityItems(ArrayList<ActivityInfoItemData> activityItems) {
		this.activityItems = activityItems;
	}

	public double getActivity_money() {
		return activity_money;
	}

	public void setActivity_money(double activity_money) {
		this.activity_money = activity_money;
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

	public Object getBear_type() {
		return bear_type;
	}

	public void setBear_type(Object bear_type) {
		this.bear_type = bear_type;
	}

	public double getBudget_money() {
		return budget_money;
	}

	public void setBudget_money(double budget_money) {
		this.budget_money = budget_money;
	}

	public long getCreate_org_id() {
		return create_org_id;
	}

	public void setCreate_org_id(long create_org_id) {
		this.create_org_id = create_org_id;
	}

	public String getCreate_org_name() {
		return create_org_name;
	}

	public void setCreate_org_name(String create_org_name) {
		this.create_org_name = create_org_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public long getCreate_user() {
		return create_user;
	}

	public void setCreate_user(long create_user) {
		this.create_user = create_user;
	}

	public String getCreate_user_name() {
		return create_user_name;
	}

	public void setCreate_user_name(String create_user_name) {
		this.create_user_name = create_user_name;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}


	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public int getPlan_implement_num() {
		return plan_implement_num;
	}

	public void setPlan_implement_num(int plan_implement_num) {
		this.plan_implement_num = plan_implement_num;
	}

	public long getProduct_id() {
		return product_id;
	}

	public void setProduct_id(long product_id) {
		this.product_id = product_id;
	}

	public double getProportions() {
		return proportions;
	}

	public void setProportions(double proportions) {
		this.proportions = proportions;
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
