package com.privovik.sts.utils;

import android.content.Context;

import com.privovik.sts.data.WfState;

/**
 * Workflow checks before a record is changed.
 */
public class WFUtil {

    /**
     * Whether a record may be acted on: not while it is under review (submitted, wf_submit 1,
     * and not yet decided, or in examination). Otherwise a toast such as "该网点正在审核中，请审核完成后再操作"
     * says why, and false is returned.
     */
    public static boolean checkState(Context context, String name, int wf_submit, int wf_state) {
        boolean inReview = wf_state == WfState.INEXA.getCode()
                || (wf_submit == 1 && wf_state == WfState.TOSUBMIT.getCode());
        if (inReview) {
            ToastUtil.show(context, name + "正在审核中，请审核完成后再操作");
            return false;
        }
        return true;
    }
}
