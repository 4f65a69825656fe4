/*
 * A Robolectric shadow of the platform Geocoder that reports a geocoder as present and turns every
 * coordinate into the same single address.
 */
package com.privovik.sts;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/** The phone's geocoding service: every fix is on 漕溪北路. */
@Implements(Geocoder.class)
public class Geocoding {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /**
     * Latitude, longitude and maxResults are ignored; the list always holds exactly one address,
     * and List.of makes it unmodifiable.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "上海市徐汇区漕溪北路88号");
        return List.of(address);
    }
}
