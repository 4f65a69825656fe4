/*
 * Holds one organisation record as plain Serializable data in snake_case fields. Each field has a
 * getter and a setter that store and return the value as given, with no checks or copies. The
 * nested Area type holds the record's area details in the same way.
 */
package com.privovik.sts.function.screentone_manage;

import java.io.Serializable;

public class OfficeListData implements Serializable{

    /**
     * Nested area details. area_id is kept separately, and nothing in this class keeps the two
     * consistent.
     */
    private Area area;
    private long area_id;
    /**
     * Fields typed Object keep whatever value was stored, so readers must check the runtime type
     * before using one.
     */
    private Object assign_id;
    private Object cost_budget_ratio;
    private int enable;
    private String fullpath;
    private Object have_stock;
    /**
     * id is a long but parent_id is an int, so a parent id above Integer.MAX_VALUE cannot be held
     * there.
     */
    private long id;
    private int is_double;
    private String memo;
    private int modify_oper;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String modify_time;
    private String org_code;
    private int org_code_sub;
    private long org_id;
    private String org_name;
    private int org_type;
    private int parent_id;
    private Object year_no;

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public Object getAssign_id() {
        return assign_id;
    }

    public void setAssign_id(Object assign_id) {
        this.assign_id = assign_id;
    }

    public Object getCost_budget_ratio() {
        return cost_budget_ratio;
    }

    public void setCost_budget_ratio(Object cost_budget_ratio) {
        this.cost_budget_ratio = cost_budget_ratio;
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

    public Object getHave_stock() {
        return have_stock;
    }

    public void setHave_stock(Object have_stock) {
        this.have_stock = have_stock;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_double() {
        return is_double;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(int modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public int getOrg_code_sub() {
        return org_code_sub;
    }

    public void setOrg_code_sub(int org_code_sub) {
        this.org_code_sub = org_code_sub;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getOrg_type() {
        return org_type;
    }

    public void setOrg_type(int org_type) {
        this.org_type = org_type;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public Object getYear_no() {
        return year_no;
    }

    public void setYear_no(Object year_no) {
        this.year_no = year_no;
    }

    /**
     * Area is an inner, non-static class. Each instance holds a reference to an enclosing
     * OfficeListData, needs one to be created, and Java serialization writes that enclosing object
     * along with it.
     */
    class Area implements Serializable{

        /**
         * area_code is numeric while parent_code is an Object, so the two codes are not stored in
         * the same form.
         */
        private long area_code;
        private String fullpath;
        private long id;
        private Object level;
        private String name;
        private Object parent_code;
        private long parent_id;

        public long getArea_code() {
            return area_code;
        }

        public void setArea_code(long area_code) {
            this.area_code = area_code;
        }

        public String getFullpath() {
            return fullpath;
        }

        public void setFullpath(String fullpath) {
            this.fullpath = fullpath;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getParent_code() {
            return parent_code;
        }

        public void setParent_code(Object parent_code) {
            this.parent_code = parent_code;
        }

        /**
         * Unlike the outer record's int parent_id, Area keeps its parent_id as a long.
         */
        public long getParent_id() {
            return parent_id;
        }

        public void setParent_id(long parent_id) {
            this.parent_id = parent_id;
        }
    }

}
