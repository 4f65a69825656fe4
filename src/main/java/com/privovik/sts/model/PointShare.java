/*
 * Plain record of one point-sharing entry: ids of the point, organisation, maintainer and creator,
 * approval state, a submit flag, and the names of the point and maintainer. The accessors only
 * store and return fields, and toString joins most of them into one line. Unlike PointList, it
 * does not implement Serializable.
 */
package com.privovik.sts.model;

public class PointShare {

    /**
     * All fields have package access, so other classes in the package can set them without going
     * through the setters.
     */
    long id;//id
    long point_id;//点位id
    long org_id;//组织机构id
    long maintain_user;//维护人员id
    String create_time;//获取创建时间
    long create_user;//创建人员id
    String memo;//注释
    int wf_state;//点位审批状态
    int wf_submit;//提交信息验证码
    /**
     * Its note says 0 or 1, but the setter accepts any int and nothing here checks it.
     */
    int isSubmitWf;//是否已经提交审批 0-否,1-是

    public int getIsSubmitWf() {
        return isSubmitWf;
    }

    public void setIsSubmitWf(int isSubmitWf) {
        this.isSubmitWf = isSubmitWf;
    }

    /**
     * Joins eleven values with commas in a fixed order, ending with point_name and
     * maintain_user_name, and leaves out isSubmitWf. For example, id 5 and point_id 9 start the
     * text "5,9,". A null string prints as "null", and a memo containing commas adds extra
     * separators.
     */
    @Override
    public String toString() {
        return id+","+point_id+","+org_id+","+maintain_user+","+create_time+","+create_user+","+memo+","+wf_state+","+wf_submit+","+point_name+","+maintain_user_name;
    }

    public String getMaintain_user_name() {
        return maintain_user_name;
    }

    public void setMaintain_user_name(String maintain_user_name) {
        this.maintain_user_name = maintain_user_name;
    }

    /**
     * Declared after the methods that use them, which Java permits for fields.
     */
    String point_name;//点位名称
    String maintain_user_name;//维护人员名称

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public long getMaintain_user() {
        return maintain_user;
    }

    public void setMaintain_user(long maintain_user) {
        this.maintain_user = maintain_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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
