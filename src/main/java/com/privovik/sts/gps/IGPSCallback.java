/*
 * Base GPS result callback whose two hooks both return false until a subclass overrides them, plus
 * three fixed failure messages.
 */
package com.privovik.sts.gps;

public abstract class IGPSCallback {

	public static final String ERROR_NO_SIGNAL = "GPS无信号";
	public static final String ERROR_CLOSE = "GPS硬件关闭";
	public static final String ERROR_OUTTIME = "GPS超时退出";
	
	
	public boolean gpsCallback(LocationInfo locationInfo) {
		return false;
	}
	
	public boolean failCallBack(String defeatResult) {
		return false;
	}
}
