package com.privovik.sts.function.activity.bean;

/**
 * 执行详情中的一条执行明细
 */
public class ActivityImplementDetialItemData extends ActivityInfoItemData {
}
