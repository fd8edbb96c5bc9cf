/*
 * Adds two pictures through PhoneMedia and opens PictureSelectorActivity set to select exactly
 * one. It clicks the first grid cell and the action button, then checks that the started intent
 * targets PictureEditActivity. That same intent builds the editor, whose overlayImage must become
 * visible with a drawable. Native graphics mode lets the picture actually decode.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.PhoneMedia;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.res.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture picked in the single picker opens the editor (its overlays load their font from the assets) showing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditOpensTest {

    @Test
    public void pickedPictureOpensInTheEditor() throws Exception {
        PhoneMedia.install();
        PhoneMedia.addPictures(2);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PictureSelectorActivity.class).putExtra("config_picture_selector",
                new PictureSelectorConfig(9001).setChooseType(4001).setMaxSelectCount(1).setMinSelectCount(1));
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(ResourceIds.recyclerView);
        // Grid children exist only after the media load and a layout pass; two rows are expected
        // for the two added pictures.
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        picker.findViewById(ResourceIds.actionButton).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PictureEditActivity.class.getName(), next.getComponent().getClassName());

        // next carries the picker's extras unchanged, so the editor receives the chosen picture.
        Activity editor = Robolectric.buildActivity(PictureEditActivity.class, next).setup().get();
        ImageView picture = editor.findViewById(ResourceIds.overlayImage);
        assertTrue("the picked picture is shown", waitUntil(() -> picture.getDrawable() != null && picture.getVisibility() == View.VISIBLE));
    }

    /**
     * Polls for up to 100 rounds. Each round advances the main looper's clock by 50 ms and sleeps
     * 20 ms of real time for background threads: at most 5 s of looper time and about 2 s of
     * sleep. It returns the last check, so callers assert on the result instead of the wait
     * throwing.
     */
    private static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
