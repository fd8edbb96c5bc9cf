/*
 * Signs in as a paid user, adds two pictures through PhoneMedia, and passes them to
 * PictureConcatActivity as PictureFileItem extras. It then picks the two-vertical layout with
 * fourthPanel and checks that the second child's height and top are each half the collage's
 * height. After confirming, it decodes the third media row as the saved collage and samples pixels
 * near its top and bottom edges against the two pictures' colours. Native graphics and a fixed 360
 * by 800 dp xhdpi screen give real pixels and stable sizes.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wl.engine.powerful.camerax.PhoneMedia;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import app.res.ResourceIds;
import app.viewmodel.LoginViewModelTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid user's 两图纵向 collage stacks the two pictures, each half the collage's height, and saves them so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
public class PictureConcatTest {

    @Test
    public void twoVerticalStacksBothPicturesInHalves() throws Exception {
        // signInPaid comes from TakePictureCameraTest. It leaves the VIP level at 1 and stops its
        // own server before returning.
        TakePictureCameraTest.signInPaid();

        PhoneMedia.install();
        ArrayList<PictureFileItem> pictures = new ArrayList<>();
        // addPictures returns the created files. Each path is wrapped in a PictureFileItem, the
        // form the activity reads from "pic_items".
        for (File file : PhoneMedia.addPictures(2)) {
            PictureFileItem item = new PictureFileItem();
            item.setAbsolutePath(file.getAbsolutePath());
            pictures.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureConcatActivity.class).putExtra("pic_items", pictures);
        PictureConcatActivity activity = Robolectric.buildActivity(PictureConcatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(ResourceIds.fourthPanel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup collage = activity.findViewById(ResourceIds.concatImageView);
        // Both values equal half the height; for example, a 1000 px collage puts child 1 at top
        // 500 with height 500. Integer division rounds an odd height down.
        assertEquals(collage.getHeight() / 2, collage.getChildAt(1).getHeight());
        assertEquals(collage.getHeight() / 2, collage.getChildAt(1).getTop());

        // the saved collage shows the first picture (green) above the second (blue)
        LoginViewModelTest.waitUntil(() -> ((ImageView) collage.getChildAt(1)).getDrawable() != null);
        // The wait above ensures the second picture has loaded before confirm, so the saved bitmap
        // contains both pictures.
        activity.findViewById(ResourceIds.confirmButton).performClick();
        // Rows 0 and 1 are the two added pictures, so row 2 is the saved collage; its "_data"
        // column holds the file path.
        Bitmap saved = BitmapFactory.decodeFile(PhoneMedia.rows().get(2).getAsString("_data"));
        // Points 10 px in from the top and bottom edges fall inside the first and second picture.
        // The loose thresholds tolerate scaling and compression.
        int top = saved.getPixel(10, 10), bottom = saved.getPixel(10, saved.getHeight() - 10);
        assertTrue(Color.green(top) > 100 && Color.blue(top) < 50);
        assertTrue(Color.blue(bottom) > 200 && Color.green(bottom) < 50);
    }
}
