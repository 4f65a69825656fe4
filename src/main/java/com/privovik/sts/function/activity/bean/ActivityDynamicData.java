/*
 * Holds one activity's execution record together with selection state: an open flag, a list of
 * grouped Item entries, a flat implementItems list, and ids, names, counts, time strings, workflow
 * codes and two coordinate pairs. Each accessor only reads or writes its own field, so no method
 * depends on another and fields can be filled in any order. Lists are stored and returned by
 * reference, so a caller that edits a returned list also changes this object. Being Serializable,
 * an instance is written together with its lists and Items as one object graph.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityDynamicData implements Serializable
{
	/**
	 * Backs the bean property named open, because the accessors are isOpen() and setOpen().
	 * java.beans introspection reports a property "open", not "isOpen". It is false until setOpen
	 * is called.
	 */
	private boolean isOpen;
	private ArrayList<Item> items;
	//活动动态信息
	private Object activity_count;
	private long activity_id;
	private String activity_name;
	private int activity_type;
	/**
	 * add_count and end_count are int, so an unset count reads as 0, the same as a real zero.
	 */
	private int add_count;
	private String address;
	private int end_count;
	private String end_time;
	/**
	 * gpsx/gpsy and point_gpsx/point_gpsy are two independent pairs. Each value defaults to 0.0
	 * when never set, so 0.0 cannot be told apart from a missing coordinate.
	 */
	private double gpsx;
	private double gpsy;
	private long id;
	/**
	 * A flat list kept apart from the itemData lists inside each Item. Nothing in this class
	 * copies entries between them or keeps them in step.
	 */
	private ArrayList<ActivityDynamicItemData> implementItems;
	private int implement_state;
	private String implement_time;
	/**
	 * is_adds, is_submit and wait_count are untyped Object like activity_count, while the other
	 * flags and counts here are int or long.
	 */
	private Object is_adds;
	private Object is_submit;
	private String memo;
	private long org_id;
	private String org_name;
	private String point_address;
	private double point_gpsx;
	private double point_gpsy;
	private long point_id;
	private String point_name;
	private long user_id;
	private String user_name;
	private Object wait_count;
	/**
	 * wf_state and wf_submit read as 0 until set. No meaning for any code is defined in this
	 * class.
	 */
	private int wf_state;
	private int wf_submit;

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	/**
	 * Returns the stored list itself, not a copy. It returns null until setItems has been called.
	 */
	public ArrayList<Item> getItems() {
		return items;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	public Object getActivity_count() {
		return activity_count;
	}

	public void setActivity_count(Object activity_count) {
		this.activity_count = activity_count;
	}

	public long getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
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

	public int getAdd_count() {
		return add_count;
	}

	public void setAdd_count(int add_count) {
		this.add_count = add_count;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getEnd_count() {
		return end_count;
	}

	public void setEnd_count(int end_count) {
		this.end_count = end_count;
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

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public ArrayList<ActivityDynamicItemData> getImplementItems() {
		return implementItems;
	}

	public void setImplementItems(ArrayList<ActivityDynamicItemData> implementItems) {
		this.implementItems = implementItems;
	}

	public int getImplement_state() {
		return implement_state;
	}

	public void setImplement_state(int implement_state) {
		this.implement_state = implement_state;
	}


	public String getImplement_time() {
		return implement_time;
	}

	public void setImplement_time(String implement_time) {
		this.implement_time = implement_time;
	}

	public Object getIs_adds() {
		return is_adds;
	}

	public void setIs_adds(Object is_adds) {
		this.is_adds = is_adds;
	}

	public Object getIs_submit() {
		return is_submit;
	}

	public void setIs_submit(Object is_submit) {
		this.is_submit = is_submit;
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

	public String getPoint_address() {
		return point_address;
	}

	public void setPoint_address(String point_address) {
		this.point_address = point_address;
	}

	public double getPoint_gpsx() {
		return point_gpsx;
	}

	public void setPoint_gpsx(double point_gpsx) {
		this.point_gpsx = point_gpsx;
	}

	public double getPoint_gpsy() {
		return point_gpsy;
	}

	public void setPoint_gpsy(double point_gpsy) {
		this.point_gpsy = point_gpsy;
	}

	public long getPoint_id() {
		return point_id;
	}

	public void setPoint_id(long point_id) {
		this.point_id = point_id;
	}

	public String getPoint_name() {
		return point_name;
	}

	public void setPoint_name(String point_name) {
		this.point_name = point_name;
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

	public Object getWait_count() {
		return wait_count;
	}

	public void setWait_count(Object wait_count) {
		this.wait_count = wait_count;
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

	/**
	 * A non-static inner class, so each Item is bound to an enclosing ActivityDynamicData and is
	 * created as outer.new Item(). Serializing an Item also writes out that outer object.
	 */
	public class Item implements Serializable{
		/**
		 * Exposed as the bean property checked through isChecked() and setChecked(), and false by
		 * default.
		 */
		private boolean isChecked;//是否选中

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		/**
		 * An int, so it reads as 0 until set.
		 */
		private int activity_item_type;

		public int getActivity_item_type() {
			return activity_item_type;
		}

		public void setActivity_item_type(int activity_item_type) {
			this.activity_item_type = activity_item_type;
		}

		/**
		 * Held by reference like the outer lists. It stays null until setItemData runs, so check
		 * it before iterating.
		 */
		private ArrayList<ActivityDynamicItemData> itemData;

		public ArrayList<ActivityDynamicItemData> getItemData() {
			return itemData;
		}

		public void setItemData(ArrayList<ActivityDynamicItemData> itemData) {
			this.itemData = itemData;
		}
	}
}
