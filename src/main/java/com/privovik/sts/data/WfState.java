/*
 * Codes workflow states 0 to 4, and valueOf(Integer) maps a stored code to its constant;
 * WfState.valueOf(1) yields INEXA.
 */
package com.privovik.sts.data;

public enum WfState {
    TOSUBMIT(0),
    INEXA(1),
    BACKTOMOD(2),
    EXAED(3),
    REFU(4);

    private Integer code;

    private WfState(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }

    /**
     * Returns null when every constant's code differs from retCode, e.g. for 5.
     */
    public static WfState valueOf(Integer retCode) {
        WfState[] values = values();
        for (int i = 0; ; i++) {
            if (i >= values.length)
                return null;
            WfState state = values[i];
            if (state.code != retCode)
                continue;
            return state;
        }
    }

    public static void main(String[] args) {
        WfState retInfo = WfState.valueOf(1);
        System.out.println("wf_state = " + retInfo);
    }
}
