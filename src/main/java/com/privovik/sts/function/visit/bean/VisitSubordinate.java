/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

public class VisitSubordinate implements Serializable {
}
