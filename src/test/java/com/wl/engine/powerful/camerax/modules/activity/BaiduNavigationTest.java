/*
 * Checks that, with a package named com.baidu.BaiduMap installed, setting up TestActivity starts
 * an intent addressed to that package whose data is a baidumap direction link.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen hands its destination to Baidu Map when the phone has it. */
@RunWith(RobolectricTestRunner.class)
public class BaiduNavigationTest {

    @Test
    public void installedBaiduMapGetsTheRoute() {
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Registers a bare package so that package manager queries find it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        TestActivity map = Robolectric.buildActivity(TestActivity.class).setup().get();
        // This is the first intent the activity started during setup. If it is null, the next line
        // fails with an exception rather than an assertion.
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("baidumap://map/direction?"));
    }
}
