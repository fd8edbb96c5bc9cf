/*
 * Each test saves a user parsed from JSON, builds MainActivity, taps the footer entry of the
 * banner page, and checks the activity the tap starts. A user whose isVip is 0 is sent to
 * VipCenterActivity, and one whose isVip is 1 goes to TakePictureActivity with modify_flag set.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Looper;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;
import json.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's feature entries are gated: a non-VIP user is sent to the VIP centre, a VIP user gets the camera. */
@RunWith(RobolectricTestRunner.class)
public class HomeGateTest {

    private Intent tapWatermarkEntry() {
        com.wl.engine.powerful.camerax.AppStart.installSigned();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work posted to the main looper during setup, so the screen is ready before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(ResourceIds.bannerPageLayoutFooter).performClick();
        // The intent of the activity that the tap started; it is null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void nonVipUserIsSentToTheVipCentre() {
        // The user must be saved before MainActivity is built, because tapWatermarkEntry builds it
        // afterwards.
        AppConfig.saveUser(JsonParser.fromJson("{\"id\":\"42\",\"isVip\":0}", UserBean.class));
        Intent next = tapWatermarkEntry();
        assertEquals(VipCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void vipUserOpensTheCameraInWatermarkEditMode() {
        AppConfig.saveUser(JsonParser.fromJson("{\"id\":\"42\",\"isVip\":1,\"etm\":0}", UserBean.class));
        Intent next = tapWatermarkEntry();
        assertEquals(TakePictureActivity.class.getName(), next.getComponent().getClassName());
        // The gate opens the camera with modify_flag true, and false is the default when the extra
        // is absent, so a missing extra fails the test.
        assertTrue(next.getBooleanExtra("modify_flag", false));
    }
}
