/*
 * Has the same point name, address and create date as BranchAddedSingleReportCustomer, with
 * nothing added.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean;

public class BranchAddedSingleItemReportCustomer extends BranchAddedSingleReportCustomer {
}
