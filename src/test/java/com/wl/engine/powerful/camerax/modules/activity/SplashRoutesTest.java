/*
 * Each test changes one field of stubs/server/config.json, starts a StubServer on that copy, and
 * launches the app through AppStart with consent already stored. Afterwards it checks which
 * activity is alone on the stack and which requests the server saw, in what order. For the guide
 * route it also taps through to MainActivity and reads the user card. The server's address travels
 * in a system property, which teardown clears after stopping the server.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the splash to the first screen: sign-in chain, ad fallback, then the route the config and VIP state pick. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {

    private StubServer server;
    private final AppStart host = new AppStart();

    @Before
    public void agreed() {
        // Preferences are emptied and then consent is stored, so every route starts from the same
        // agreed state with nothing else remembered.
        SPUtils.getInstance().clear(true);
        AppPrefs.agreePrivacyPolicy();
    }

    @After
    public void stop() {
        // The null check covers a test that failed before routeWith created a server; without it,
        // teardown would throw and hide the real failure.
        if (server != null) server.stop();
        System.clearProperty(StubServer.SERVER_PROPERTY);
    }

    private Activity routeWithGuideMode(int mode) throws Exception {
        // The pattern matches the key followed by a single digit, so for example mode 2 produces
        // "splashGuideMode": 2.
        return routeWith("\"splashGuideMode\": \\d", "\"splashGuideMode\": " + mode);
    }

    /** Starts the stand-in with its config changed by one replacement, then the app, and lets 12 s pass. */
    private Activity routeWith(String pattern, String replacement) throws Exception {
        // pattern is a regular expression: the quotes in it are literal, and \\d in Java source is
        // \d, one digit. replaceFirst changes only the first match, and a pattern that does not
        // match leaves the config unchanged.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8)
                .replaceFirst(pattern, replacement);
        // Writing the edited copy to a temp file leaves the checked-in config untouched for the
        // other tests.
        Path file = Files.createTempFile("config", ".json");
        Files.write(file, config.getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, file);
        System.setProperty(StubServer.SERVER_PROPERTY, server.url());
        host.launch();
        host.waitFor(12000);
        // the splash has moved on once: the next screen alone is open
        assertEquals(1, host.stack.size());
        return host.foreground();
    }

    @Test
    public void guideModeShowsThePagesWhoseLastOpensMainWithTheUserCard() throws Exception {
        assertTrue(routeWithGuideMode(2) instanceof GuideSplashActivity);
        // Sign-in, user info and config must be the first three requests, in exactly that order.
        // Banners and the watermark list only need to appear somewhere in the log.
        assertEquals("[user/login, user/info, config/configinfo]", server.requests().subList(0, 3).toString());
        assertTrue(server.requests().contains("config/banners") && server.requests().contains("watermark/list"));
        // Two taps on pager_title reach the last guide page; the tap on ivOtgDetectResult then
        // leaves the guide.
        host.step("tap:pager_title");
        host.step("tap:pager_title");
        host.step("tap:ivOtgDetectResult");
        assertTrue(host.foreground() instanceof MainActivity);
        assertTrue(host.texts().contains("工作打卡"));
        // rowFive brings up the user card, which must show the signed-in id 10001 and no active
        // membership.
        host.step("tap:rowFive");
        assertTrue(host.texts().contains("ID:10001"));
        assertTrue(host.texts().contains("未开通会员"));
    }

    @Test
    public void refusedLoginShowsTheExitDialog() throws Exception {
        // With loginRefused set, the splash stays in front and an AlertDialog offers 退出.
        assertTrue(routeWith("\"loginRefused\": false", "\"loginRefused\": true") instanceof SplashActivity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(host.texts().contains("退出"));
    }

    @Test
    public void payGuideModeShowsThePayGuide() throws Exception {
        assertTrue(routeWithGuideMode(1) instanceof PayGuideActivity);
        assertTrue(server.requests().contains("config/getpayment"));
        assertTrue(host.texts().containsAll(Arrays.asList("月度会员", "支付宝", "微信支付")));
    }

    @Test
    public void otherModesAndVipUsersGoToMain() throws Exception {
        assertTrue(routeWithGuideMode(0) instanceof MainActivity);
        // setPaid with an expiry one day ahead (86,400,000 ms) makes user 10001 paid. A new launch
        // is then given 2.5 s and must also land on MainActivity.
        server.setPaid("10001", System.currentTimeMillis() + 86_400_000L);
        AppStart again = new AppStart();
        again.launch();
        again.waitFor(2500);
        assertTrue(again.foreground() instanceof MainActivity);
    }
}
