package com.privovik.sts.function.day_report.bean;

import java.io.Serializable;

/**
 * One value of a daily report as the server returns it: the report_info_type code (1-8, the same
 * codes DayReportItemData.toSubmitData sends) and its number.
 */
public class DailyItemBean implements Serializable {

    private int report_info_type;
    private double num;

    public int getReport_info_type() {
        return report_info_type;
    }

    public double getNum() {
        return num;
    }
}
