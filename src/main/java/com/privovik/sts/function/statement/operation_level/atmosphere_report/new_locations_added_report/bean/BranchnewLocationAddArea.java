/*
 * Serializable row of the sub-area list in the new-locations report, pairing a child org or user
 * with its budget and real figures, a has_child value for moving one level down, and a role
 * string. Every numeric field, including the id, is a double.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean;

import java.io.Serializable;

//新增网点下属区域list对应的bean
public class BranchnewLocationAddArea implements Serializable{

    //下属分公司or用户id
    private double child_org_id;
    //下属分公司or用户名称
    private String org_name;

    //预计
    private double budget;
    //实际
    private double real;

    //进入下一层时需要用到的参数
    private double has_child;
    //用户角色
    private String role;

    public double getHas_child() {
        return has_child;
    }

    public void setHas_child(double has_child) {
        this.has_child = has_child;
    }

    /**
     * Returned as a double, so an id stored as 12 reads back as 12.0 and must be cast before use
     * as an integer key.
     */
    public double getChild_org_id() {
        return child_org_id;
    }

    public void setChild_org_id(double child_org_id) {
        this.child_org_id = child_org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public double getBudget() {
        return budget;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }

    public double getReal() {
        return real;
    }

    public void setReal(double real) {
        this.real = real;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
