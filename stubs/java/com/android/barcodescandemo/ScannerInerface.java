/*
 * Stand-in for the handheld vendor's scanner SDK (com.android.barcodescandemo): switching the
 * built-in scan engine on and off. There is no scan engine on this machine, so it only keeps the
 * state; scan results reach the app as its usual "android.intent.action.SCANRESULT" broadcast.
 */
package com.android.barcodescandemo;

import android.content.Context;

public class ScannerInerface {

    private final Context mContext;
    private boolean mOpen;
    private int mOutputMode;

    public ScannerInerface(Context context) {
        mContext = context;
    }

    public void open() {
        mOpen = true;
    }

    public void close() {
        mOpen = false;
    }

    /** How the engine hands over a scanned code; the app sets 1 and listens for the broadcast. */
    public void setOutputMode(int mode) {
        mOutputMode = mode;
    }
}
