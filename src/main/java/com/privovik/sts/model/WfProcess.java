package com.privovik.sts.model;

import android.app.Activity;

import com.privovik.sts.input.InputInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Workflow part shared by the documents that go through approval: the id of their workflow
 * process (wf_process_id), which the approval screens are opened with. The state fields
 * (wf_state, wf_submit) stay in the subclasses, which declare them themselves.
 */
public class WfProcess implements Serializable {
    private long wf_process_id;

    public long getWf_process_id() {
        return wf_process_id;
    }

    public void setWf_process_id(long wf_process_id) {
        this.wf_process_id = wf_process_id;
    }

    /**
     * The rows an approval screen shows for the document; each kind of document gives its own.
     */
    public ArrayList<InputInfo> getProceeDisplayInfo(Activity activity) {
        return new ArrayList<>();
    }
}
