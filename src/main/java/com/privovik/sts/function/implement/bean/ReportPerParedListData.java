package com.privovik.sts.function.implement.bean;

import java.io.Serializable;

/**
 * One row of the event report and case lists: title and date, workflow state, the event form
 * (1 tasting, 2 banquet, 3 sponsorship, 4 restaurant, 5 non-restaurant), its closing state
 * case_type (1 to close, 2 closing, 3 closed) and ready_case, the count of reports waiting to be
 * closed. checked is the list's own expanded flag.
 */
public class ReportPerParedListData implements Serializable {

    private long id;
    private String title;
    private String time;
    private int wf_state;
    private int activity_form;
    private int case_type;
    private int ready_case;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getWf_state() {
        return wf_state;
    }

    public int getActivity_form() {
        return activity_form;
    }

    public int getCase_type() {
        return case_type;
    }

    public int getReady_case() {
        return ready_case;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
