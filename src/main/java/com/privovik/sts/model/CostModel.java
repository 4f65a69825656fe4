/*
 * CostModel is a plain holder for a cost entry. Most of its fields are typed Object, so callers
 * must cast whatever was assigned; only code, enable and value have concrete types.
 */
package com.privovik.sts.model;

public class CostModel {
	/**
	 * Object fields stay null until set and accept any value, e.g. id may hold a Long or a String,
	 * and the getters return it unchanged.
	 */
	private Object category;
	private int code;
	private Object comp;
	private int enable;
	private Object ext;
	private Object extStr;
	private Object id;
	private Object org_id;
	private Object parent_id;
	private String value;
	private Object version;

	public Object getCate_name() {
		return cate_name;
	}

	public void setCate_name(Object cate_name) {
		this.cate_name = cate_name;
	}

	/**
	 * Declared after its accessors; it is also an untyped Object that stays null until set.
	 */
	private Object cate_name;

	public Object getCategory() {
		return category;
	}
	public void setCategory(Object category) {
		this.category = category;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Object getComp() {
		return comp;
	}
	public void setComp(Object comp) {
		this.comp = comp;
	}
	public int getEnable() {
		return enable;
	}
	public void setEnable(int enable) {
		this.enable = enable;
	}
	public Object getExt() {
		return ext;
	}
	public void setExt(Object ext) {
		this.ext = ext;
	}
	public Object getExtStr() {
		return extStr;
	}
	public void setExtStr(Object extStr) {
		this.extStr = extStr;
	}
	public Object getId() {
		return id;
	}
	public void setId(Object id) {
		this.id = id;
	}
	public Object getOrg_id() {
		return org_id;
	}
	public void setOrg_id(Object org_id) {
		this.org_id = org_id;
	}
	public Object getParent_id() {
		return parent_id;
	}
	public void setParent_id(Object parent_id) {
		this.parent_id = parent_id;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public Object getVersion() {
		return version;
	}
	public void setVersion(Object version) {
		this.version = version;
	}
	
}
