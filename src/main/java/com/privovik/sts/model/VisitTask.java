package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Visit task kept by CoreService; no screen reads its fields.
 */
public class VisitTask implements Serializable {
}
