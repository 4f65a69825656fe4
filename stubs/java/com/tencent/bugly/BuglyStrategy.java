/*
 * Stand-in for the Bugly crash-report SDK (the maker's cloud service can't be had here): the
 * strategy only keeps the settings the app gives it.
 */
package com.tencent.bugly;

public class BuglyStrategy {
    private boolean uploadProcess = true;

    public BuglyStrategy setUploadProcess(boolean uploadProcess) {
        this.uploadProcess = uploadProcess;
        return this;
    }

    public boolean isUploadProcess() {
        return uploadProcess;
    }
}
