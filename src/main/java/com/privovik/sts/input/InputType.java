package com.privovik.sts.input;

/**
 * 输入框类型
 * Type of input box
 */
public enum InputType {
    /**
     * 默认字符串
     * default : string
     */
    STRING,
    /**
     * 整数
     * integer
     */
    INTEGER,
    /**
     * 小数
     * double
     */
    DOUBLE,
    /**
     * 电话号码
     * phone
     */
    PHONE,
    /**
     * 选择器
     * select
     */
    SELECT,
    /**
     * 树状结构选择器
     * tree select
     */
    SELECT_TREE,
    /**
     * 可多选
     * multiple select
     */
    SELECT_MORE,
    /**
     * 表单
     * form
     */
    FORM,
    /**
     * 表格
     * table
     */
    TABLE,
    /**
     * 日历选择器
     * calendar
     */
    DATE,
    /**
     * 时钟选择器
     * clock
     */
    TIME,
    /**
     * 选择填空
     * select or edit a item
     */
    SELECT_EDIT,
    /**
     * 编辑框回调
     * edit with callback
     */
    EDIT_CALLBACK,
    /**
     * 选择框回调
     * select with callback
     */
    SELECT_CALLBACK,
    /**
     * 标记地点
     * mark
     */
    MARK,
    /**
     * 自定义
     */
    CUSTOM,
    /**
     * 附件
     * annex
     */
    ANNEX,
    /**
     * 定位
     * location
     */
    LOCATION,
}
