/*
 * Serializable summary row of the activity report, one per activity type, holding execution and
 * user counts as ints. It has accessors only.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 活动报表：每种活动类型的执行汇总
 */
public class ActivityReportFormData implements Serializable {
    private int activity_type;
    private int count;//执行次数
    private int user_count;//执行人数
    /**
     * This is stored separately from count and user_count. Nothing here derives it from them.
     */
    private int activity_count_user;

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getActivity_count_user() {
        return activity_count_user;
    }

    public void setActivity_count_user(int activity_count_user) {
        this.activity_count_user = activity_count_user;
    }
}
