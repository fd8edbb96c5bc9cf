// Stand-in for AgentWeb's WebViewClient (com.github.Justson:AgentWeb), which is not served: the platform
// client, under the name the app's code extends.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
