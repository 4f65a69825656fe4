/*
 * Holds the settings of one workflow node: its ids, table name, organisation, node type, read-only
 * and assignee settings by user, department and role, approval flags, a child node id, layout
 * position text and an expedited flow id. Every field is package-private with a getter and setter
 * that store or return it unchanged, so nothing checks flag ranges or whether ids point anywhere.
 * Process carries one of these through getWfProcessSet.
 */
package com.privovik.sts.function.commission;

/**
 * Unlike Process, this class does not implement Serializable.
 */
public class WfProcessSet {
    /**
     * No field has an initializer, so an unset long or int reads as 0 and an unset String as null.
     */
    long wf_process_set_id;
    /**
     * Declared, read and written as a long, not as text.
     */
    long wf_process_set_name;
    String table_name;
    long org_id;
    /**
     * Any int is accepted; no constants here limit the node types.
     */
    int wf_process_set_type;// '审批节点类型'
    /**
     * Stored apart from read_only in Process; nothing in these classes keeps the two in step.
     */
    int only_read;// '只读'
    long assign_id;// '所在部门，节点指定单人'
    /**
     * Held as text, while assign_role below is a long id.
     */
    String role_code;

    public String getRole_code() {
        return role_code;
    }

    public void setRole_code(String role_code) {
        this.role_code = role_code;
    }

    public long getWf_process_set_id() {
        return wf_process_set_id;
    }

    public void setWf_process_set_id(long wf_process_set_id) {
        this.wf_process_set_id = wf_process_set_id;
    }

    public long getWf_process_set_name() {
        return wf_process_set_name;
    }

    public void setWf_process_set_name(long wf_process_set_name) {
        this.wf_process_set_name = wf_process_set_name;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public int getWf_process_set_type() {
        return wf_process_set_type;
    }

    public void setWf_process_set_type(int wf_process_set_type) {
        this.wf_process_set_type = wf_process_set_type;
    }

    public int getOnly_read() {
        return only_read;
    }

    public void setOnly_read(int only_read) {
        this.only_read = only_read;
    }

    public long getAssign_id() {
        return assign_id;
    }

    public void setAssign_id(long assign_id) {
        this.assign_id = assign_id;
    }

    public String getDyn_assign_user() {
        return dyn_assign_user;
    }

    public void setDyn_assign_user(String dyn_assign_user) {
        this.dyn_assign_user = dyn_assign_user;
    }

    public int getIs_direct() {
        return is_direct;
    }

    public void setIs_direct(int is_direct) {
        this.is_direct = is_direct;
    }

    public int getIs_start_audit() {
        return is_start_audit;
    }

    public void setIs_start_audit(int is_start_audit) {
        this.is_start_audit = is_start_audit;
    }

    public long getAssign_dp() {
        return assign_dp;
    }

    public void setAssign_dp(long assign_dp) {
        this.assign_dp = assign_dp;
    }

    public String getDyn_assign_dp() {
        return dyn_assign_dp;
    }

    public void setDyn_assign_dp(String dyn_assign_dp) {
        this.dyn_assign_dp = dyn_assign_dp;
    }

    public long getAssign_role() {
        return assign_role;
    }

    public void setAssign_role(long assign_role) {
        this.assign_role = assign_role;
    }

    public int getIs_requirement() {
        return is_requirement;
    }

    public void setIs_requirement(int is_requirement) {
        this.is_requirement = is_requirement;
    }

    public long getChild_wf_process_set_id() {
        return child_wf_process_set_id;
    }

    public void setChild_wf_process_set_id(long child_wf_process_set_id) {
        this.child_wf_process_set_id = child_wf_process_set_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    public String getLeft_pos() {
        return left_pos;
    }

    public void setLeft_pos(String left_pos) {
        this.left_pos = left_pos;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getRead_name() {
        return read_name;
    }

    public void setRead_name(String read_name) {
        this.read_name = read_name;
    }

    public long getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(long flow_id) {
        this.flow_id = flow_id;
    }

    /**
     * These fields come after the accessors; Java lets methods use instance fields declared later
     * in the class.
     */
    String dyn_assign_user;// '所在部门，节点指定角色的类型'
    int is_direct;
    int is_start_audit;// '是否审批节点（发起节点）'
    long assign_dp;// '所属部门（动态指定人），这个id不是必须项'
    String dyn_assign_dp;// '所属机构（动态指定人）'
    long assign_role;// '所在部门，节点指定角色'
    /**
     * The stated default of 0 comes from Java's int default, not from an initializer.
     */
    int is_requirement;// '此节点是否必需审批，默认为0，不会跳过此节点'
    /**
     * An unset child id reads as 0, and nothing here tells it apart from a real id.
     */
    long child_wf_process_set_id;// '子流程id',
    String remark;// '备注，范围',
    int is_enable;// '是否可用',
    /**
     * Position values are kept as strings and are not parsed here.
     */
    String left_pos;// '左边位置数据',
    String top;
    /**
     * Separate from the read_name field in Process; setting one leaves the other unchanged.
     */
    String read_name;// '只读权限指定人'
    /**
     * Like the other ids, this reads as 0 until setFlow_id is called.
     */
    long flow_id;// '加急审批流程节点id',
}
