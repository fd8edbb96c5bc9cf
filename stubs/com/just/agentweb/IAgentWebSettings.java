// Stand-in for AgentWeb's (com.github.Justson:AgentWeb) settings contract, which is not served: applies
// the page settings to the web view.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
