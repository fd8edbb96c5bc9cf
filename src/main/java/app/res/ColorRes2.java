/*
 * Re-exports colour resource ids from the app's R class under app.res, so code there can name them
 * without importing R. Each field holds only the int id, not a colour value. It must be resolved
 * through a Context or Resources to get an actual colour.
 */
package app.res;

/**
 * Colours of the text colour bar.
 */
public final class ColorRes2 {
    /**
     * Field names match the R.color names one to one, so a renamed colour resource needs its line
     * here changed to match.
     */
    public static final int c_black2 = com.wl.engine.powerful.camerax.R.color.c_black2;
    public static final int c_blue_1268f7 = com.wl.engine.powerful.camerax.R.color.c_blue_1268f7;
    public static final int c_cyan_00c7e7 = com.wl.engine.powerful.camerax.R.color.c_cyan_00c7e7;
    public static final int c_dark_32373f = com.wl.engine.powerful.camerax.R.color.c_dark_32373f;
    public static final int c_green_00e351 = com.wl.engine.powerful.camerax.R.color.c_green_00e351;
    public static final int c_light_blue_63a9ff = com.wl.engine.powerful.camerax.R.color.c_light_blue_63a9ff;
    public static final int c_lightgray_cacaca = com.wl.engine.powerful.camerax.R.color.c_lightgray_cacaca;
    public static final int c_orange_ff8f00 = com.wl.engine.powerful.camerax.R.color.c_orange_ff8f00;
    public static final int c_pink_ff7384 = com.wl.engine.powerful.camerax.R.color.c_pink_ff7384;
    public static final int c_purple_8a63ff = com.wl.engine.powerful.camerax.R.color.c_purple_8a63ff;
    public static final int c_red_ff000d = com.wl.engine.powerful.camerax.R.color.c_red_ff000d;
    public static final int c_type_copy_true = com.wl.engine.powerful.camerax.R.color.c_type_copy_true;
    public static final int c_type_false = com.wl.engine.powerful.camerax.R.color.c_type_false;
    public static final int c_type_success_false2 = com.wl.engine.powerful.camerax.R.color.c_type_success_false2;
    public static final int c_white = com.wl.engine.powerful.camerax.R.color.c_white;

    /**
     * Private so that the class, which only carries constants, cannot be instantiated.
     */
    private ColorRes2() {
    }
}
