/*
 * Bundles one slogan edit's bitmap, settings and new-or-replace flag into an immutable event, so a
 * receiver gets all three together. The bitmap and config are stored as the sender's own
 * references, not copies, so both sides share the same objects.
 */
package event;

import android.graphics.Bitmap;

import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;

/**
 * A slogan sticker was edited: its rendered bitmap, its settings, and whether it is a new sticker
 * or replaces the one being edited.
 */
public class SloganEditedEvent {
    private final Bitmap bitmap;
    private final SloganConfigBean sloganConfig;
    private final boolean newSticker;

    public SloganEditedEvent(Bitmap bitmap, SloganConfigBean sloganConfig, boolean newSticker) {
        this.bitmap = bitmap;
        this.sloganConfig = sloganConfig;
        this.newSticker = newSticker;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public SloganConfigBean getSloganConfig() {
        return sloganConfig;
    }

    public boolean isNewSticker() {
        return newSticker;
    }
}
