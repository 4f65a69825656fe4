/*
 * Stand-in for the scan-engine power/trigger control of the 7s handheld helper
 * (com.jalnevel.mylibrary). The vendor's GPIO driver isn't on this machine, so it only keeps the
 * engine's state.
 */
package com.jalnevel.mylibrary;

public class Open {

    private final boolean isNew7s;
    private boolean powered;
    private boolean scanning;

    public Open(boolean isNew7s) {
        this.isNew7s = isNew7s;
    }

    public void openScan() {
        powered = true;
    }

    public void startScan() {
        scanning = powered;
    }

    public void stopScan() {
        scanning = false;
    }

    public void closeScan() {
        scanning = false;
        powered = false;
    }
}
