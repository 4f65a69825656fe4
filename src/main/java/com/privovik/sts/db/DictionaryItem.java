/*
 * Extends InputParams into a dictionary entry that carries a numeric code alongside its text form,
 * plus category, enable flag, organisation id and version fields. setCode(String) keeps both code
 * forms in step, toString shows the display value, and copy builds a new object with the same
 * field values.
 */
package com.privovik.sts.db;

import com.privovik.sts.input.InputParams;

public class DictionaryItem extends InputParams {
	public static final String PRODUCT_CATENA = "product_catena";// 产品品系
	private String code_str;
	public long getId() {
		return id; 
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode_str() {
		return code_str;
	}

	public void seCode_str(String code_str) {
		this.code_str = code_str;
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 *            本地数据库数据ID
	 * @param value
	 *            数据值
	 * @param selected
	 *            选择状态
	 * @param all
	 *            是否是全部
	 */
	public DictionaryItem(int id, String value, boolean selected, boolean all) {
		super(id, value, selected, all);
	}

	/**
	 * 
	 * <p>
	 * 构造函数
	 * </p>
	 */
	public DictionaryItem(int id, String value, boolean selected) {
		super(id, value, selected);
	}

	/**
	 * 
	 * <p>构造函数 </p>
	 */
	public DictionaryItem(int id, String value) {
		super(id, value);
	}

	/**
	 * The no-argument form replaces the inherited value with a fixed placeholder text, which copy
	 * then overwrites with the source's value.
	 */
	public DictionaryItem() {
		super();
		value = "无";
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}
	
	/**
	 * 
	 * <p>设置字符串code </p>
	 * @param code
	 *            字符串code，非数字时数值code为0
	 */
	public void setCode(String code) {
		// Example: "42" sets code_str to "42" and code to 42, while "A7" or null keeps the text as
		// code_str but leaves code 0. That happens because finally assigns c, still 0, before the
		// catch's return takes effect.
		int c = 0;
		this.seCode_str(code);
		try {
			c = Integer.parseInt(code);
		} catch (Exception e) {
			return;
		}finally{
			this.code = c;
		}
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	private String cate_name;

	public String getCate_name() {
		return cate_name;
	}

	public void setCate_name(String cate_name) {
		this.cate_name = cate_name;
	}

	private String category;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	private int enable;

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	private int org_id;

	public int getOrg_id() {
		return org_id;
	}

	public void setOrg_id(int org_id) {
		this.org_id = org_id;
	}

	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public String toString() {

		// Returns the display value itself, so a null value gives null rather than a text.
		return value;
	}

	/**
	 * 
	 * <p>
	 * copy当前对象
	 * </p>
	 */
	public DictionaryItem copy() {
		// Field-by-field copy, so a field added here or in InputParams is lost in copies unless a
		// line is added. The int setCode is used, so code_str is carried over by its own call
		// rather than re-derived.
		DictionaryItem newItem = new DictionaryItem();

		newItem.setAll(all);
		newItem.setCate_name(cate_name);
		newItem.setCategory(category);
		newItem.setCode(code);
		newItem.seCode_str(code_str);
		newItem.setEnable(enable);
		newItem.setId(id);
		newItem.setSelected(selected);
		newItem.setValue(value);
		newItem.setVersion(version);
		newItem.setOrg_id(org_id);
		newItem.setComp(comp);
		newItem.setParent_id(parent_id);

		return newItem;
	}

}
