package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.res.ResourceIds;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The editor opens on a picked picture (its overlays load their font from the assets) and shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditOpensTest {

    @Test
    public void editorShowsThePickedPicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureFileItem item = new PictureFileItem();
        item.setAbsolutePath(file.getAbsolutePath());
        item.setPictureOrVideo(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class).putExtra("pic_item", item);
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        ImageView picture = editor.findViewById(ResourceIds.overlayImage);
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("the picked picture is shown", picture.getDrawable());
    }
}
