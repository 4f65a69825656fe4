package com.privovik.sts.function.kampania;

import java.io.Serializable;

/**
 * One promotion entry of an activity (ProductActivity.promotions). The app reads none of its
 * values, so it holds none.
 */
public class ActivityPromotion implements Serializable {
}
