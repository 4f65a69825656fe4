/*
 * Carries one write-off form, its header fields plus two lists. Each field is read and replaced
 * only through its own getter and setter, with no checks. The form points to the budget
 * application it settles through cj_apply_id. Its lines are held as ApplyWriteOffItem objects, and
 * it carries order-total lines of type CostApplySales.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 费用预算核销
 */
public class CostWriteOffData  implements Serializable {

    private int apply_type;//申请类型
    /**
     * This is a long, while the application id in CostApplyData is an int. An id above 2147483647
     * stored here would not fit there.
     */
    private long cj_apply_id;//预算申请单id
    /**
     * Both list fields start as null and are exposed by reference, so callers share the same
     * ArrayList rather than a copy.
     */
    private ArrayList<CostApplySales> costApplySales;
    private String create_time;//申请日期
    private int creator;//申请人id
    private long id;
    private String theme;//主题
    private String user_name;//申请人
    /**
     * An unset wf_state reads 0, the same as a state whose code is 0.
     */
    private int wf_state;//状态
    private int wf_submit;
    private String write_off_code;//单据编号


    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public long getCj_apply_id() {
        return cj_apply_id;
    }

    public void setCj_apply_id(long cj_apply_id) {
        this.cj_apply_id = cj_apply_id;
    }

    public ArrayList<CostApplySales> getCostApplySales() {
        return costApplySales;
    }

    public void setCostApplySales(ArrayList<CostApplySales> costApplySales) {
        this.costApplySales = costApplySales;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getWrite_off_code() {
        return write_off_code;
    }

    public void setWrite_off_code(String write_off_code) {
        this.write_off_code = write_off_code;
    }

    /**
     * This field is declared after the other accessors but behaves like the other fields. It
     * defaults to null and must be an ArrayList, not just any List.
     */
    private ArrayList<ApplyWriteOffItem> applyWriteOffItems;

    public ArrayList<ApplyWriteOffItem> getApplyWriteOffItems() {
        return applyWriteOffItems;
    }

    public void setApplyWriteOffItems(ArrayList<ApplyWriteOffItem> applyWriteOffItems) {
        this.applyWriteOffItems = applyWriteOffItems;
    }
}
