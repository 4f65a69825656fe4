package com.privovik.sts.download;

/**
 * Told once when FileDownloader has written the whole file.
 */
public interface DownloadFinishListener {
    void onFinished();
}
