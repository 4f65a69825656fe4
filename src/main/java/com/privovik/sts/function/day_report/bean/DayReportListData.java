package com.privovik.sts.function.day_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One daily report of the list returned by get_daily_page: author, the day it covers, when it was
 * written, the summary and its values.
 */
public class DayReportListData implements Serializable {

    private String user_name;
    private String daily_date;
    private String create_date;
    private String summary;
    private ArrayList<DailyItemBean> dailyItems;

    public String getUser_name() {
        return user_name;
    }

    public String getDaily_date() {
        return daily_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<DailyItemBean> getDailyItems() {
        return dailyItems;
    }
}
