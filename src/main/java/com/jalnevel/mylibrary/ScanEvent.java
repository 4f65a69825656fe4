/*
 * Connects an app component to the scanner through broadcasts. Construction registers two
 * receivers and sends com.android.scanservice.scan.on. scan_stop sends scan.off and unregisters
 * them, so each construction should be matched by one scan_stop call. Results arrive as
 * com.android.scancontext broadcasts, such as those ScanConnect sends, and go to the listener and
 * to the handler as a Message.
 */
package com.jalnevel.mylibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

public class ScanEvent {

	private static final String SCANCONTEXT = "com.android.scancontext";
	private Context context;
	public Handler handler;
	/** Handler的Message值，用于区分同时拥有many个Handler的时候的识别问题，默认使用11 */
	public int what = 11;
	private OnScanListener onScanListener;
	private KeyEventDATAReceiver mKeyEventDATAReceiver;

	public ScanEvent(Context mcontext, OnScanListener listener) {
		context = mcontext;
		onScanListener = listener;
		register();
		scan_start();
	}

	/**
	 * @param mcontext
	 *            上下文
	 * @param mhandler
	 *            消息Handler
	 * @param mwhat
	 *            消息标识
	 */
	public ScanEvent(Context mcontext, Handler mhandler, int mwhat) {
		context = mcontext;
		handler = mhandler;
		what = mwhat;
		register();
		scan_start();
	}

	/** 关闭扫描口 */
	public void scan_stop() {
		Intent i = new Intent("com.android.scanservice.scan.off", null);
		context.sendOrderedBroadcast(i, null);
		unRegister();
	}

	/** 开启扫描口 */
	private void scan_start() {
		Intent i = new Intent("com.android.scanservice.scan.on", null);
		context.sendOrderedBroadcast(i, null);
	}

	private void vibrator() {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator.hasVibrator()) {
			vibrator.vibrate(150);
		}
	}

	private void register() {
		IntentFilter scanDataIntentFilter = new IntentFilter();
		scanDataIntentFilter.addAction(SCANCONTEXT);
		context.registerReceiver(mScanDataReceiver, scanDataIntentFilter);
		scanDataIntentFilter = new IntentFilter();
		// Start.Rfid.BarCode broadcasts go to KeyEventDATAReceiver, which answers with a timed
		// function-button down/up pair.
		scanDataIntentFilter.addAction("Start.Rfid.BarCode");
		mKeyEventDATAReceiver = new KeyEventDATAReceiver();
		context.registerReceiver(mKeyEventDATAReceiver, scanDataIntentFilter);
	}

	private void unRegister() {
		context.unregisterReceiver(mScanDataReceiver);
		context.unregisterReceiver(mKeyEventDATAReceiver);

	}

	private BroadcastReceiver mScanDataReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(SCANCONTEXT)) {
				// trim only strips the ends; text from ScanConnect already has all whitespace
				// removed.
				String str = intent.getStringExtra("Scan_context").trim();
				if (onScanListener != null) {
					onScanListener.onScan(str);
				}
				// Both outputs can fire; the 150 ms vibration happens only on the handler path,
				// and only when the device has a vibrator.
				if (handler != null) {
					Message msg = new Message();
					msg.obj = str;
					// what stays 11 with the listener constructor and is set by the handler
					// constructor.
					msg.what = what;
					vibrator();
					handler.sendMessage(msg);
				}
			}

		}

	};

	public interface OnScanListener {
		public void onScan(String code);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

}
