/*
 * TableAdapter keeps its row data as a list of these objects.
 */
package com.privovik.sts.input;

/***
 * 表格行数据，转换为各列显示的文本
 */
public interface TableDisplay {
    public String[] toStringArray();
}
