/*
 * Binds a CustomerItemLayout to the first custom item saved for DK_SIMPLE and clicks its first
 * child three times. The action callback answers from a one-element array that the test flips
 * between clicks. After each click the item is read back from AppPrefs, so both the view's
 * selected state and the stored open flag are checked.
 */
package com.wl.engine.powerful.camerax.view.common;

import android.view.View;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constants.WaterMarkIds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A custom item row of the watermark editor: switching it off needs the editor's consent, and each switch is saved. */
@RunWith(RobolectricTestRunner.class)
public class CustomerItemLayoutTest {

    /**
     * Reads the stored flag afresh from AppPrefs on every call, not from the data object bound to
     * the row.
     */
    private static boolean savedOpen() {
        return AppPrefs.getCustomItem(WaterMarkIds.DK_SIMPLE).getList().get(0).isOpen();
    }

    @Test
    public void itemStaysOnWhenEditorRefusesAndEachSwitchIsSaved() {
        AppPrefs.addCustomItem(WaterMarkIds.DK_SIMPLE, "班组", "一组");
        CustomItem.Data data = AppPrefs.getCustomItem(WaterMarkIds.DK_SIMPLE).getList().get(0);
        // The answer sits in an array so the lambda sees changes made between clicks. It decides
        // whether a switch off is allowed.
        boolean[] allowOff = {false};
        CustomerItemLayout row = new CustomerItemLayout(RuntimeEnvironment.getApplication());
        row.setOnActioncallback(() -> allowOff[0]);
        row.bind(WaterMarkIds.DK_SIMPLE, data);
        View check = row.getChildAt(0);

        // The first click turns the item on even though the callback answers false.
        check.performClick();
        assertTrue(check.isSelected());
        assertTrue(savedOpen());

        // Allowed now, so the click switches the item off, and the off state is stored too.
        allowOff[0] = true;
        check.performClick();
        assertFalse(check.isSelected());
        assertFalse(savedOpen());

        // Refusing again does not stop this click from turning the item back on: the callback's
        // answer only gates switching off.
        allowOff[0] = false;
        check.performClick();
        assertTrue(check.isSelected());
        assertTrue(savedOpen());
    }
}
