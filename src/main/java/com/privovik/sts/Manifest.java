/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.privovik.sts;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.privovik.sts.permission.JPUSH_MESSAGE";
  }
}
