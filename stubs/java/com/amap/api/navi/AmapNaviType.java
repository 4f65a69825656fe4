/*
 * Stand-in for AMap navigation (com.amap.api.navi): the kind of route the navigation page plans.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
