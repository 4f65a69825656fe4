package com.privovik.sts.gps;

/**
 * GPS fix handed to IGPSCallback.gpsCallback; no caller reads its fields.
 */
public class LocationInfo {
}
