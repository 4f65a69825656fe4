package com.privovik.sts.function.activity.bean;

/**
 * 活动动态中的一条执行明细
 */
public class ActivityDynamicItemData extends ActivityInfoItemData {
}
