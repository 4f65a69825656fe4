/*
 * On any broadcast it is registered for, sends FUNCTION_BUTTON_DOWN, waits about 500 ms, then
 * sends FUNCTION_BUTTON_UP as an ordered broadcast.
 */
package com.jalnevel.mylibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KeyEventDATAReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Intent i = new Intent("android.intent.action.FUNCTION_BUTTON_DOWN",
					null);
			context.sendBroadcast(i, null);
			int startTime = (int) System.currentTimeMillis();
			int endTime = 0;
			int delayTime = 0;
			// Busy-waits on the receiving thread; the truncated int timestamps still give the
			// right small difference.
			while (delayTime < 500) {
				endTime = (int) System.currentTimeMillis();
				delayTime = endTime - startTime;
			}
			i = new Intent("android.intent.action.FUNCTION_BUTTON_UP", null);
			context.sendOrderedBroadcast(i, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
