/*
 * Re-exports one drawable id from the app's generated R; never instantiated.
 */
package res;

/**
 * Drawable resources of the cover watermark.
 */
public final class DrawableIds {
    public static final int ic_default_cover = com.wl.engine.powerful.camerax.R.drawable.ic_default_cover;

    private DrawableIds() {
    }
}
