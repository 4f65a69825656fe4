/*
 * Splits a remote file into threadNum equal blocks and fetches each block on its own thread with
 * an HTTP Range request, writing into one presized file at that block's offset. download() learns
 * the size once, loads the saved progress from FileService and starts a DownloadThread for each
 * block that is not yet full. Each chunk a thread writes goes through the synchronized append,
 * which updates the progress map, the database row and the attachment. When a thread ends it calls
 * threadEnded, which runs finish only after the last thread has ended and every block is full.
 * Pausing is a volatile flag the threads check between chunks, and setPaused(false) calls download
 * again.
 */
package com.privovik.sts.download;

import android.content.Context;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.model.Attachment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads an attachment (NetWork.HTTP_ROOT + attr_url) into saveDir/file_name with threadNum
 * threads, each fetching its own block by HTTP range. Progress is kept in FileService, so a
 * paused or interrupted download resumes where it stopped. The attachment's size, length (bytes
 * done) and downstate follow the download.
 */
public class FileDownloader {

    /**
     * Connect timeout in milliseconds, used for the size request and for each block request.
     */
    private static final int TIMEOUT = 10 * 1000;

    private Attachment annex;
    private FileService fileService;
    private String url;
    private File saveFile;
    private int threadNum;
    private int fileSize;
    private int block;
    /**
     * Bytes done per thread id, keyed 1 to threadNum, and written under this object's lock in
     * append.
     */
    private Map<Integer, Integer> data = new HashMap<>();
    /**
     * Volatile, so the download threads see a pause between chunks without taking the lock.
     */
    private volatile boolean paused;
    /**
     * Count of DownloadThreads started and not yet ended; download() returns at once while it is
     * above zero.
     */
    private int running;
    private DownloadProgressListener downloadListener;
    private DownloadFinishListener finishListener;

    public FileDownloader(Context context, Attachment annex, File saveDir, int threadNum) {
        this.annex = annex;
        this.fileService = new FileService(context);
        this.url = NetWork.HTTP_ROOT + annex.getAttr_url();
        // Kept at least one, so the block division in download() never divides by zero.
        this.threadNum = Math.max(1, threadNum);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        this.saveFile = new File(saveDir, annex.getFile_name());
    }

    public void setDownloadListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setFinishListener(DownloadFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Pausing stops the threads after their current chunk; unpausing starts the download again
     * from the recorded progress.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        annex.setDownstate(paused ? Attachment.STATE_PAUSED : Attachment.STATE_DOWNLOAD);
        if (!paused) {
            // Any exception from download() is caught here and shows only as STATE_ERROR on the
            // attachment.
            try {
                download();
            } catch (Exception e) {
                annex.setDownstate(Attachment.STATE_ERROR);
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the file size (this blocks, so call it off the main thread), then
     * starts the download threads and returns.
     */
    public synchronized void download() throws Exception {
        if (running > 0) {
            return;
        }
        // The size request runs only the first time; after a pause, the size, block and progress
        // map are kept and only the threads restart.
        if (fileSize <= 0) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                throw new IOException("server response " + conn.getResponseCode());
            }
            fileSize = conn.getContentLength();
            conn.disconnect();
            if (fileSize <= 0) {
                throw new IOException("unknown file size");
            }
            annex.setSize(fileSize);
            // Ceiling division: 1000 bytes over 3 threads gives a block of 334, so the blocks hold
            // 334, 334 and 332 bytes.
            block = (fileSize + threadNum - 1) / threadNum;
            Map<Integer, Integer> logs = fileService.getData(url);
            data.clear();
            for (int i = 1; i <= threadNum; i++) {
                // Saved progress is used only when it has exactly one row per current thread; any
                // other row count, such as one left by a different threadNum, starts every block
                // from zero.
                Integer done = logs.size() == threadNum ? logs.get(i) : null;
                data.put(i, done == null ? 0 : done);
            }
            // Rewrites this url's rows so that each later update finds a row for its thread id.
            fileService.save(url, data);
            // Sizes the file to its full length up front, so each thread can seek straight to its
            // own offset.
            RandomAccessFile raf = new RandomAccessFile(saveFile, "rw");
            raf.setLength(fileSize);
            raf.close();
        }
        paused = false;
        annex.setDownstate(Attachment.STATE_DOWNLOAD);
        for (int i = 1; i <= threadNum; i++) {
            // Only blocks that are not yet full get a thread; if every block is full, finish runs
            // at once.
            if (data.get(i) < blockLength(i)) {
                running++;
                new DownloadThread(i).start();
            }
        }
        if (running == 0) {
            finish();
        }
    }

    /**
     * The last block is cut to what remains: in the example above, thread 3 gets min(334, 1000 -
     * 668) = 332.
     */
    private int blockLength(int threadId) {
        int start = block * (threadId - 1);
        return Math.min(block, fileSize - start);
    }

    /**
     * Runs on the download thread after every chunk, with that thread's running total; it sums all
     * threads into the attachment's length and the progress listener.
     */
    private synchronized void append(int threadId, int downLength) {
        data.put(threadId, downLength);
        fileService.update(url, threadId, downLength);
        int total = 0;
        for (int done : data.values()) {
            total += done;
        }
        annex.setLength(total);
        if (downloadListener != null) {
            downloadListener.onDownloadSize(total);
        }
    }

    /**
     * A failure marks the attachment STATE_NETWORK. finish runs only when no thread is left, no
     * pause is set and every block is full, so a failed or paused download keeps its rows for
     * resuming.
     */
    private synchronized void threadEnded(boolean failed) {
        running--;
        if (failed) {
            annex.setDownstate(Attachment.STATE_NETWORK);
        }
        if (running > 0 || paused) {
            return;
        }
        for (int i = 1; i <= threadNum; i++) {
            if (data.get(i) < blockLength(i)) {
                return;
            }
        }
        finish();
    }

    /**
     * With the rows removed, a later download of this url starts from zero.
     */
    private void finish() {
        fileService.delete(url);
        annex.setDownstate(Attachment.STATE_FINISH);
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    private class DownloadThread extends Thread {
        private int threadId;

        DownloadThread(int threadId) {
            this.threadId = threadId;
        }

        @Override
        public void run() {
            boolean failed = false;
            // Resumes at the saved offset: thread 2 with a block of 334 and 100 bytes done asks
            // for bytes 434 to 667.
            int downLength = data.get(threadId);
            int start = block * (threadId - 1) + downLength;
            int end = block * (threadId - 1) + blockLength(threadId) - 1;
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT);
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                // For an error status, getInputStream throws before the range check is reached,
                // and the thread ends as failed.
                InputStream in = conn.getInputStream();
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL && start > 0) {
                    // The server ignored the range and sends the whole file: only the first block
                    // can use that, from its beginning.
                    if (threadId != 1) {
                        throw new IOException("range not supported");
                    }
                    start = 0;
                    downLength = 0;
                }
                // In "rwd" mode each chunk's content is written to storage before its progress is
                // recorded.
                raf = new RandomAccessFile(saveFile, "rwd");
                raf.seek(start);
                byte[] buffer = new byte[8192];
                int len;
                // The loop stops on a pause, at the end of the block, or at the end of the stream;
                // a stream that ends early leaves the block short, so threadEnded does not finish.
                while (!paused && downLength < blockLength(threadId) && (len = in.read(buffer)) != -1) {
                    // Caps the chunk so a thread never writes past its own block, for example when
                    // the server sends the whole file.
                    len = Math.min(len, blockLength(threadId) - downLength);
                    raf.write(buffer, 0, len);
                    downLength += len;
                    append(threadId, downLength);
                }
                in.close();
            } catch (IOException e) {
                failed = true;
                e.printStackTrace();
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Called after cleanup whether the copy succeeded or threw an IOException, so running
            // goes down in both cases.
            threadEnded(failed);
        }
    }
}
