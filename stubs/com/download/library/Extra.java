// Stand-in for the AgentWeb downloader's Extra (com.download.library, not served): what one download is,
// handed to the listener with each callback.
package com.download.library;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {

    final Context context;
    final Map<String, String> headers = new LinkedHashMap<>();
    String url;
    boolean quickProgress;
    boolean autoOpen;
    int retry;
    long blockMaxTime = 10 * 60 * 1000L;
    String contentDisposition;
    String mimetype;
    long contentLength = -1;
    File file;

    Extra(Context context) {
        this.context = context;
    }
}
