package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * One outlet listed under a visit KPI figure (get_pointType_message).
 */
public class VisitReportNumberDelivery implements Serializable {

    private String point_name;

    public String getPoint_name() {
        return point_name;
    }
}
