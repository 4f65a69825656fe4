/*
 * Integer implementation-type codes; the banquet case is code 1.
 */
package com.privovik.sts.function.implement.util;

public class ImplementType {

    // 筵席案例
    public static final int TYPE_BANQUET_CASE_CODE = 1;

}
