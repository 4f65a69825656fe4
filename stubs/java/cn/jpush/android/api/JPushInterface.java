/*
 * Stand-in for JPush (cn.jpush.android): the push SDK's entry points. JPush's cloud can't be
 * reached, so init() gives this install a local registration id (kept in SharedPreferences) that
 * the app sends to its server like a real one; the silence time is stored the same way.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d("JPushStandIn", "registration id " + getRegistrationID(context));
        }
    }

    /** Hours 0-23 and minutes 0-59 of the daily window without notification sound. */
    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23
                || startMinute < 0 || startMinute > 59 || endMinute < 0 || endMinute > 59) {
            return;
        }
        prefs(context).edit()
                .putString("silence_time", startHour + ":" + startMinute + "-" + endHour + ":" + endMinute)
                .apply();
    }

    /** The id given by init(), or "" before init() has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
