/*
 * Reuses BranchAtmosphereReportPeople's user, role, real and budget fields unchanged.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.bean;

public class BranchAtmosphereItemReportPeople extends BranchAtmosphereReportPeople {
}
