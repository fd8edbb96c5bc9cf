// Stand-in for AgentWeb (com.github.Justson:AgentWeb), which is not served: puts a real
// android.webkit.WebView (with a thin progress bar as the default indicator) into the given parent,
// applies the settings, clients and downloader, and loads the URL; back() walks the page history.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds a platform WebView inside a FrameLayout and adds that frame to the given parent. When the
 * indicator is on, it also adds a horizontal progress bar two density pixels high at the top,
 * which the chrome client updates. It applies the given settings, or a default settings object,
 * together with their download listener. go() builds the view at most once and loads the URL only
 * when it is not empty.
 */
public final class AgentWeb {

    private final WebView webView;
    private final WebLifeCycle lifeCycle;
    /**
     * Fixed interceptor that never vetoes, so every download a page starts is queued; this stub
     * offers no way to set another.
     */
    private final PermissionInterceptor permissionInterceptor = (url, permissions, action) -> false;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        webView = new WebView(activity);
        lifeCycle = new WebLifeCycle(webView);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebChromeClient chromeClient = builder.chromeClient != null ? builder.chromeClient : new WebChromeClient();
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            chromeClient.indicator = bar;
        }
        if (builder.settings == null) builder.settings = new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (builder.settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) builder.settings).bind(this);
        builder.settings.toSetting(webView);
        if (builder.settings instanceof WebListenerManager) {
            ((WebListenerManager) builder.settings).setDownloader(webView, new DefaultDownloadImpl(activity, webView, permissionInterceptor));
        }
        webView.setWebViewClient(builder.viewClient != null ? builder.viewClient : new WebViewClient());
        webView.setWebChromeClient(chromeClient);
        builder.parent.addView(frame, builder.layoutParams != null ? builder.layoutParams : new ViewGroup.LayoutParams(-1, -1));
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private IAgentWebSettings settings;
        private WebViewClient viewClient;
        private WebChromeClient chromeClient;
        private AgentWeb agentWeb;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.viewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        /** Builds the web view and puts it into the parent. */
        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            if (agentWeb == null) createAgentWeb();
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
