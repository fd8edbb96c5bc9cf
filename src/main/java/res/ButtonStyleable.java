/*
 * Re-exports the app's generated CommonButton styleable under this package. Each index below is a
 * position in COMMON_BUTTON, passed to TypedArray getters on the array that obtainStyledAttributes
 * returns for that styleable.
 */
package res;

/**
 * The CommonButton declare-styleable and the index of each of its attributes.
 */
public final class ButtonStyleable {
    /** The attributes of CommonButton, for obtainStyledAttributes. */
    public static final int[] COMMON_BUTTON = com.wl.engine.powerful.camerax.R.styleable.CommonButton;

    public static final int CORNER_RADIUS = com.wl.engine.powerful.camerax.R.styleable.CommonButton_cornerRadius;
    public static final int STROKE_WIDTH = com.wl.engine.powerful.camerax.R.styleable.CommonButton_strokeWidth;
    public static final int STROKE_COLOR = com.wl.engine.powerful.camerax.R.styleable.CommonButton_strokeColor;
    public static final int SOLID_COLOR = com.wl.engine.powerful.camerax.R.styleable.CommonButton_solidColor;
    public static final int SHAPE_TYPE = com.wl.engine.powerful.camerax.R.styleable.CommonButton_shapeType;
    /**
     * Four per-corner radius indices, beside the single CORNER_RADIUS.
     */
    public static final int TOP_LEFT_RADIUS = com.wl.engine.powerful.camerax.R.styleable.CommonButton_topLeftRadius;
    public static final int TOP_RIGHT_RADIUS = com.wl.engine.powerful.camerax.R.styleable.CommonButton_topRightRadius;
    public static final int BOTTOM_RIGHT_RADIUS = com.wl.engine.powerful.camerax.R.styleable.CommonButton_bottomRightRadius;
    public static final int BOTTOM_LEFT_RADIUS = com.wl.engine.powerful.camerax.R.styleable.CommonButton_bottomLeftRadius;

    /**
     * Private, so the holder is never instantiated.
     */
    private ButtonStyleable() {
    }
}
