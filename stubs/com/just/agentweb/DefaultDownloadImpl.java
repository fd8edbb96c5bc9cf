// Stand-in for AgentWeb's DefaultDownloadImpl (com.github.Justson:AgentWeb), which is not served: when a
// page starts a download it builds a request for the URL (createResourceRequest) and queues it
// (taskEnqueue), unless the permission interceptor stops it.
package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

public class DefaultDownloadImpl implements DownloadListener {

    protected final Activity activity;
    protected final WebView webView;
    private final PermissionInterceptor permissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
        this.webView = webView;
        this.permissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (permissionInterceptor != null
                && permissionInterceptor.intercept(url, new String[0], "download")) return;
        ResourceRequest request = createResourceRequest(url);
        if (userAgent != null && !userAgent.isEmpty()) request.addHeader("User-Agent", userAgent);
        taskEnqueue(request);
    }

    protected ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance().with(activity.getApplicationContext()).url(url);
    }

    protected void taskEnqueue(ResourceRequest request) {
        request.enqueue(new DownloadListenerAdapter());
    }
}
