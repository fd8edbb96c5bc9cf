/*
 * One static step that picks a logo drawable by app variant and hands it to the splash ad.
 */
package ads;

import app.res.DrawableRes;

import com.qq.e.ads.splash.SplashAD;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

/**
 * Settings the app gives a Tencent splash ad once it has loaded, before it is shown.
 */
public final class SplashAdHelper {

    private SplashAdHelper() {
    }

    /**
     * The ad's bottom strip carries the app's own logo, the same one the splash screen shows.
     */
    public static void configure(SplashAD splashAd) {
        // A null ad is ignored instead of causing a failure.
        if (splashAd == null) return;
        splashAd.setDeveloperLogo(AgreementLinks.isFcamVariant() ? DrawableRes.variantSplashLogo : DrawableRes.defaultSplashLogo);
    }
}
