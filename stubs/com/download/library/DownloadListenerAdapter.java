// Stand-in for the AgentWeb downloader's DownloadListenerAdapter (com.download.library, not served): the
// callbacks of one download, all on the main thread; each does nothing unless overridden.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The download ended: throwable is null on success and path is the saved file. Returning true
     * means the listener dealt with the file (an automatic open is then skipped).
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
