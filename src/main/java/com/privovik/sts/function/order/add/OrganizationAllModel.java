/*
 * One organization membership of the current user together with the role held in it. Both are kept
 * as ids (org_id, role_id) and as full OrganizationModel and RoleBean objects, and is_main flags
 * the main one.
 */
package com.privovik.sts.function.order.add;

import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.RoleBean;
import java.io.Serializable;

/**
 * 当前用户所在的组织及其角色（get_userRole_byUserId）
 */
public class OrganizationAllModel implements Serializable {
    private int is_main;//是否主组织 1是
    private int org_id;
    private int role_id;
    /**
     * Nothing here checks that this object's id matches org_id, or that role matches role_id; each
     * is set on its own.
     */
    private OrganizationModel organization;
    private RoleBean role;

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public OrganizationModel getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationModel organization) {
        this.organization = organization;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    /**
     * An empty nested subclass of InputParams. It adds no members, so it behaves exactly as
     * InputParams does.
     */
    public static class OrganizationBean extends InputParams {

    }
}
