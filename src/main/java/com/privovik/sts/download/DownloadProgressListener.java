package com.privovik.sts.download;

/**
 * Told the number of bytes of the file downloaded so far, after each chunk.
 */
public interface DownloadProgressListener {
    void onDownloadSize(int size);
}
