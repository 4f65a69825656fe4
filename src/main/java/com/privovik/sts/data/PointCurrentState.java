/*
 * Gives each point usage state an int code and resolves a code back to its constant.
 */
package com.privovik.sts.data;

public enum PointCurrentState {
    /**
     * 维护中
     */
    NOUSING(2),
    /**
     * 正常使用
     */
    NORMAL(1),
    /**
     * 已退店
     */
    EXITED(3),
    /**
     * 退店审核中
     */
    EXITED_AUDIT(4);

    public int code;

    private PointCurrentState(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    /**
     * Matches on code, not position. The constants are declared with codes 2, 1, 3, 4, so
     * valueOf(1) returns NORMAL even though NOUSING comes first, and ordinal() differs from code.
     * Unknown codes give null.
     */
    public static PointCurrentState valueOf(int retCode) {
        PointCurrentState[] values = values();
        for (int i = 0; ; i++) {
            if (i >= values.length)
                return null;
            PointCurrentState state = values[i];
            if (state.code != retCode)
                continue;
            return state;
        }
    }

    public static void main(String[] args) {
        PointCurrentState retInfo = PointCurrentState.valueOf(1);
        System.out.println("wf_state = " + retInfo);
    }
}
