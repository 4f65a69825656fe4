/*
 * Carries a flat set of values for one record in the order-add package, with no behaviour beyond
 * reading and writing them. Each field is private and paired with a getter that returns the field
 * as stored and a setter that overwrites it, with no validation, conversion or side effect. Fields
 * are independent: setting one never changes another, and no call order is required.
 * Reference-typed fields start as null and primitive ones start at 0 or 0.0, so a freshly
 * constructed instance is valid but reports zeros for every numeric value not yet set.
 */
package com.privovik.sts.function.order.add;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so the runtime derives one
 * from the class structure. Adding, removing or retyping a field therefore changes that id, and
 * instances serialized before the change fail to deserialize afterwards.
 */
public class OrderAddSale implements Serializable {

	private String address;
	/**
	 * Fields typed Object, such as allSale here, accept any value through their setters. Callers
	 * must check or cast what they read back, and a wrong cast fails at runtime with
	 * ClassCastException rather than at compile time.
	 */
	private Object allSale;
	/**
	 * Identifier-like fields such as area_id are primitive long, so they can never be null. An
	 * instance whose value was never set reports 0, which cannot be told apart from a real 0.
	 */
	private long area_id;
	private Object attachments;
	private Object avail_money;
	private Object balance_money;
	private Object bind_money;
	private Object budget_month;
	private Object contract_phone;
	private Object contract_user_name;
	private Object createUserName;
	/**
	 * The time fields create_time, end_time, modify_time and start_time are plain Strings stored
	 * exactly as given. Nothing parses or checks their format, and comparing them as strings
	 * orders them correctly only if every value uses the same fixed-width layout.
	 */
	private String create_time;
	private long create_user;
	/**
	 * State and count fields such as current_state are int, defaulting to 0. No range is enforced,
	 * so negative or out-of-set values are stored unchanged.
	 */
	private int current_state;
	private String end_time;
	private Object existNoEndOrder;
	private int expect_count;
	private Object fullpath;
	/**
	 * gpsx and gpsy are double and default to 0.0, so an unset pair reads as (0.0, 0.0) and cannot
	 * be distinguished from a real value of zero.
	 */
	private double gpsx;
	private double gpsy;
	private long id;
	private int is_double;
	private Object is_share;
	/**
	 * last_order_time is typed Object, unlike the String time fields, so it may hold a value of
	 * any type that callers must inspect before use.
	 */
	private Object last_order_time;
	private Object line_credit;
	private Object maintainUserName;
	private Object maintainUserOrg;
	private long maintain_user;
	private Object mean_score;
	private long modify_oper;
	private String modify_time;
	private Object monthSale;
	private Object name_jp;
	private Object name_qp;
	private long org_id;
	private String org_name;
	private Object org_type;
	private long parent_id;
	private String parent_point_name;
	private Object pointContractFlag;
	private Object pointProducts;
	private long point_code;
	private String point_name;
	private int point_type;
	private long share_point_id;
	private Object share_type;
	private Object shop_sign;
	private String start_time;
	private int sub_point_type;
	private int visit_frequency;
	private Object wfProcessRecords;
	private int wf_state;
	private int wf_submit;

	/**
	 * Every accessor pair in this class follows this pattern. Setters accept null for reference
	 * types, and getters hand back the same reference that was stored. A mutable object passed to
	 * a setter is therefore shared with the caller, not isolated.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Object getAllSale() {
		return allSale;
	}

	public void setAllSale(Object allSale) {
		this.allSale = allSale;
	}

	/**
	 * Getters of primitive fields return 0 when the setter was never called, because Java
	 * zero-initialises those fields.
	 */
	public long getArea_id() {
		return area_id;
	}

	public void setArea_id(long area_id) {
		this.area_id = area_id;
	}

	public Object getAttachments() {
		return attachments;
	}

	public void setAttachments(Object attachments) {
		this.attachments = attachments;
	}

	public Object getAvail_money() {
		return avail_money;
	}

	public void setAvail_money(Object avail_money) {
		this.avail_money = avail_money;
	}

	public Object getBalance_money() {
		return balance_money;
	}

	public void setBalance_money(Object balance_money) {
		this.balance_money = balance_money;
	}

	public Object getBind_money() {
		return bind_money;
	}

	public void setBind_money(Object bind_money) {
		this.bind_money = bind_money;
	}

	public Object getBudget_month() {
		return budget_month;
	}

	public void setBudget_month(Object budget_month) {
		this.budget_month = budget_month;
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

	public long getCreate_user() {
		return create_user;
	}

	public void setCreate_user(long create_user) {
		this.create_user = create_user;
	}

	public int getCurrent_state() {
		return current_state;
	}

	public void setCurrent_state(int current_state) {
		this.current_state = current_state;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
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

	public double getGpsx() {
		return gpsx;
	}

	/**
	 * Any double is accepted here, including NaN and the infinities, because nothing checks the
	 * argument.
	 */
	public void setGpsx(double gpsx) {
		this.gpsx = gpsx;
	}

	public double getGpsy() {
		return gpsy;
	}

	public void setGpsy(double gpsy) {
		this.gpsy = gpsy;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIs_double() {
		return is_double;
	}

	public void setIs_double(int is_double) {
		this.is_double = is_double;
	}

	public Object getIs_share() {
		return is_share;
	}

	public void setIs_share(Object is_share) {
		this.is_share = is_share;
	}

	public Object getLast_order_time() {
		return last_order_time;
	}

	public void setLast_order_time(Object last_order_time) {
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

	public long getMaintain_user() {
		return maintain_user;
	}

	public void setMaintain_user(long maintain_user) {
		this.maintain_user = maintain_user;
	}

	public Object getMean_score() {
		return mean_score;
	}

	public void setMean_score(Object mean_score) {
		this.mean_score = mean_score;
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

	public Object getOrg_type() {
		return org_type;
	}

	public void setOrg_type(Object org_type) {
		this.org_type = org_type;
	}

	public long getParent_id() {
		return parent_id;
	}

	public void setParent_id(long parent_id) {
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

	public long getPoint_code() {
		return point_code;
	}

	public void setPoint_code(long point_code) {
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

	public long getShare_point_id() {
		return share_point_id;
	}

	public void setShare_point_id(long share_point_id) {
		this.share_point_id = share_point_id;
	}

	public Object getShare_type() {
		return share_type;
	}

	public void setShare_type(Object share_type) {
		this.share_type = share_type;
	}

	public Object getShop_sign() {
		return shop_sign;
	}

	public void setShop_sign(Object shop_sign) {
		this.shop_sign = shop_sign;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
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
	 * wf_submit is stored independently of wf_state. Setting one leaves the other unchanged, so
	 * keeping the two consistent is up to the caller.
	 */
	public void setWf_submit(int wf_submit) {
		this.wf_submit = wf_submit;
	}
}
