/*
 * Stand-in for the AMap search SDK (com.amap.api.services): the outcome of a forward-geocoding
 * query. The app runs no forward geocoding; the type only appears in the listener it implements.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
