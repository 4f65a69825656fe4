package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Attendance (clock-in) record returned by getCheckWorkSignList; no screen reads its fields.
 */
public class Attendance implements Serializable {
}
