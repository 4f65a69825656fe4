/*
 * Holds one line of an activity: the product or promotion it concerns, cost type, price, quantity
 * and money figures, approved and reimbursed amounts, a stock number, a balance and image
 * attachments. Counts come in mixed types, such as int activity_apply_count beside double
 * apply_count, so each must be read through its own accessor type. Each accessor reads or writes
 * one field with no calculation, so money is not derived from price and num. The attachment list
 * and the two single annex attachments are held by reference.
 */
package com.privovik.sts.function.activity.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfoItemData implements Serializable {
	private int activity_apply_count;//核定数量
	private double activity_apply_amount;//核定金额
	/**
	 * A double, while activity_apply_count is an int, so a fractional count such as 2.5 can only
	 * be kept here.
	 */
	private double apply_count;
	private double apply_amount;//核定金额
	private double reimbursement_amount;//已报销核定金额
	/**
	 * A double like reimbursement_amount, so a partly reimbursed count such as 1.5 is kept as is.
	 */
	private double reimbursement_count;//已报销核定数量
	private int implement_product_num;//终端包装数量
	private double implement_money;//终端折价
	private long activity_id;
	private int activity_item_type;
	private double budget_money;
	private int cost_type;
	private long id;
	private long item_type_cost_id;
	private String memo;
	/**
	 * Stored as given and never checked against price times num. For example, price 2.5 and num 4
	 * may sit beside any money value.
	 */
	private double money;
	private int num;
	private double price;
	private long product_id;
	private String product_name;
	private long promotion_id;
	private String promotion_name;
	/**
	 * Held by reference and null until set. annex1 and annex2 are stored separately from this list
	 * and are not added to it.
	 */
	private ArrayList<Attachment> attachments;//图片附件
	private long collarItemId;
	private Attachment annex1;
	private Attachment annex2;
	/**
	 * An int that reads as 0 when unset. It is not linked to num or to any count field.
	 */
	private int stock_num;
	/**
	 * A plain stored double. It is not computed from budget_money or any amount field.
	 */
	private double balance;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public int getStock_num() {
		return stock_num;
	}

	public void setStock_num(int stock_num) {
		this.stock_num = stock_num;
	}


	public int getActivity_apply_count() {
		return activity_apply_count;
	}

	public void setActivity_apply_count(int activity_apply_count) {
		this.activity_apply_count = activity_apply_count;
	}

	public double getActivity_apply_amount() {
		return activity_apply_amount;
	}

	public void setActivity_apply_amount(double activity_apply_amount) {
		this.activity_apply_amount = activity_apply_amount;
	}

	public double getApply_count() {
		return apply_count;
	}

	public void setApply_count(double apply_count) {
		this.apply_count = apply_count;
	}

	/**
	 * Autoboxes the primitive field into a Double, so this getter never returns null. It returns
	 * 0.0 when the field was never set.
	 */
	public Double getApply_amount() {
		return apply_amount;
	}

	/**
	 * Unboxes its argument into the primitive field. Passing null throws NullPointerException, so
	 * a missing amount cannot be stored as null.
	 */
	public void setApply_amount(Double apply_amount) {
		this.apply_amount = apply_amount;
	}

	public double getReimbursement_amount() {
		return reimbursement_amount;
	}

	/**
	 * Takes a double, matching the field and getter. A fractional amount such as 12.5 is kept
	 * as is. Because the setter type matches the getter, java.beans introspection treats
	 * reimbursement_amount as read-write.
	 */
	public void setReimbursement_amount(double reimbursement_amount) {
		this.reimbursement_amount = reimbursement_amount;
	}

	public double getReimbursement_count() {
		return reimbursement_count;
	}

	public void setReimbursement_count(double reimbursement_count) {
		this.reimbursement_count = reimbursement_count;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by every holder of this
	 * object.
	 */
	public ArrayList<Attachment> getAttachments() {
		return attachments;
	}

	public void setAttachments(ArrayList<Attachment> attachments) {
		this.attachments = attachments;
	}

	public long getCollarItemId() {
		return collarItemId;
	}

	/**
	 * collarItemId is a long, so it reads as 0 when unset. It is independent of id and
	 * item_type_cost_id.
	 */
	public void setCollarItemId(long collarItemId) {
		this.collarItemId = collarItemId;
	}

	public Attachment getAnnex1() {
		return annex1;
	}

	public void setAnnex1(Attachment annex1) {
		this.annex1 = annex1;
	}

	public Attachment getAnnex2() {
		return annex2;
	}

	public void setAnnex2(Attachment annex2) {
		this.annex2 = annex2;
	}

	public double getImplement_money() {
		return implement_money;
	}

	public void setImplement_money(double implement_money) {
		this.implement_money = implement_money;
	}

	public int getImplement_product_num() {
		return implement_product_num;
	}

	public void setImplement_product_num(int implement_product_num) {
		this.implement_product_num = implement_product_num;
	}

	public long getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	public int getActivity_item_type() {
		return activity_item_type;
	}

	public void setActivity_item_type(int activity_item_type) {
		this.activity_item_type = activity_item_type;
	}

	public double getBudget_money() {
		return budget_money;
	}

	public void setBudget_money(double budget_money) {
		this.budget_money = budget_money;
	}

	public int getCost_type() {
		return cost_type;
	}

	public void setCost_type(int cost_type) {
		this.cost_type = cost_type;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getItem_type_cost_id() {
		return item_type_cost_id;
	}

	public void setItem_type_cost_id(long item_type_cost_id) {
		this.item_type_cost_id = item_type_cost_id;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public long getProduct_id() {
		return product_id;
	}

	public void setProduct_id(long product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public long getPromotion_id() {
		return promotion_id;
	}

	public void setPromotion_id(long promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getPromotion_name() {
		return promotion_name;
	}

	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}
}
