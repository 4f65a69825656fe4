/*
 * Carries the detail of one activity execution: activity and user ids and names, a role name,
 * per-user counts and a list of ActivityImplementDetialItemData. Most other fields are typed
 * Object rather than numbers or strings, so they accept any value including null, and each reader
 * must check the runtime type before use. Only id, activity_id, user_id, user_activity_count and
 * implement_count are primitives, and these read as 0 when unset. Accessors only read or write
 * single fields, with no shared state or call order between them.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityImplementDetialData implements Serializable
{
	/**
	 * Object-typed like most fields below, so the stored type depends on the setter argument.
	 * Arithmetic or comparison needs a type check and a cast first.
	 */
	private Object activity_count;
	private long activity_id;
	private String activity_name;
	private Object activity_type;
	private Object add_count;
	private Object address;
	private Object end_count;
	/**
	 * gpsx and gpsy, and the point_gpsx/point_gpsy pair below, are Object here, while the matching
	 * fields in ActivityDynamicData are double. Convert them before doing any arithmetic.
	 */
	private Object gpsx;
	private Object gpsy;
	private long id;
	/**
	 * Stored and returned by reference, and null until setImplementItems runs. Iterate only after
	 * a null check.
	 */
	private ArrayList<ActivityImplementDetialItemData> implementItems;
	private Object implement_state;
	private Object implement_time;
	private Object is_adds;
	private Object is_submit;
	private Object memo;
	private Object org_id;
	private Object org_name;
	private Object point_address;
	private Object point_gpsx;
	private Object point_gpsy;
	private Object point_id;
	private Object point_name;
	/**
	 * role_name and user_name are String, so unlike the Object fields they can be used as text
	 * directly. Either may still be null.
	 */
	private String role_name;
	/**
	 * An int, so a user with no recorded activity and an unset field both read as 0.
	 */
	private int user_activity_count;
	private long user_id;
	private String user_name;
	private Object wait_count;
	private Object wf_state;
	private Object wf_submit;
	/**
	 * Declared last but its accessors come first in the class. As an int it reads as 0 until set.
	 */
	private int implement_count;

	public int getImplement_count() {
		return implement_count;
	}

	public void setImplement_count(int implement_count) {
		this.implement_count = implement_count;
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

	public Object getActivity_type() {
		return activity_type;
	}

	public void setActivity_type(Object activity_type) {
		this.activity_type = activity_type;
	}

	public Object getAdd_count() {
		return add_count;
	}

	public void setAdd_count(Object add_count) {
		this.add_count = add_count;
	}

	public Object getAddress() {
		return address;
	}

	public void setAddress(Object address) {
		this.address = address;
	}

	public Object getEnd_count() {
		return end_count;
	}

	public void setEnd_count(Object end_count) {
		this.end_count = end_count;
	}

	public Object getGpsx() {
		return gpsx;
	}

	public void setGpsx(Object gpsx) {
		this.gpsx = gpsx;
	}

	public Object getGpsy() {
		return gpsy;
	}

	public void setGpsy(Object gpsy) {
		this.gpsy = gpsy;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Hands back the same list instance, so adding or removing entries through it changes this
	 * object.
	 */
	public ArrayList<ActivityImplementDetialItemData> getImplementItems() {
		return implementItems;
	}

	public void setImplementItems(ArrayList<ActivityImplementDetialItemData> implementItems) {
		this.implementItems = implementItems;
	}

	public Object getImplement_state() {
		return implement_state;
	}

	public void setImplement_state(Object implement_state) {
		this.implement_state = implement_state;
	}


	public Object getImplement_time() {
		return implement_time;
	}

	public void setImplement_time(Object implement_time) {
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

	public Object getMemo() {
		return memo;
	}

	public void setMemo(Object memo) {
		this.memo = memo;
	}

	public Object getOrg_id() {
		return org_id;
	}

	public void setOrg_id(Object org_id) {
		this.org_id = org_id;
	}

	public Object getOrg_name() {
		return org_name;
	}

	public void setOrg_name(Object org_name) {
		this.org_name = org_name;
	}

	public Object getPoint_address() {
		return point_address;
	}

	public void setPoint_address(Object point_address) {
		this.point_address = point_address;
	}

	public Object getPoint_gpsx() {
		return point_gpsx;
	}

	public void setPoint_gpsx(Object point_gpsx) {
		this.point_gpsx = point_gpsx;
	}

	public Object getPoint_gpsy() {
		return point_gpsy;
	}

	public void setPoint_gpsy(Object point_gpsy) {
		this.point_gpsy = point_gpsy;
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

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public int getUser_activity_count() {
		return user_activity_count;
	}

	public void setUser_activity_count(int user_activity_count) {
		this.user_activity_count = user_activity_count;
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

	public Object getWf_state() {
		return wf_state;
	}

	public void setWf_state(Object wf_state) {
		this.wf_state = wf_state;
	}

	public Object getWf_submit() {
		return wf_submit;
	}

	public void setWf_submit(Object wf_submit) {
		this.wf_submit = wf_submit;
	}
}
