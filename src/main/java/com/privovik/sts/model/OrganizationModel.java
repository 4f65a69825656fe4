/*
 * Serializable organization node with a getter and setter per field and no logic; the tree exists
 * only through parent_id links, which callers such as UserModel.isShowDict walk by looking up each
 * parent_id.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Organization (branch, department) of the company tree, from the server and the local
 * organization table. selected is screen state only.
 */
public class OrganizationModel implements Serializable {
    /**
     * isShowDict stops at an id of 0 or below and at an id it has already seen, so a cycle in the
     * parent links ends the walk.
     */
    private long id;
    /**
     * Link to the parent organization; isShowDict stops climbing when this is 0 or below, so a
     * root carries no positive parent.
     */
    private long parent_id;
    private String org_name;
    private String org_code;
    /**
     * A string, not a number, unlike the int flags below.
     */
    private String org_type;
    private String fullpath;
    /**
     * area_id is 0 and area_name null until set.
     */
    private long area_id;
    private String area_name;
    /**
     * enable and have_stock are int flags, 0 when unset.
     */
    private int enable;
    private int have_stock;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getOrg_type() {
        return org_type;
    }

    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }

    public String getFullpath() {
        return fullpath;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getHave_stock() {
        return have_stock;
    }

    public void setHave_stock(int have_stock) {
        this.have_stock = have_stock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
