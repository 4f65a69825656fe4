package com.privovik.sts;

import com.privovik.sts.utils.MyToast;
import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as each test starts it: a new process, so what the previous test left in static fields
 * (Picasso's singleton, the user in memory, a toast still showing) is gone.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(App.class, "userModel", null);
        ReflectionHelpers.setStaticField(MyToast.class, "toast", null);
        ReflectionHelpers.setStaticField(MyToast.class, "isShowing", false);
        super.onCreate();
    }
}
