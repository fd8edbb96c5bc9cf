// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The library is served, but its
// native GIF decoder is built for Android devices and does not load on the JVM. This one decodes the GIF
// with Android's own decoder: an animated drawable (ImageDecoder, API 28+) that starts at once, or the
// first frame where that is not to be had.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import java.io.IOException;

/**
 * Extends LayerDrawable and lacks the library's Animatable controls, where the library's
 * GifDrawable extends Drawable directly.
 */
public class GifDrawable extends LayerDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(new Drawable[]{decode(res, id)});
        Drawable frames = getDrawable(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && frames instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) frames).start();
        }
    }

    private static Drawable decode(Resources res, int id) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
            } catch (IOException | RuntimeException e) {
                // falls back to the first frame below
            }
        }
        Bitmap first = BitmapFactory.decodeResource(res, id);
        if (first == null) throw new IOException("not a decodable image: " + res.getResourceName(id));
        return new BitmapDrawable(res, first);
    }

    /** How many times the animation plays; 0 means for ever (the library's meaning). */
    public void setLoopCount(int loopCount) {
        Drawable frames = getDrawable(0);
        // Negative counts mean for ever here; the library rejects counts outside 0..65535.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && frames instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) frames).setRepeatCount(
                    loopCount <= 0 ? AnimatedImageDrawable.REPEAT_INFINITE : loopCount - 1);
        }
    }
}
