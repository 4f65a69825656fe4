/*
 * Holds one user record as a plain Serializable bean. Each private field has a matching getter and
 * setter that store and return the value as is. Nothing is validated, converted or derived, so
 * every field keeps exactly what the last setter call passed, or the Java default if it was never
 * set.
 */
package com.privovik.sts.function.distribution.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized earlier will no longer deserialize into
 * this class.
 */
public class UserListData implements Serializable {

    /**
     * String fields start as null and stay null until their setter is called; no getter
     * substitutes a default.
     */
    private String cert_number;
    /**
     * Fields typed Object, such as this one, accept any value with no type check, so a caller
     * reading them must know the stored type and cast to it.
     */
    private Object cert_type;
    private Object children;
    private String ding_id;
    /**
     * The int fields start at 0, so a value of 0 from enable, gender, is_sys or parent_id cannot
     * be told apart from one that was never set.
     */
    private int enable;
    private String fullpath;
    private int gender;
    /**
     * id is a long but parent_id is an int, so values past the int range fit in id and not in
     * parent_id.
     */
    private long id;
    private int is_sys;
    /**
     * lastLogin is kept as text; no parsing or format check happens here.
     */
    private String lastLogin;
    private Object mainOrgName;
    private Object mainRoleName;
    private String memo;
    private String mobile;
    private String name_jp;
    private String name_qp;
    private Object org_id;
    private Object org_name;
    private Object org_role_name;
    /**
     * parent, like children, is an Object with no structure imposed here; whatever nested value
     * was set comes back as the same reference.
     */
    private Object parent;
    private int parent_id;
    private String parent_name;
    /**
     * The password is held as an ordinary String and returned unchanged by getPassword. Because
     * the field is not transient, it is part of the serialized form.
     */
    private String password;
    private Object point_id;
    private Object point_name;
    private Object role_name;
    private String roles;
    private String sap_code;
    private Object token;
    private String user_account;
    private String user_name;
    private Object xinge_token;

    public String getCert_number() {
        return cert_number;
    }

    /**
     * Each setter stores the given reference directly, so for Object fields a later change made to
     * that object is also seen through the getter.
     */
    public void setCert_number(String cert_number) {
        this.cert_number = cert_number;
    }

    public Object getCert_type() {
        return cert_type;
    }

    public void setCert_type(Object cert_type) {
        this.cert_type = cert_type;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public String getDing_id() {
        return ding_id;
    }

    public void setDing_id(String ding_id) {
        this.ding_id = ding_id;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getFullpath() {
        return fullpath;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public void setIs_sys(int is_sys) {
        this.is_sys = is_sys;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Object getMainOrgName() {
        return mainOrgName;
    }

    public void setMainOrgName(Object mainOrgName) {
        this.mainOrgName = mainOrgName;
    }

    public Object getMainRoleName() {
        return mainRoleName;
    }

    public void setMainRoleName(Object mainRoleName) {
        this.mainRoleName = mainRoleName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName_jp() {
        return name_jp;
    }

    public void setName_jp(String name_jp) {
        this.name_jp = name_jp;
    }

    public String getName_qp() {
        return name_qp;
    }

    public void setName_qp(String name_qp) {
        this.name_qp = name_qp;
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

    public Object getOrg_role_name() {
        return org_role_name;
    }

    public void setOrg_role_name(Object org_role_name) {
        this.org_role_name = org_role_name;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public Object getRole_name() {
        return role_name;
    }

    public void setRole_name(Object role_name) {
        this.role_name = role_name;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getSap_code() {
        return sap_code;
    }

    public void setSap_code(String sap_code) {
        this.sap_code = sap_code;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Object getXinge_token() {
        return xinge_token;
    }

    public void setXinge_token(Object xinge_token) {
        this.xinge_token = xinge_token;
    }
}
