/*
 * Gives a point's contract status codes 0 to 2 and resolves a code back to its constant with
 * valueOf(Integer).
 */
package com.privovik.sts.data;

public enum PointContractFlag {
    /**
     * 无合同
     */
    NONE(0),
    /**
     * 已存在有效合同
     */
    EXISTVALID(1),
    /**
     * 合同审核中
     */
    INAUDIT(2);

    public Integer code;

    private PointContractFlag(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }

    /**
     * Walks the constants in declaration order, skipping any whose code differs from retCode, and
     * returns null once all three are passed, e.g. for 3.
     */
    public static PointContractFlag valueOf(Integer retCode) {
        PointContractFlag[] values = values();
        for (int i = 0; ; i++) {
            if (i >= values.length)
                return null;
            PointContractFlag flag = values[i];
            if (flag.code != retCode)
                continue;
            return flag;
        }
    }

    /**
     * Prints "wf_state = EXISTVALID", because 1 resolves to the second constant and an enum prints
     * its name.
     */
    public static void main(String[] args) {
        PointContractFlag retInfo = PointContractFlag.valueOf(1);
        System.out.println("wf_state = " + retInfo);
    }
}
