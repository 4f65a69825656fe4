/*
 * Stand-in for JPush (cn.jpush.android): the service the app declares for the push SDK. There is
 * no push connection here, so it has nothing to bind.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
