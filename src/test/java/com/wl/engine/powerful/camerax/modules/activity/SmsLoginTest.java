/*
 * Signs in on LoginActivity against a StubServer. It asks for a code for a phone number and enters
 * a code different from the texted one, expecting a refusal toast, the user still signed out and
 * the screen still open. It then enters the texted code and expects the screen to finish with the
 * user signed in.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.widget.EditText;

import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.ResourceIds;
import server.StubServer;

import static app.viewmodel.LoginViewModelTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login screen signs in only with the code that the server texted to the phone. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Test
    public void onlyTheTextedCodeLogsIn() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before initOkHttp() runs, so anything that reads the property sees this server's
        // URL.
        System.setProperty(StubServer.SERVER_PROPERTY, server.url());
        OkHttpHelp.initOkHttp();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(ResourceIds.edit_second)).setText("13800138000");
            login.findViewById(ResourceIds.label_first).performClick();
            // Waits for the server to record a code for the number, since the request travels on
            // other threads.
            waitUntil(() -> server.sentCode("13800138000") != null);
            String sent = server.sentCode("13800138000");
            login.findViewById(ResourceIds.iconFirst).performClick();

            EditText code = login.findViewById(ResourceIds.edit_first);
            // Uses any code other than the sent one: "000000", unless that is the code, then
            // "111111".
            code.setText("000000".equals(sent) ? "111111" : "000000");
            login.findViewById(ResourceIds.label_second).performClick();
            waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(AppPrefs.isLoggedIn());
            assertFalse(login.isFinishing());

            // The texted code is still stored, because StubServer drops a code only on a
            // successful login.
            code.setText(sent);
            login.findViewById(ResourceIds.label_second).performClick();
            // Finishing the activity is what marks the successful sign-in here.
            waitUntil(login::isFinishing);
            assertTrue(AppPrefs.isLoggedIn());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
            // Cleared so that later tests in the same JVM do not read the URL of a stopped server.
            System.clearProperty(StubServer.SERVER_PROPERTY);
        }
    }
}
