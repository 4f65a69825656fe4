/*
 * Stand-in for the AMap search SDK (com.amap.api.services): the address a reverse-geocoding query
 * found, as android.location.Geocoder gave it (empty when it gave none).
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
