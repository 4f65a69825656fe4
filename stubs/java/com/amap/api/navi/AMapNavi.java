/*
 * Stand-in for AMap navigation (com.amap.api.navi): the navigation engine type, which the app only
 * names in a field.
 */
package com.amap.api.navi;

public class AMapNavi {
}
