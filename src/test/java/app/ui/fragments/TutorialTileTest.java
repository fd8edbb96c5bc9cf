/*
 * Signs in against a local StubServer, opens MainActivity, taps through to a tutorial tile, and
 * checks the started intent and then the page the web screen really loads. The expected URL is
 * built from the server's own address, so the test follows whatever port the server took. Sign-in
 * must have finished before MainActivity is built. The finally block stops the server and clears
 * StubServer.SERVER_PROPERTY, which this test never sets itself, so later tests start from a clean
 * property.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.R;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tile of the home screen's tutorials tab opens the web screen on the tutorial page that the server's config names. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTileTest {

    @Test
    public void aiTutorialTileOpensItsPageInTheWebScreen() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            // initOkHttp comes after the server has started, the same order
            // LoginViewModelTest.start keeps: the address is known first, then the client is
            // initialised.
            AppStart.installSigned();
            OkHttpHelp.initOkHttp();
            LoginViewModel login = new LoginViewModel();
            login.login();
            // Waits only for success, so a refused login is not cut short: the loop runs its full
            // 500 rounds and the later checks then fail.
            LoginViewModelTest.waitUntil(() -> login.getLoginSuccess().getValue() != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Drains work MainActivity posted during setup, so the views looked up next already
            // exist.
            shadowOf(Looper.getMainLooper()).idle();
            // The first tap brings up the tab and the second taps its third tile; AppStart.tap
            // climbs to the nearest clickable ancestor, so these ids may name inner views.
            AppStart.tap(main.findViewById(R.id.bannerPageButtonSecondary));
            AppStart.tap(main.findViewById(R.id.infoGridLayoutThird));

            // Robolectric does not launch the next screen; the shadow only records the intent,
            // which is read here.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("AI水印教程", next.getStringExtra("TITLE"));
            String url = server.url() + "/tutorial/ai_watermark.html";
            assertEquals(url, next.getStringExtra("URL"));
            // The recorded intent is fed to a fresh WebActivity, so the check covers what reaches
            // the WebView and not only the extras.
            WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            WebView view = findWebView(web.getWindow().getDecorView());
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
        } finally {
            server.stop();
            System.clearProperty(StubServer.SERVER_PROPERTY);
        }
    }

    /**
     * Depth-first search in child order; returns the first WebView met, or null when there is
     * none, and the caller passes that result straight to shadowOf.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
