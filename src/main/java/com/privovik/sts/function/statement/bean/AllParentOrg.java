/*
 * One organisation entry: an int id, an is_end flag stored as an int rather than a boolean, and
 * the organisation name, all read-only.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class AllParentOrg implements Serializable {
    private int id;
    private int is_end;
    private String org_name;

    public int getId() {
        return id;
    }

    public int getIs_end() {
        return is_end;
    }

    public String getOrg_name() {
        return org_name;
    }
}
