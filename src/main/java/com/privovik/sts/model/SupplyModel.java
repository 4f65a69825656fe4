package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Supply record returned by getSupply; no screen reads its fields.
 */
public class SupplyModel implements Serializable {
}
