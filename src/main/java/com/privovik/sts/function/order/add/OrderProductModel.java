/*
 * Describes one product entry as a mutable data holder. Each private field has a getter and a
 * setter that read or overwrite it directly, without checks or links between fields. Prices and
 * stock use double, some price-like values use String or Object, and identifiers use int. An
 * instance therefore starts with nulls and zeros and is filled field by field in any order.
 */
package com.privovik.sts.function.order.add;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the derived id and breaks
 * reading back previously serialized instances.
 */
public class OrderProductModel implements Serializable {

	/**
	 * acc_price is a String while price and factory_price are double, so this value needs explicit
	 * parsing before any arithmetic. A non-numeric string would make parsing throw.
	 */
	private String acc_price;
	private int alcohol_limit;
	private Object attachments;
	private String code;
	private Object composeInfoList;
	private Object composeList;
	private int enable;
	private double factory_price;
	/**
	 * id, org_id and modify_oper are int in this class, so values above 2147483647 cannot be held.
	 * Narrowing a larger long into them with a cast wraps silently, for example (int) 2147483648L
	 * becomes -2147483648.
	 */
	private int id;
	private String image_url;
	private int incense_type;
	private int is_compose;
	private String memo;
	private Object min_price;
	private int modify_oper;
	private String modify_time;
	private String name;
	private Object name_jp;
	private Object name_qp;
	private int org_id;
	private Object org_name;
	private int p_package;
	/**
	 * Prices held as double follow binary floating point. Adding 0.1 and 0.2 yields
	 * 0.30000000000000004, so sums compared with == or printed without rounding can differ from
	 * the decimal figures entered.
	 */
	private double price;
	private int product_catena;
	private String product_name;
	private String product_nickname;
	private Object sale_price;
	/**
	 * stock_num is a double, so fractional stock such as 2.5 is stored as given, and negative
	 * values are not rejected.
	 */
	private double stock_num;
	private int unit;
	private Object unit_other;
	private int version;
	private int volume;

	/**
	 * The accessors for stock_num, factory_price and price come first in the source, but member
	 * order has no effect on behaviour.
	 */
	public double getStock_num() {
		return stock_num;
	}

	public void setStock_num(double stock_num) {
		this.stock_num = stock_num;
	}

	public double getFactory_price() {
		return factory_price;
	}

	public void setFactory_price(double factory_price) {
		this.factory_price = factory_price;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getAcc_price() {
		return acc_price;
	}

	public void setAcc_price(String acc_price) {
		this.acc_price = acc_price;
	}

	public int getAlcohol_limit() {
		return alcohol_limit;
	}

	public void setAlcohol_limit(int alcohol_limit) {
		this.alcohol_limit = alcohol_limit;
	}

	public Object getAttachments() {
		return attachments;
	}

	public void setAttachments(Object attachments) {
		this.attachments = attachments;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Object getComposeInfoList() {
		return composeInfoList;
	}

	public void setComposeInfoList(Object composeInfoList) {
		this.composeInfoList = composeInfoList;
	}

	public Object getComposeList() {
		return composeList;
	}

	public void setComposeList(Object composeList) {
		this.composeList = composeList;
	}

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public int getIncense_type() {
		return incense_type;
	}

	public void setIncense_type(int incense_type) {
		this.incense_type = incense_type;
	}

	public int getIs_compose() {
		return is_compose;
	}

	public void setIs_compose(int is_compose) {
		this.is_compose = is_compose;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Object getMin_price() {
		return min_price;
	}

	public void setMin_price(Object min_price) {
		this.min_price = min_price;
	}

	public int getModify_oper() {
		return modify_oper;
	}

	public void setModify_oper(int modify_oper) {
		this.modify_oper = modify_oper;
	}

	public String getModify_time() {
		return modify_time;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public int getP_package() {
		return p_package;
	}

	public void setP_package(int p_package) {
		this.p_package = p_package;
	}

	public int getProduct_catena() {
		return product_catena;
	}

	public void setProduct_catena(int product_catena) {
		this.product_catena = product_catena;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_nickname() {
		return product_nickname;
	}

	public void setProduct_nickname(String product_nickname) {
		this.product_nickname = product_nickname;
	}

	public Object getSale_price() {
		return sale_price;
	}

	public void setSale_price(Object sale_price) {
		this.sale_price = sale_price;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public Object getUnit_other() {
		return unit_other;
	}

	public void setUnit_other(Object unit_other) {
		this.unit_other = unit_other;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
}
