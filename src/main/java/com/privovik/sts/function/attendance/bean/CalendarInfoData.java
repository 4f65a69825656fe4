/*
 * Holds one calendar page's attendance data as three lists: clock records, holiday entries and
 * sign entries. Each list has a getter and setter that store and return the list reference
 * unchanged. The two nested classes are the element types of the second and third lists and are
 * plain field holders with no logic. Everything is Serializable, so a filled instance can be
 * passed whole where Java serialization is used. Nothing here validates, copies or converts any
 * value.
 */
package com.privovik.sts.function.attendance.bean;

import com.privovik.sts.function.clocking_in.ClockInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 日历页面信息实体类
 */

public class CalendarInfoData implements Serializable{

    /**
     * Clock records use ClockInfo from the clocking_in package. This field and the other two lists
     * stay null until set, so callers of the getters must handle null.
     */
    private ArrayList<ClockInfo> checkworkDetial;

    /**
     * The element type is the inner CheckWorkHoliday, so each element has to be built from an
     * enclosing instance, for example outer.new CheckWorkHoliday().
     */
    private ArrayList<CheckWorkHoliday> checkworkHoliday;

    private ArrayList<CheckWorkSign> checkworkSign;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public ArrayList<ClockInfo> getCheckworkDetial() {
        return checkworkDetial;
    }

    /**
     * Stores the caller's list, not a copy, so later edits to that list are seen through the
     * getter. The same holds for the other two setters.
     */
    public void setCheckworkDetial(ArrayList<ClockInfo> checkworkDetial) {
        this.checkworkDetial = checkworkDetial;
    }

    public ArrayList<CheckWorkHoliday> getCheckworkHoliday() {
        return checkworkHoliday;
    }

    public void setCheckworkHoliday(ArrayList<CheckWorkHoliday> checkworkHoliday) {
        this.checkworkHoliday = checkworkHoliday;
    }

    public ArrayList<CheckWorkSign> getCheckworkSign() {
        return checkworkSign;
    }

    public void setCheckworkSign(ArrayList<CheckWorkSign> checkworkSign) {
        this.checkworkSign = checkworkSign;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to the CalendarInfoData that
     * created it. Because that outer class is Serializable too, serializing a holiday entry also
     * writes the outer object.
     */
    public class CheckWorkHoliday implements Serializable{
        /**
         * The fields typed Object here (attachmentList, orgRoles, org_id, user_id, user_name,
         * wfProcessRecords) take whatever value is assigned, with no conversion. Callers must
         * check for null and test the type before casting.
         */
        private Object attachmentList;
        private String create_time;
        /**
         * Start, end and create times are plain strings. Nothing here parses or compares them, so
         * any ordering or date arithmetic is up to the caller.
         */
        private String end_time;
        /**
         * A float, so the count can hold fractions such as 0.5. Summing many of them carries float
         * rounding error.
         */
        private float holiday_count;
        /**
         * holiday_type, wf_state and wf_submit are int codes that this class never reads. An unset
         * one reads as 0.
         */
        private int holiday_type;
        /**
         * A primitive long, so an unset id reads as 0 rather than null.
         */
        private long id;
        private String memo;
        private Object orgRoles;
        private Object org_id;
        private String site;
        private String start_time;
        private Object user_id;
        private Object user_name;
        private Object wfProcessRecords;
        private int wf_state;
        private int wf_submit;

        public Object getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(Object attachmentList) {
            this.attachmentList = attachmentList;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public float getHoliday_count() {
            return holiday_count;
        }

        public void setHoliday_count(float holiday_count) {
            this.holiday_count = holiday_count;
        }

        public int getHoliday_type() {
            return holiday_type;
        }

        public void setHoliday_type(int holiday_type) {
            this.holiday_type = holiday_type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getOrgRoles() {
            return orgRoles;
        }

        public void setOrgRoles(Object orgRoles) {
            this.orgRoles = orgRoles;
        }

        public Object getOrg_id() {
            return org_id;
        }

        public void setOrg_id(Object org_id) {
            this.org_id = org_id;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public Object getUser_name() {
            return user_name;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }

        public Object getWfProcessRecords() {
            return wfProcessRecords;
        }

        public void setWfProcessRecords(Object wfProcessRecords) {
            this.wfProcessRecords = wfProcessRecords;
        }

        public int getWf_state() {
            return wf_state;
        }

        public void setWf_state(int wf_state) {
            this.wf_state = wf_state;
        }

        public int getWf_submit() {
            return wf_submit;
        }

        public void setWf_submit(int wf_submit) {
            this.wf_submit = wf_submit;
        }
    }

    /**
     * Also a non-static inner class, with the same enclosing-instance reference and serialization
     * behaviour as CheckWorkHoliday.
     */
    public class CheckWorkSign implements Serializable {
        private String address;
        /**
         * gpsx and gpsy are primitive doubles, so an absent value reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double gpsx;
        private double gpsy;
        private long id;
        /**
         * Like the other Object-typed fields below (prove_memo, prove_time, radius, role_id,
         * sign_from, user_id, user_name), this holds whatever was assigned and needs a type check
         * before use.
         */
        private Object imsi;
        private String memo;
        private Object org_id;
        private Object prove_memo;
        private Object prove_time;
        private int prove_type;
        private Object prove_user_id;
        private Object radius;
        private Object role_id;
        private Object sign_from;
        /**
         * sign_time is an unparsed string. sign_type and prove_type are int codes not interpreted
         * here, and read as 0 when unset.
         */
        private String sign_time;
        private int sign_type;
        private Object user_id;
        private Object user_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getGpsx() {
            return gpsx;
        }

        public void setGpsx(double gpsx) {
            this.gpsx = gpsx;
        }

        public double getGpsy() {
            return gpsy;
        }

        public void setGpsy(double gpsy) {
            this.gpsy = gpsy;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getImsi() {
            return imsi;
        }

        public void setImsi(Object imsi) {
            this.imsi = imsi;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getOrg_id() {
            return org_id;
        }

        public void setOrg_id(Object org_id) {
            this.org_id = org_id;
        }

        public Object getProve_memo() {
            return prove_memo;
        }

        public void setProve_memo(Object prove_memo) {
            this.prove_memo = prove_memo;
        }

        public Object getProve_time() {
            return prove_time;
        }

        public void setProve_time(Object prove_time) {
            this.prove_time = prove_time;
        }

        public int getProve_type() {
            return prove_type;
        }

        public void setProve_type(int prove_type) {
            this.prove_type = prove_type;
        }

        public Object getProve_user_id() {
            return prove_user_id;
        }

        public void setProve_user_id(Object prove_user_id) {
            this.prove_user_id = prove_user_id;
        }

        public Object getRadius() {
            return radius;
        }

        public void setRadius(Object radius) {
            this.radius = radius;
        }

        public Object getRole_id() {
            return role_id;
        }

        public void setRole_id(Object role_id) {
            this.role_id = role_id;
        }

        public Object getSign_from() {
            return sign_from;
        }

        public void setSign_from(Object sign_from) {
            this.sign_from = sign_from;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public int getSign_type() {
            return sign_type;
        }

        public void setSign_type(int sign_type) {
            this.sign_type = sign_type;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        /**
         * Like every accessor in this file, this returns or stores the value as is, with no null
         * check or conversion.
         */
        public Object getUser_name() {
            return user_name;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }
    }


}
