// Stand-in for Baidu Mobads' (com.baidu.mobads.sdk.api, ad SDK, not served) splash ad. There is no ad
// service here, so no ad ever fills: loadAndShow reports a failure to the listener on the main looper,
// and the caller's retries and fallback lead on; destroy drops a report not yet made.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashInteractionListener listener;

    /**
     * This stub ignores the context, ad place id and parameters, whereas the Baidu SDK uses the
     * place id to pick the ad it requests.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        handler.post(() -> {
            if (listener != null) listener.onAdFailed("no ad fill");
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
