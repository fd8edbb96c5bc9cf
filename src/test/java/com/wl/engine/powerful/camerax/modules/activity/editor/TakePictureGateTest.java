/*
 * Stores a user whose isVip is 0, grants the camera permission, starts TakePictureActivity under
 * Robolectric, clicks the view whose text is 拍照 and checks that the next activity started is
 * VipCenterActivity.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import json.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Saving a photo from the camera is a VIP feature: the shutter sends a non-VIP user to the VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class TakePictureGateTest {

    @Test
    public void shutterSendsNonVipUserToTheVipCentre() {
        // The user is saved before the activity is built, so whatever the shutter's click handler
        // reads already holds this non-VIP user.
        AppConfig.saveUser(JsonParser.fromJson("{\"id\":\"7\",\"isVip\":0}", UserBean.class));
        // The permission is granted on the shadow application before setup, so permission checks
        // made while the activity starts already succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TakePictureActivity camera = Robolectric.buildActivity(TakePictureActivity.class).setup().get();
        // findText gives null when no view shows exactly 拍照, so a changed label fails here with a
        // NullPointerException rather than at the assertion.
        findText(camera.getWindow().getDecorView(), "拍照").performClick();
        // getNextStartedActivity gives null when nothing was started, which also fails this line
        // with a NullPointerException.
        assertEquals(VipCenterActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search from the given view for the first TextView whose text equals text
     * exactly. contentEquals compares the CharSequence itself, so styled text still matches.
     * Returns null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
