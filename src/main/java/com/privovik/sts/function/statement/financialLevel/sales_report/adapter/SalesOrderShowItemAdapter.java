package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

/**
 * Declared as a field of SalesOrderShowAdapter, which never creates or uses one.
 */
public class SalesOrderShowItemAdapter {
}
