/*
 * Stand-in for LitePal (org.litepal): an Application that hands itself to LitePal when it starts.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
