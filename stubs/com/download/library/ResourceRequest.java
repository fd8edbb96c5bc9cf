// Stand-in for the AgentWeb downloader's ResourceRequest (com.download.library, not served): one download,
// run over HTTP(S) with HttpURLConnection on a background thread into the app's Downloads folder, with
// retries, a read time limit, progress and result on the main thread, and optional opening of the file.
// The library's notification indicator is not drawn: progress goes to the listener only.
package com.download.library;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResourceRequest {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Extra extra;

    ResourceRequest(android.content.Context context) {
        extra = new Extra(context);
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    /** Reports progress after every block read instead of about once a second. */
    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    /** Adds a request header; an empty name adds nothing. */
    public ResourceRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name)) extra.headers.put(name, value);
        return this;
    }

    /** The library's notification indicator is not drawn here; progress goes to the listener. */
    public ResourceRequest setEnableIndicator(boolean enable) {
        return this;
    }

    /** Opens the file when it is done, without checking an MD5 first. */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    /** How many times a failed download is tried again. */
    public ResourceRequest setRetry(int retry) {
        extra.retry = Math.max(0, retry);
        return this;
    }

    /** The longest a read may block, in milliseconds. */
    public ResourceRequest setBlockMaxTime(long millis) {
        extra.blockMaxTime = millis;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        final DownloadListenerAdapter callback = listener != null ? listener : new DownloadListenerAdapter();
        EXECUTOR.execute(() -> {
            Throwable error = null;
            for (int attempt = 0; attempt <= extra.retry; attempt++) {
                try {
                    download(callback);
                    error = null;
                    break;
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
            }
            final Throwable result = error;
            MAIN.post(() -> {
                Uri path = result == null ? Uri.fromFile(extra.file) : null;
                if (!callback.onResult(result, path, extra.url, extra) && result == null && extra.autoOpen) open(path);
            });
        });
    }

    private void download(DownloadListenerAdapter callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(extra.url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout((int) Math.min(Integer.MAX_VALUE, Math.max(1000, extra.blockMaxTime)));
        for (Map.Entry<String, String> header : extra.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + extra.url);
            extra.contentDisposition = connection.getHeaderField("Content-Disposition");
            extra.mimetype = connection.getContentType();
            extra.contentLength = connection.getContentLengthLong();
            File dir = extra.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = new File(extra.context.getFilesDir(), "download");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            extra.file = new File(dir, URLUtil.guessFileName(extra.url, extra.contentDisposition, extra.mimetype));
            final String userAgent = extra.headers.get("User-Agent");
            MAIN.post(() -> callback.onStart(extra.url, userAgent, extra.contentDisposition, extra.mimetype,
                    extra.contentLength, extra));
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0;
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(extra.file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (extra.quickProgress || now - lastReport >= 1000) {
                        lastReport = now;
                        final long downloaded = done;
                        MAIN.post(() -> callback.onProgress(extra.url, downloaded, extra.contentLength, now - start));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void open(Uri path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(path, extra.mimetype)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            extra.context.startActivity(intent);
        } catch (RuntimeException e) {
            // No app opens this type, or the system refuses file:// addresses to other apps.
            Log.w("DownloadImpl", "cannot open " + path, e);
        }
    }
}
