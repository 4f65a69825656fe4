/*
 * Drives a barcode reader over a serial port. A constructor or init() calls open.openScan() and
 * starts a background thread that opens the serial device and fills the is and os fields. scan(),
 * reached through receive() for four key codes, starts a reading thread that flushes the port,
 * triggers the scanner, polls for data and broadcasts the text, stripped of whitespace, as
 * com.android.scancontext. The static isNew7s picks the device, so setNew7s must run before the
 * instance is built.
 */
package com.jalnevel.mylibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanConnect {

	private static final String SCANCONTEXT = "com.android.scancontext";
	/**
	 * Shared by every instance; each constructor overwrites it, and readscanpdata broadcasts
	 * through it.
	 */
	private static Context context;
	/**
	 * True lets scans run; stopScan clears it, and startScan or preScan set it again, for all
	 * instances.
	 */
	private static boolean isStopScan = true;
	private Handler handler;
	/** Handler的Message值，用于区分同时拥有many个Handler的时候的识别问题，默认使用11 */
	public int what = 11;
	/**
	 * Lets only one reading thread run at a time: it is claimed under the instance lock in scan()
	 * and released at the end of readscanpdata.
	 */
	private boolean isScan = true;
	public static ScanConnect scanConnect;
	/**
	 * When true, the port is /dev/ttyHSL1 at 115200 baud, otherwise /dev/ttyHSL2 at 9600.
	 */
	private static Boolean isNew7s = false;
	private byte[] responseData = new byte[1024 + 1];
	private SerialPortModel comSerialport;
	private InputStream is;
	private OutputStream os;
	private Open open;

	private ScanConnect(Context mcontext) {
		context = mcontext;
		if (isNew7s) {
			open = new Open(isNew7s);
			open.openScan();
			openNew7sSerialPort();
		} else {
			open = new Open(isNew7s);
			open.openScan();
			openSerialPort();
		}
		scanConnect = this;
	}

	/**
	 * @param mcontext
	 *            上下文
	 * 
	 * @param mhandler
	 *            消息Handler
	 */
	public ScanConnect(Context mcontext, Handler mhandler) {
		context = appContext(mcontext);
		handler = mhandler;
		if (isNew7s) {
			open = new Open(isNew7s);
			open.openScan();
			openNew7sSerialPort();
		} else {
			open = new Open(isNew7s);
			open.openScan();
			openSerialPort();
		}
		scanConnect = this;
	}

	/**
	 * Also sets the static isNew7s, which later init() calls reuse; the 15 ms pause comes before
	 * openScan for the new device and after it otherwise.
	 */
	public ScanConnect(Context mcontext, boolean isnew, Handler handler) {
		context = appContext(mcontext);
		isNew7s = isnew;
		this.handler = handler;

		if (isNew7s) {
			open = new Open(isNew7s);

			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			open.openScan();
			openNew7sSerialPort();
		} else {
			open = new Open(isNew7s);

			open.openScan();
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			openSerialPort();
		}
		scanConnect = this;
	}

	/**
	 * Builds the shared instance on first use, which needs a context set beforehand through
	 * setNew7s or a constructor.
	 */
	public static void setHandler(Handler mhandler, int mwhat) {
		if (scanConnect == null) {
			init();
		}
		scanConnect.handler = mhandler;
		scanConnect.what = mwhat;
	}

	public static void setNew7s(boolean isnew, Context mcontext) {
		context = appContext(mcontext);
		isNew7s = isnew;
	}

	private static Context appContext(Context c) {
		return c == null ? null : c.getApplicationContext();
	}

	public InputStream getis() {
		preScan();
		return is;
	}

	public OutputStream getos() {
		preScan();
		return os;
	}

	/** 初始化一个扫描连接 */
	public static void init() {
		if (scanConnect == null) {
			synchronized (ScanConnect.class) {
				if (scanConnect == null) {
					scanConnect = new ScanConnect(context);
				}
			}
		}
	}

	private void song() {

	}

	private void preScan() {
		startScan();
	}

	/** 停止扫描口 */
	public static void stopScan() {
		isStopScan = false;

	}

	/** 开启扫描口 */
	public static void startScan() {
		isStopScan = true;
	}

	private void openSerialPort() {
		// The port opens asynchronously, so is and os stay null until this thread finishes; a scan
		// before then finds is null and returns at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					comSerialport = new SerialPortModel(new File("/dev/ttyHSL2"), 9600, 8, "None",
							1, "None");
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				is = comSerialport.getInputStream();
				os = comSerialport.getOutputStream();
			}
		}).start();

	}

	private void openNew7sSerialPort() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					comSerialport = new SerialPortModel(new File("/dev/ttyHSL1"), 115200, 8, "None",
							1, "None");
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				is = comSerialport.getInputStream();
				os = comSerialport.getOutputStream();
			}
		}).start();

	}

	public static void receive(int keyCode) {
		// Only these four key codes trigger a scan, and only once an instance exists.
		if (keyCode == 223 || keyCode == 224 || keyCode == 260 || keyCode == 261) {
			if (scanConnect != null) {
				scanConnect.scan();
			}
		}
	}

	public void scan() {
		// preScan reopens the port, so a port closed by stopScan is checked first.
		if (!isStopScan) {
			return;
		}
		preScan();
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean go;
				// Checking and claiming isScan together under the lock means a key press during a
				// read starts a thread that just exits.
				synchronized (ScanConnect.this) {
					go = isStopScan && isScan;
					if (go) {
						isScan = false;
					}
				}
				if (go) {
					readscanpdata();
				} else {
					return;
				}
			}
		}).start();
	}

	private void readscanpdata() {
		if (is == null) {
			isScan = true;
			return;
		}
		String code = "";
		// Zeroing the buffer and doing one throwaway read drop earlier bytes, so the result holds
		// only data that arrives after open.startScan().
		Arrays.fill(responseData, (byte) 0);
		FlushUartBuffer();

		open.startScan();
		int readcount = read();
		if (readcount > 0) {
			code = new String(responseData, 0, readcount);
		}
		if (!TextUtils.isEmpty(code)) {
			code = this.replaceBlank(code);
			song();
			final Intent intent = new Intent();
			intent.putExtra("Scan_context", code);
			intent.setAction(SCANCONTEXT);
			context.sendBroadcast(intent);
		}
		// Released on every path past the null check, an empty read included, so the next key
		// press can scan again.
		isScan = true;
		open.stopScan();
	}

	private void FlushUartBuffer() {
		byte[] buffer_tmp = new byte[1024];
		try {
			is.read(buffer_tmp);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private int read() {
		int available = 0;
		try {
			// Polls up to 11 times, 100 ms apart, so it waits at most about 1.1 s; it returns the
			// byte count of one read, or 0 if nothing arrived.
			for (int i = 0; i < 11; i++) {
				Thread.sleep(100);
				available = is.available();
				if (available > 0) {
					break;
				}
			}
			if (available > 0) {
				available = is.read(responseData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return available;
	}

	private String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// Removes whitespace anywhere in the text, so "AB 12" followed by CR LF becomes
			// "AB12".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}

	/** 关闭扫描口 */
	public void stop() {
		try {
			open.closeScan();
			if (comSerialport != null) {
				is.close();
				os.close();
				comSerialport.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
