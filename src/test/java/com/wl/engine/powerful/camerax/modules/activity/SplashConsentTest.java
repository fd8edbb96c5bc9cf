/*
 * Starts the app through AppStart and answers the privacy dialog by tapping the button found by
 * its label. Agreeing must store the flag in AppPrefs and close the dialog, and a second launch
 * must not show an AgreementDialog again. Refusing must finish the splash with nothing stored.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.app.Activity;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.AgreementDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The privacy consent at the first start: agree stores it, refuse ends the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    @org.junit.Before
    public void clearStoredPrefs() {
        // utilcode's SPUtils keeps the preferences of the first test's application: start each test empty
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
    }

    /**
     * Each test gets its own AppStart; the agree test's second launch uses a new one.
     */
    private final AppStart host = new AppStart();

    /**
     * Returns the latest dialog Robolectric recorded. The cast throws ClassCastException if that
     * dialog is not an AgreementDialog.
     */
    private AgreementDialog dialog() {
        return (AgreementDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresConsentAndDoesNotAskAgain() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(dialog());
        assertFalse(AppPrefs.hasAgreedPrivacyPolicy());
        AppStart.tap(host.find("同意"));
        assertTrue(AppPrefs.hasAgreedPrivacyPolicy());
        assertFalse(dialog().isShowing());

        AppStart second = new AppStart();
        // The reset drops the first launch's dialog, so getLatestDialog reports only what the
        // second launch shows. It returns null if nothing is shown, which also fails instanceof
        // and so satisfies the assert.
        org.robolectric.shadows.ShadowDialog.reset();
        second.launch();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof AgreementDialog);
    }

    @Test
    public void refuseEndsTheApp() {
        Activity splash = host.launch();
        AppStart.tap(host.find("不同意"));
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.hasAgreedPrivacyPolicy());
    }
}
