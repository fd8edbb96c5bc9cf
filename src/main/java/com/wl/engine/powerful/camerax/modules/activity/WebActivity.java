/*
 * Shows a web page in an AgentWeb view placed inside the layout's container, with the toolbar
 * title and the start URL read from the launching intent. initialView builds the AgentWeb from
 * three pieces: custom settings whose downloader sends page downloads through DownloadImpl, and a
 * WebViewClient and a WebChromeClient held in fields. When a page asks for a file, the chrome
 * client does one of two things. It either stores the page's callback and opens an image picker,
 * or it shows a permission dialog whose allow button requests storage permission. onActivityResult
 * then hands the picked URI or URIs to whichever callback is waiting. Key events and pause, resume
 * and destroy are forwarded to the AgentWeb instance.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.StringRes;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.binding.ActivityWebBinding;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;

import app.dialog.PermissionDialog;

import java.util.List;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements PermissionDialog.PermissionListener {

    protected Toolbar toolbar;
    /**
     * Request code shared by openImageChooser and both result handlers; a result is processed only
     * when its request code matches this value.
     */
    private final int FILE_CHOOSER_REQUEST_CODE = 1001;
    protected TextView titleView;
    protected FrameLayout webContainer;
    protected AgentWeb agentWeb;

    /**
     * Two pending callbacks. uploadCallback takes a single URI and comes from the openFileChooser
     * overloads; filePathCallback takes an array and comes from onShowFileChooser. Each is set to
     * null after it receives a value, so the same result is never delivered twice.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Created on first use by showPermissionTip and reused afterwards; this activity is its
     * listener through onAllow and onDeny.
     */
    private PermissionDialog permissionDialog;
    private String title;

    /**
     * The extra keys "TITLE" and "URL" must match the keys read by initialView and getUrl.
     */
    public static void start(Context context, String title, String homeUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", homeUrl);
        context.startActivity(intent);
    }


    /**
     * Builds settings that keep a reference to the AgentWeb they are bound to, so the downloader
     * below can reach its permission interceptor.
     */
    public IAgentWebSettings createAgentWebSettings() {
        IAgentWebSettings agentWebSettings = new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // mAgentWeb must be set before setDownloader runs, because the downloader reads
                // mAgentWeb.getPermissionInterceptor().
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The downloadListener passed in is not used; a DefaultDownloadImpl subclass is
                // passed to the parent instead.
                return super.setDownloader(webView,

                        new DefaultDownloadImpl(WebActivity.this, webView, mAgentWeb.getPermissionInterceptor()) {

                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                // Each download uses the application context rather than the
                                // activity, shows a progress indicator, retries up to 5 times and
                                // sets a block max time of 100000L.
                                return DownloadImpl.getInstance().with(getApplicationContext())// 上下文
                                        .url(url)// 请求下载的地址
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000L);
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest request) {
                                // The listener adds only a short toast when a download starts;
                                // progress and result fall through to the adapter's default
                                // behaviour.
                                request.enqueue(new DownloadListenerAdapter() {


                                    @Override
                                    public void onStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra editor) {
                                        super.onStart(downloadUrl, userAgent, contentDisposition, mimetype, contentLength, editor);
                                        Toaster.showShort("下载开始...");
                                    }

                                    @Override
                                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                                        super.onProgress(url, downloaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra model) {
                                        return super.onResult(throwable, path, url, model);
                                    }
                                });
                            }
                        });
            }
        };
        return agentWebSettings;
    }

    /**
     * Returns null when the activity was started without a "URL" extra.
     */
    public String getUrl() {
        return getIntent().getStringExtra("URL");
    }

    @Override
    protected ActivityWebBinding getViewBing() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void initialView() {
        // Views are bound and the toolbar is installed before AgentWeb is built, because AgentWeb
        // attaches its view to webContainer.
        toolbar = binding.toolbar;
        titleView = binding.tvTitle;
        webContainer = binding.webContainer;

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // The action bar title is a single space, so only tvTitle shows text.
            getSupportActionBar().setTitle(" ");
        }

        title = getIntent().getStringExtra("TITLE");
        // A missing or empty title leaves tvTitle as it is in the layout.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // LayoutParams(-1, -1) means match parent in both directions; go(getUrl()) starts loading
        // the page at once.
        agentWeb = AgentWeb.with(WebActivity.this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(createAgentWebSettings())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    /**
     * 这里设置文件选择返回，所已才有这段代码
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the request code matches and at least one callback is waiting.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }

            // A cancelled picker or a missing intent gives null, which tells the page that no file
            // was chosen.
            Uri result = resultCode != RESULT_OK || data == null ? null : data.getData();

            // The array callback takes priority, and handleFileChooserResult builds its own array
            // from the intent.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    @Override
    public void onAllow(String... permission) {
        if (null != permissionDialog)
            permissionDialog.dismiss();

        requestStoragePermission();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // agentWeb.back() returns false when the web view has no history left to go back to, and
        // in that case the activity is finished.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onDeny(String... permission) {
        if (null != permissionDialog)
            permissionDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view's resources through its lifecycle and removes this activity from
        // the list kept by ActivityStackUtils.
        agentWeb.getWebLifeCycle().onDestroy();
        ActivityStackUtils.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb handles the key, the event stops here; otherwise the normal activity
        // handling applies.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity pauses and resumed before the activity
        // resumes.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // The request code and callback are checked again so that this method can be called on its
        // own.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            // A multiple pick arrives as ClipData and a single pick as the data string. The
            // data-string check runs after the ClipData loop, so when both are present the result
            // is the one-element array built from the data string. For example, three images in
            // ClipData with no data string give a three-element array.
            String stringUri = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (stringUri != null) {
                results = new Uri[]{Uri.parse(stringUri)};
            }
        }

        // Passing null cancels the page's file request. The callback is then cleared so the web
        // view can open another chooser later.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    // Configure the Web view
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors go to the base handler only for a main-frame request whose URL equals the
            // page's current URL. Errors from subresources and frames are ignored.
            if (request.isForMainFrame() && request.getUrl().toString().equals(view.getUrl()))
                super.onReceivedError(view, request, error);
        }
    };

    /**
     * 配置WebChromeClient
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity now owns the callback and must call it later.
            // Returning false, after the permission tip is shown, leaves the callback unused.
            if (isStoragePermGranted()) {
                WebActivity.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            } else {
                showPermissionTip();
                return false;
            }
        }

        // These two overloads have no @Override. They store the single-URI callback without any
        // storage-permission check and open the same picker.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadCallback = valueCallback;
            openImageChooser();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadCallback = valueCallback;
            openImageChooser();
        }
    };

    private void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    //动态申请储存权限
    private void requestStoragePermission() {
        // Requests the storage permissions listed by PermissionUtils. Granting does nothing
        // further. A denial marked "never" opens the app's permission settings screen through
        // startPermissionActivity.
        XXPermissions.with(this)
                .permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity((Context) getContext(), permissions);
                        }
                    }
                });
    }

    private void showPermissionTip() {
        // The dialog is built once with this activity as both its context and its listener. It is
        // shown only if it is not already showing, so repeated file requests do not stack dialogs.
        if (null == permissionDialog) {
            permissionDialog = new PermissionDialog(this, this);
            permissionDialog.setTitle(getString(StringRes.permission_title));
            permissionDialog.setSubMessage(getString(StringRes.permission_message));
        }
        if (!permissionDialog.isShowing())
            permissionDialog.show();
    }
}
