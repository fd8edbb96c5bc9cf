/*
 * Re-exports one mipmap id from the app's generated R.
 */
package res;

/**
 * Mipmap resources.
 */
public final class Mipmap {
    public static final int s_close = com.wl.engine.powerful.camerax.R.mipmap.s_close;

    private Mipmap() {
    }
}
