/*
 * Stand-in for LitePal (org.litepal), an ORM over SQLite: initialize() hands it the app's context;
 * the database named in assets/litepal.xml is opened on first use by org.litepal.crud.DataSupport.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context sContext;

    public static void initialize(Context context) {
        Context application = context.getApplicationContext();
        sContext = application != null ? application : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
