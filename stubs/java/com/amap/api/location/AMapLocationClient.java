/*
 * Stand-in for the AMap location SDK (com.amap.api.location): the location client. AMap's own
 * positioning needs its cloud (API key, privacy-agreement calls, network location), so this one
 * hands on to Android's LocationManager: startLocation() asks for updates from GPS, and from the
 * network provider when it is enabled, on the main looper. Each fix is looked up with
 * android.location.Geocoder on a background thread for its address and then given to the listener
 * on the main thread as an AMapLocation. With onceLocation the client stops after the first fix.
 * A missing location permission is reported as error code 12, as the SDK does.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private ExecutorService geocodeExecutor;
    private boolean started;
    // Raised by stopLocation(), so fixes still being geocoded are not handed on after a stop.
    private int session;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handOn(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        long minTime = option.isOnceLocation() ? 0 : option.getInterval();
        try {
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, 0, fixListener, Looper.getMainLooper());
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, 0, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(fixListener);
            started = false;
            final AMapLocation error = new AMapLocation(new Location("lbs"));
            error.setError(12, "缺少定位权限");
            final int current = session;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(current, error);
                }
            });
        }
    }

    public void stopLocation() {
        session++;
        started = false;
        locationManager.removeUpdates(fixListener);
    }

    public void onDestroy() {
        stopLocation();
        if (geocodeExecutor != null) {
            geocodeExecutor.shutdownNow();
            geocodeExecutor = null;
        }
    }

    private void handOn(Location fix) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
            locationManager.removeUpdates(fixListener);
        }
        final int current = session;
        final AMapLocation location = new AMapLocation(fix);
        if (geocodeExecutor == null) {
            geocodeExecutor = Executors.newSingleThreadExecutor();
        }
        geocodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                location.setAddress(lookUpAddress(location));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(current, location);
                    }
                });
            }
        });
    }

    private void deliver(int fromSession, AMapLocation location) {
        if (fromSession == session && listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private String lookUpAddress(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                if (address.getMaxAddressLineIndex() >= 0) {
                    return address.getAddressLine(0);
                }
                StringBuilder text = new StringBuilder();
                for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                        address.getThoroughfare(), address.getSubThoroughfare()}) {
                    if (part != null) {
                        text.append(part);
                    }
                }
                return text.toString();
            }
        } catch (IOException e) {
            // No geocoder service: the fix goes on without an address.
        }
        return "";
    }
}
