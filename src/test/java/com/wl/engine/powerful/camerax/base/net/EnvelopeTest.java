/*
 * Sends three JSON bodies through OkHttpHelp to a StubServer and records what each BaseCallback
 * hands its listener as plain strings such as "ok 0" or "error 1 ...". Each call waits for its own
 * result before the next request goes out, so the list index always matches the order of the
 * calls. Setup starts the server and then initialises the HTTP client. Teardown stops the server
 * and clears the property that carries its address.
 */
package com.wl.engine.powerful.camerax.base.net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static app.viewmodel.LoginViewModelTest.waitUntil;
import static org.junit.Assert.assertEquals;

/** The DES envelope both ways through OkHttpHelp and BaseCallback: the reply's error code reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
    private StubServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StubServer.startForApp();
        OkHttpHelp.initOkHttp();
    }

    @After
    public void stop() {
        server.stop();
        // Clearing the property keeps later tests in the same JVM from inheriting this run's
        // server address.
        System.clearProperty(StubServer.SERVER_PROPERTY);
    }

    /**
     * Each call returns a new callback, but all of them append to the one shared results list.
     * onSuccess records "ok " followed by the bean's error field; onError records the code and the
     * message, separated by spaces.
     */
    private BaseCallback recording() {
        return new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                results.add("ok " + baseBean.getError());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                results.add("error " + errorCode + " " + errorMessage);
            }
        });
    }

    @Test
    public void requestIsReadAndErrorCodesReachOnError() throws Exception {
        // The server reads the encrypted body: a report without a watermark id is refused with code 1.
        OkHttpHelp.postOkUserHttpForJson("https://api.camera-app.example/watermark/report", "{\"reason\":\"a/b\"}", recording());
        // Without this wait the second request could finish first, and the expected strings would
        // then sit at swapped indices.
        waitUntil(() -> results.size() == 1);
        OkHttpHelp.postOkUserHttpForJson("https://api.camera-app.example/watermark/report", "{\"id\":\"w1\",\"reason\":\"a/b\"}", recording());
        waitUntil(() -> results.size() == 2);
        // No token yet: user/info answers 4 (sign in first), which BaseCallback passes on without text.
        OkHttpHelp.postOkUserHttpForJson("https://api.camera.example/app/user/info", "", recording());
        waitUntil(() -> results.size() == 3);

        assertEquals("error 1 缺少水印编号", results.get(0));
        assertEquals("ok 0", results.get(1));
        // An empty message still leaves the space after the code, so the expected string ends in
        // "4 ".
        assertEquals("error 4 ", results.get(2));
    }
}
