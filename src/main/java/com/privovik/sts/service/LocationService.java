package com.privovik.sts.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.api.ApiService;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reports the device's position in the background (started after the data sync). It listens to
 * the GPS and network providers and, on work days inside the attendance window of the mobile
 * settings (SharedPreferencesUtil start/end time), sends the position at most every five minutes
 * to sub_checkwork_locus (gpsx/gpsy in BD-09, the address when the Geocoder finds one, and the
 * time of the fix), with the session of the signed-in user.
 */
public class LocationService extends Service implements LocationListener {

    /** Shortest time between two reports, shared by every instance of the reporting services. */
    private static final long REPORT_INTERVAL = 5 * 60 * 1000;
    private static final long UPDATE_INTERVAL = 60 * 1000;

    private static long lastReport;

    private LocationManager locationManager;
    private boolean listening;
    private ExecutorService executor;
    private ApiService apiService;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startListening();
        return START_STICKY;
    }

    private void startListening() {
        if (listening || locationManager == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logs.e("LocationService: no location permission");
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, this);
                    listening = true;
                }
            } catch (SecurityException e) {
                Logs.e("LocationService: " + provider + " " + e.getMessage());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null || !canReport()) {
            return;
        }
        synchronized (LocationService.class) {
            long now = System.currentTimeMillis();
            if (now - lastReport < REPORT_INTERVAL) {
                return;
            }
            lastReport = now;
        }
        final Location fix = new Location(location);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                report(fix);
            }
        });
    }

    /**
     * Only for a signed-in user, on a work day, inside the attendance window.
     */
    private boolean canReport() {
        if (App.getUserModel() == null || App.getUserModel().getId() <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        return SharedPreferencesUtil.isWord_days()
                && now >= SharedPreferencesUtil.getStart_time() && now <= SharedPreferencesUtil.getEnd_time();
    }

    private void report(Location fix) {
        LatLng bd = MapUtils.gpsToBaiDu(fix.getLongitude(), fix.getLatitude());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(fix.getTime());
        try {
            api().subCheckWorkLocation(bd.longitude, bd.latitude, address(fix), time).toBlocking().first();
        } catch (Exception e) {
            // A failed report is dropped; the next fix after the interval is sent instead.
            Logs.e("LocationService: report failed " + e.getMessage());
        }
    }

    private String address(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(this, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return null;
            }
            Address a = list.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                sb.append(a.getAddressLine(i));
            }
            return sb.length() == 0 ? null : sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ApiService over the app's shared HTTP client (with the login session); RetrofitService has
     * no wrapper for this call.
     */
    private synchronized ApiService api() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(NetWork.HTTP_ROOT)
                    .client(RetrofitService.client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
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

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        listening = false;
        executor.shutdown();
        super.onDestroy();
    }
}
