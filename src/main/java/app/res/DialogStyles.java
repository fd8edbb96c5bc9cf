/*
 * Re-exports three R.style ids under app.res. Pass them wherever a style resource id is expected.
 */
package app.res;

/**
 * Styles of the app's dialogs: full-screen and bottom-sheet dialog themes, and the window animation.
 */
public final class DialogStyles {
    public static final int BOTTOM_SHEET = com.wl.engine.powerful.camerax.R.style.BOTTOM_SHEET;
    public static final int dialog_anim = com.wl.engine.powerful.camerax.R.style.dialog_anim;
    public static final int FULL_SCREEN = com.wl.engine.powerful.camerax.R.style.FULL_SCREEN;

    private DialogStyles() {
    }
}
