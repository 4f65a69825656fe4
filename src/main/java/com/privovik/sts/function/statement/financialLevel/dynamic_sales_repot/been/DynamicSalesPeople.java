/*
 * Has the same fields and getters as SalesReportPeople, adding or overriding nothing.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportPeople;

public class DynamicSalesPeople extends SalesReportPeople {
}
