/*
 * Hosts a barcode scanner screen from the zxing-android-embedded library. onCreate builds a
 * CaptureManager bound to the DecoratedBarcodeView and overrides returnResult, so the decoded code
 * is sent back as the extra "code" with RESULT_OK and the activity finishes. Each lifecycle
 * callback forwards to the manager after the superclass call, so the camera starts, pauses and is
 * released along with the activity.
 */
package com.privovik.sts.function.outgoing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.privovik.sts.base.BaseActivity;

/**
 * Camera capture screen started by IntentIntegrator: it scans one code and returns its text as the
 * activity result under the extra "code".
 */
public class ScanCodeActivity extends BaseActivity {

    private DecoratedBarcodeView scanCodeV;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids come from the zxing library's R, not from the app's.
        setContentView(R.layout.zxing_capture);
        scanCodeV = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        captureManager = new CaptureManager(this, scanCodeV) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                setResult(RESULT_OK, new Intent().putExtra("code", rawResult.getText()));
                finish();
            }
        };
        // initializeFromIntent must run before decode so that the manager applies the scan options
        // from the starting intent and any saved state.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager saves its own state here, and initializeFromIntent reads it back on
        // recreation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed there; any key it declines falls through to
        // the default activity handling.
        return scanCodeV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
