/*
 * Re-exports one colour id from the app's generated R.
 */
package res;

/**
 * Colour resources of the widgets.
 */
public final class ColorIds {
    public static final int DEFAULT_COLOR = com.wl.engine.powerful.camerax.R.color.DEFAULT_COLOR;

    private ColorIds() {
    }
}
