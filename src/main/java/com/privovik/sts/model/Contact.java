/*
 * Contact is a serializable contact record holding a name, duty, phone, address and an is_main
 * flag, and it sorts by that flag.
 */
package com.privovik.sts.model;

import java.io.Serializable;

public class Contact implements Serializable,Comparable<Contact>{
	private long id;
	private long point_id;
	private String contract_user_name;
	private String duty;
	private String contract_phone;
	private int is_main;

	public String getContract_address() {
		return contract_address;
	}

	public void setContract_address(String contract_address) {
		this.contract_address = contract_address;
	}

	private String contract_address;

	public int getIs_main() {
		return is_main;
	}

	public void setIs_main(int is_main) {
		this.is_main = is_main;
	}

	public Contact(){
	}
	/**
	 * The third argument is stored as duty, and both ids start at 0.
	 */
	public Contact(String name,String phone,String position){
		contract_user_name=name;
		id=0;
		point_id=0;
		contract_phone=phone;
		duty=position;
	}
	public String getContract_user_name() {
		return contract_user_name;
	}
	public void setContract_user_name(String contract_user_name) {
		this.contract_user_name = contract_user_name;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPoint_id() {
		return point_id;
	}
	public void setPoint_id(long point_id) {
		this.point_id = point_id;
	}
	public String getContract_phone() {
		return contract_phone;
	}
	public void setContract_phone(String contract_phone) {
		this.contract_phone = contract_phone;
	}
	public String getDuty() {
		return duty;
	}
	public void setDuty(String duty) {
		this.duty = duty;
	}
	@Override
	public String toString() {
		// A null name or phone prints as "null".
		return contract_user_name+" "+contract_phone;
	}
	@Override
	public int compareTo(Contact c) {
		// Orders by is_main ascending, so a contact with 0 sorts before one with 1, and a sorted
		// list puts higher values last.
		return is_main>c.is_main?1:(is_main<c.is_main?-1:0);
	}
}
