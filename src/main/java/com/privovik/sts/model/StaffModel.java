/*
 * Serializable search result for one staff member with a getter and setter per field; the org and
 * role come as names only, not as OrganizationModel or RoleBean objects.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Staff member found by name (getUserByName).
 */
public class StaffModel implements Serializable {
    /**
     * The user's id as a long, 0 when unset.
     */
    private long id;
    private String user_name;
    private String org_name;
    private String role_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
