/*
 * Serializable record of one workflow step with one getter and setter per field and no logic, so
 * mapping result codes to labels is left to its readers.
 */
package com.privovik.sts.model;

import com.privovik.commonlibrary.net.BaseModel;
import java.io.Serializable;

/**
 * One step of a workflow: who (org, role, user) did what and when. result: 0 提交审核, 1 审核通过,
 * 2 打回修改, 3 已阅, 4 拒绝, 5 提交. ext is the pending next step (approver to assign).
 */
public class ProcessRecord implements Serializable {
    private String org_name;
    private String role_name;
    private String user_name;
    /**
     * The date is kept as the received string.
     */
    private String create_date;
    /**
     * The default 0 is also a valid code in the class comment list, so an unset record reads the
     * same as one with code 0.
     */
    private int result;
    private String remark;
    /**
     * Typed with the common library's BaseModel.Ext rather than a type of this package.
     */
    private BaseModel.Ext ext;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BaseModel.Ext getExt() {
        return ext;
    }

    public void setExt(BaseModel.Ext ext) {
        this.ext = ext;
    }
}
