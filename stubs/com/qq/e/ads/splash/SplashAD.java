// Stand-in for Tencent GDT's (com.qq.e, ad SDK, not served) splash ad. There is no ad service here, so no
// ad ever fills: a fetch reports "no ad" (GDT's code 5004) to the listener, later on the main looper as
// the SDK does, and the caller's retries and fallback lead on. The settings of a filled ad (bid, logo,
// download confirmation) have nothing to act on and are dropped.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    public static final int NO_AD = 5004;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    /**
     * Always reports no ad after fetchDelay; the GDT SDK instead requests an ad for the placement
     * id, which is ignored here.
     */
    public void fetchAdOnly() {
        MAIN.postDelayed(() -> {
            if (listener != null) listener.onNoAD(new AdError(NO_AD, "没有广告"));
        }, Math.max(0, fetchDelay));
    }

    /** Nothing was fetched, so the container stays empty and the listener hears "no ad". */
    public void showAd(ViewGroup container) {
        fetchAdOnly();
    }

    public void setBidECPM(int price) {
    }

    public void setDeveloperLogo(int logoResId) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
