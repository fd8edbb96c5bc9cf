/*
 * Runs LoginViewModel's start-up chain against a fresh StubServer, then checks what it stores in
 * AppConfig, AppStatus and AppPrefs and which endpoints it calls, in order. Each test calls
 * start() before building a view model, so the app's OkHttp client is set up for that test's
 * server. The @After method stops the server and clears the property, so no test reuses another's
 * server. waitUntil is public and is also used by other tests to let asynchronous replies land on
 * the main looper.
 */
package app.viewmodel;

import android.os.Looper;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.AppStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start-up sign-in chain against the stand-in backend: login, user, config, banners, watermarks. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private StubServer server;

    /**
     * The property is set first and initOkHttp is called only afterwards, so the client is
     * initialised once the address is known.
     */
    private void start(StubServer stub) {
        server = stub;
        System.setProperty(StubServer.SERVER_PROPERTY, stub.url());
        OkHttpHelp.initOkHttp();
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty(StubServer.SERVER_PROPERTY);
    }

    /** Runs the main looper until done, for at most 10 s (replies arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give the 10 s bound. Each round idles the looper, so
        // callbacks posted from OkHttp's threads run and can change the LiveData that done reads.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle delivers anything posted just as the loop ended. A timeout is not reported
        // here; the caller's asserts fail instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoresTokenUserAndConfigThenWatermarks() throws Exception {
        start(StubServer.start(0));
        LoginViewModel vm = new LoginViewModel();
        vm.login();
        // Waits on either outcome, so a refused login ends the wait at once and the asserts then
        // report the failure.
        waitUntil(() -> vm.getLoginSuccess().getValue() != null || vm.getLoginMessage().getValue() != null);

        assertEquals(Boolean.TRUE, vm.getLoginSuccess().getValue());
        assertFalse(AppConfig.getToken().getAccessToken().isEmpty());
        assertEquals("Bearer", AppConfig.getToken().getTokenType());
        assertNotNull(AppConfig.getUser().getId());
        assertEquals(2, AppConfig.getConfig().getSplashGuideMode());
        assertEquals(0, AppStatus.getVipLevel());
        // subList(0, 3) pins only the order of the first three calls; any banner or other requests
        // that follow are not checked.
        assertEquals(Arrays.asList("user/login", "user/info", "config/configinfo"), server.requests().subList(0, 3));

        vm.loadWatermarks();
        waitUntil(() -> vm.getWatermarkStatus().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getWatermarkStatus().getValue());
        assertNotNull(AppPrefs.getWaterMarkConfig());

        // Only the billing side makes a user VIP; the app sees it at its next user/info.
        server.setPaid(AppConfig.getUser().getId(), System.currentTimeMillis() + 86400000L);
        assertEquals(0, AppStatus.getVipLevel());
        UserViewModel user = new UserViewModel();
        user.fetchUserInfo();
        waitUntil(() -> user.getUserInfo().getValue() != null);
        assertEquals(1, AppStatus.getVipLevel());
    }

    @Test
    public void refusedLoginSetsMessageAndStopsTheChain() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        Path refusing = Files.createTempFile("stub-config", ".json");
        // The replace matches the exact text "loginRefused": false with one space. If the file's
        // spacing differs, the copy still allows login.
        Files.write(refusing, config.replace("\"loginRefused\": false", "\"loginRefused\": true").getBytes(StandardCharsets.UTF_8));
        start(StubServer.start(0, refusing));
        LoginViewModel vm = new LoginViewModel();
        vm.login();
        waitUntil(() -> vm.getLoginMessage().getValue() != null);

        assertEquals("登录失败，请稍后再试", vm.getLoginMessage().getValue());
        assertNull(vm.getLoginSuccess().getValue());
        // Only user/login was requested, so the refusal stopped the chain before user/info.
        assertEquals(Arrays.asList("user/login"), server.requests());
        Files.delete(refusing);
    }

    @Test
    public void serverDownSetsMessage() throws Exception {
        StubServer stub = StubServer.start(0);
        start(stub);
        // The server is stopped after its address has gone into the property, so the login goes to
        // a closed port. It must end in a message, whose text is not checked here.
        stub.stop();
        LoginViewModel vm = new LoginViewModel();
        vm.login();
        waitUntil(() -> vm.getLoginMessage().getValue() != null);

        assertNotNull(vm.getLoginMessage().getValue());
        assertNull(vm.getLoginSuccess().getValue());
    }
}
