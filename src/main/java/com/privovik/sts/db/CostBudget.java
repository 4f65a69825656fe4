/*
 * Holds one cost budget record as a plain mutable bean: an int id, a name, twelve separate
 * percentage values and an int point type. Each field has a getter and a setter, and there is no
 * validation or derived logic. Its field names match the columns of the costbudget table that
 * CostBudgetDao reads and writes.
 */
package com.privovik.sts.db;

/**
 * Every field keeps its Java default (0, 0.0 or null) until a setter runs, and any value is
 * accepted, including negatives or values above 100.
 */
public class CostBudget {
	private int id;
	private String cost_budget_name;
	/**
	 * The twelve percentages are separate numbered fields rather than an array, so code that walks
	 * them must call each numbered getter or setter in turn.
	 */
	private double percentage1;
	private double percentage2;
	private double percentage3;
	private double percentage4;
	private double percentage5;
	private double percentage6;
	private double percentage7;
	private double percentage8;
	private double percentage9;
	private double percentage10;
	private double percentage11;
	private double percentage12;
	/**
	 * Kept as an int code; CostBudgetDao filters rows by a column of the same name in queryByType.
	 */
	private int point_type;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCost_budget_name() {
		return cost_budget_name;
	}
	public void setCost_budget_name(String cost_budget_name) {
		this.cost_budget_name = cost_budget_name;
	}
	public double getPercentage1() {
		return percentage1;
	}
	public void setPercentage1(double percentage1) {
		this.percentage1 = percentage1;
	}
	public double getPercentage2() {
		return percentage2;
	}
	public void setPercentage2(double percentage2) {
		this.percentage2 = percentage2;
	}
	public double getPercentage3() {
		return percentage3;
	}
	public void setPercentage3(double percentage3) {
		this.percentage3 = percentage3;
	}
	public double getPercentage4() {
		return percentage4;
	}
	public void setPercentage4(double percentage4) {
		this.percentage4 = percentage4;
	}
	public double getPercentage5() {
		return percentage5;
	}
	public void setPercentage5(double percentage5) {
		this.percentage5 = percentage5;
	}
	public double getPercentage6() {
		return percentage6;
	}
	public void setPercentage6(double percentage6) {
		this.percentage6 = percentage6;
	}
	public double getPercentage7() {
		return percentage7;
	}
	public void setPercentage7(double percentage7) {
		this.percentage7 = percentage7;
	}
	public double getPercentage8() {
		return percentage8;
	}
	public void setPercentage8(double percentage8) {
		this.percentage8 = percentage8;
	}
	public double getPercentage9() {
		return percentage9;
	}
	public void setPercentage9(double percentage9) {
		this.percentage9 = percentage9;
	}
	public double getPercentage10() {
		return percentage10;
	}
	public void setPercentage10(double percentage10) {
		this.percentage10 = percentage10;
	}
	public double getPercentage11() {
		return percentage11;
	}
	public void setPercentage11(double percentage11) {
		this.percentage11 = percentage11;
	}
	public double getPercentage12() {
		return percentage12;
	}
	public void setPercentage12(double percentage12) {
		this.percentage12 = percentage12;
	}
	public int getPoint_type() {
		return point_type;
	}
	public void setPoint_type(int point_type) {
		this.point_type = point_type;
	}
	
}
