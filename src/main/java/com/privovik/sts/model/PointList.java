/*
 * Carries one point's record: name, address, coordinates, money figures, approval and contract
 * state, organisation, maintainer and share/parent links, plus a client-side selected flag. It
 * extends BaseModel and is Serializable. Every getter and setter only stores or returns its own
 * field, so no method depends on another or on call order. toString yields just the point name, so
 * anything that renders the object as text shows that name.
 */
package com.privovik.sts.model;

import com.privovik.commonlibrary.net.BaseModel;

import java.io.Serializable;

public class PointList extends BaseModel implements Serializable{
    private String point_name;
    private String address;
    private int point_type;
    private long id;
    /**
     * Both money amounts are kept as strings, unlike circulation_money and bind_money, which are
     * doubles. Callers that do arithmetic must parse them and handle null or non-numeric text.
     */
    private String month_money;
    private String all_money;
    /**
     * The three status codes are plain ints with no range check, so the setters store any value as
     * given.
     */
    private int pointContractFlag;//点位合同签订状态
    private int wf_state;//点位审批状态
    private int wf_submit;//提交信息验证码

    /**
     * org_id and several later fields have package access, so code in com.privovik.sts.model can
     * read or write them directly, bypassing the setters.
     */
    long org_id;//组织机构id
    private String org_name;//组织机构名称
    private String maintainUserName;
    /**
     * Boxed Integer, so the counts can be null when absent, unlike the int fields, which default
     * to 0. Unboxing a null count into an int throws NullPointerException.
     */
    private Integer newMyPoint;//门店注册数量
    private Integer allMyPoint;//我的门店数量
    private String create_time;
    /**
     * Both coordinates are doubles that read 0.0 until set.
     */
    private double gpsx;
    private double gpsy;
    long maintain_user;//维护人员id
    /**
     * Held as a long and defaults to 0 when unset, like share_point_id below.
     */
    private long is_share;//是否分享点
    long share_point_id;//分享点ID
    /**
     * Has package access. Its note marks whether the point is a container, yet the setter accepts
     * any int.
     */
    int sub_point_type;//是否货柜

    /**
     * Both amounts are doubles defaulting to 0.0, so an amount that was never set reads as 0.0.
     */
    private double circulation_money;//流转前投保金额
    private double bind_money;//分配投保金额
    private String address_item;//客户经理
    private long area_id;//客户经理区域id
    private String area_name;//客户经理区域name
    private String point_code;
    /**
     * Defaults to 0 when unset. parent_point_name is stored separately and is not derived from
     * parent_id here.
     */
    long parent_id;//主点id
    /**
     * A whole-number long, so no fractional distance can be stored.
     */
    long distance;//距离
    String parent_point_name;
    private int authentication_type;//认证方式
    private String open_id;
    /**
     * The note lists values 0 to 3, but the setter accepts any int.
     */
    int current_state;//0:本人;1:同查询;2:其他;3:流转中

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public int getAuthentication_type() {
        return authentication_type;
    }

    public void setAuthentication_type(int authentication_type) {
        this.authentication_type = authentication_type;
    }

    public String getAddress_item() {
        return address_item;
    }

    public void setAddress_item(String address_item) {
        this.address_item = address_item;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public String getPoint_code() {
        return point_code;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public Integer getNewMyPoint() {
        return newMyPoint;
    }

    public void setNewMyPoint(Integer newMyPoint) {
        this.newMyPoint = newMyPoint;
    }

    public Integer getAllMyPoint() {
        return allMyPoint;
    }

    public void setAllMyPoint(Integer allMyPoint) {
        this.allMyPoint = allMyPoint;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getIs_share() {
        return is_share;
    }

    public void setIs_share(long is_share) {
        this.is_share = is_share;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getShare_point_id() {
        return share_point_id;
    }

    public void setShare_point_id(long share_point_id) {
        this.share_point_id = share_point_id;
    }

    public int getSub_point_type() {
        return sub_point_type;
    }

    public void setSub_point_type(int sub_point_type) {
        this.sub_point_type = sub_point_type;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_point_name() {
        return parent_point_name;
    }

    public void setParent_point_name(String parent_point_name) {
        this.parent_point_name = parent_point_name;
    }

    /**
     * Client-side selection flag, false on construction; no other method in this class reads it.
     */
    boolean selected=false;
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public long getMaintain_user() {
        return maintain_user;
    }

    public void setMaintain_user(long maintain_user) {
        this.maintain_user = maintain_user;
    }

    public int getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(int current_state) {
        this.current_state = current_state;
    }

    public double getCirculation_money() {
        return circulation_money;
    }

    public void setCirculation_money(double circulation_money) {
        this.circulation_money = circulation_money;
    }

    public double getBind_money() {
        return bind_money;
    }

    public void setBind_money(double bind_money) {
        this.bind_money = bind_money;
    }

    public int getPointContractFlag() {
        return pointContractFlag;
    }

    public void setPointContractFlag(int pointContractFlag) {
        this.pointContractFlag = pointContractFlag;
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

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns only point_name, so a point with no name set prints as null, and two points with the
     * same name print identically.
     */
    @Override
    public String toString() {
        return point_name;
    }

    public String getMonth_money() {
        return month_money;
    }

    public void setMonth_money(String month_money) {
        this.month_money = month_money;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

}
