package com.privovik.sts.function.outgoing;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Camera capture screen started by IntentIntegrator: it scans one code and returns it as the
 * activity result that IntentIntegrator.parseActivityResult reads.
 */
public class ScanCodeActivity extends CaptureActivity {
}
