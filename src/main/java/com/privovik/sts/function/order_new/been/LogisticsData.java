/*
 * Serializable holder of one logistics track point, a description and its time as text, read only
 * through getters.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * 物流轨迹
 */
public class LogisticsData implements Serializable {
    private String acceptStation;//轨迹描述
    private String acceptTime;//时间

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

}
