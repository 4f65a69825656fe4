/*
 * Callback that receives a single ProvinceData result from its caller.
 */
package com.privovik.sts.utils;

import com.privovik.sts.utils.bean.ProvinceData;

public interface OnProvinceResultListener {
    void onResult(ProvinceData entity);
}
