package com.privovik.sts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.Backend;

/**
 * After the sync LocationService reports the phone's position to the server, within the
 * user's reporting hours and at most every five minutes.
 */
public class LocationServiceTest extends AppTest {

    @Test
    public void positionIsReportedOnceInTheInterval() {
        // reporting hours all day, every day, so the test does not depend on when it runs
        Backend.put("mobile_set", "{\"id\":2,\"user_id\":1001,\"start_time\":\"00:00\",\"end_time\":\"23:59\","
                + "\"work_start_time\":\"08:30\",\"work_end_time\":\"17:30\",\"word_days\":\"1,2,3,4,5,6,7\",\"is_imei\":0}");
        FrameActivity frame = mainScreen();
        Application app = frame.getApplication();
        shadowOf(app).getNextStartedService(); // CoreService
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        int before = Backend.records("checkwork_locus").size();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix(31.2304, 121.4737));
        waitUntil("the report", () -> Backend.records("checkwork_locus").size() > before);
        shadowOf(lm).simulateLocation(fix(31.2400, 121.4800));
        try {
            Thread.sleep(1000); // time for a report that should not come
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        waitUntil("the looper", () -> true);

        List<JsonObject> reports = Backend.records("checkwork_locus");
        assertEquals(before + 1, reports.size());
        JsonObject report = reports.get(before);
        assertEquals(1001, report.get("user_id").getAsLong());
        // sent in BD-09, a few hundred metres from the GPS fix
        assertTrue(Math.abs(report.get("gpsx").getAsDouble() - 121.4737) < 0.02);
        assertTrue(Math.abs(report.get("gpsy").getAsDouble() - 31.2304) < 0.02);
        assertTrue(report.get("get_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    private static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
