/*
 * Holds one list entry: an id, a title, a creation date string, and integer codes for workflow
 * state, agreement type, authentication type and sign status, none of which are checked here. It
 * is Serializable, and all its fields are primitives or strings.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

public class FiveCodeListData implements Serializable {
    private long id;
    private int wf_state;
    private String title;
    private String create_date;
    private int agreement_type;//协议类型
    /**
     * Defaults to false. Its accessors are isChecked and setChecked, so bean-style tools see a
     * property named checked.
     */
    private boolean isChecked;//选中
    private int authentication_type;
    private int sign_status;

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    public int getAuthentication_type() {
        return authentication_type;
    }

    public void setAuthentication_type(int authentication_type) {
        this.authentication_type = authentication_type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getAgreement_type() {
        return agreement_type;
    }

    public void setAgreement_type(int agreement_type) {
        this.agreement_type = agreement_type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }
}
