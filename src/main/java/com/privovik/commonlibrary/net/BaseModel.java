/*
 * Holds one parsed server reply and two nested shapes of its ext part. code, msg, ext and
 * allLength are read-only, while data can be replaced through setData. ext is typed Object, so it
 * is an Ext only if a caller converts it. Ext and User are inner, non-static classes, so creating
 * one needs an enclosing BaseModel instance.
 */
package com.privovik.commonlibrary.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply envelope of the server: {"code":1,"msg":"","data":[...],"ext":...,"allLength":0}.
 * code 1 is success, any other code comes with a msg to show.
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data; getData returns this same list, so changes to it change
     * the model.
     */
    private ArrayList<T> data;
    private Object ext;
    private int allLength;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    public Object getExt() {
        return ext;
    }

    public int getAllLength() {
        return allLength;
    }

    /**
     * A user of the next approval step.
     */
    public class User {
        private String user_name;
        /**
         * Kept as a number, so the leading zeros, a plus sign or separators of a phone number
         * cannot be kept.
         */
        private long mobile;
        private float assign_id;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public long getMobile() {
            return mobile;
        }

        public void setMobile(long mobile) {
            this.mobile = mobile;
        }

        public float getAssign_id() {
            return assign_id;
        }

        public void setAssign_id(float assign_id) {
            this.assign_id = assign_id;
        }
    }

    /**
     * The next approval step: department, role and users it is assigned to.
     */
    public class Ext {
        private int assign_dp;
        private int assign_role;
        private String role_name;
        private String org_name;
        /**
         * Null when the step lists no users; the list is handed out and taken in as is, without
         * copying.
         */
        private List<User> user;

        public int getAssign_dp() {
            return assign_dp;
        }

        public void setAssign_dp(int assign_dp) {
            this.assign_dp = assign_dp;
        }

        public int getAssign_role() {
            return assign_role;
        }

        public void setAssign_role(int assign_role) {
            this.assign_role = assign_role;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public List<User> getUser() {
            return user;
        }

        public void setUser(List<User> user) {
            this.user = user;
        }
    }
}
