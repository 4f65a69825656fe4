package com.privovik.sts.model;

import java.io.Serializable;

/**
 * One post of the user: the organization it belongs to; is_main 1 marks the main post.
 */
public class ErpGrantedAuthority implements Serializable {
    private int is_main;
    private OrganizationModel org;

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public OrganizationModel getOrg() {
        return org;
    }

    public void setOrg(OrganizationModel org) {
        this.org = org;
    }
}
