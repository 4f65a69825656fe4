/*
 * Serializable holder of one int activity id field.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

public class ActivityDataBeen implements Serializable {

    private int activity_id;

}
