/*
 * Centered, clickable text button whose rounded background is a GradientDrawable built from custom
 * XML attributes. The attributes give a corner radius with optional per-corner overrides, a stroke
 * width and color, a fill color, and a shape type that picks stroke, fill or both. The color
 * setters reuse the per-corner radii found at construction but rebuild the background as a plain
 * fill. Touches fade the view to half alpha while it is pressed, unless the press effect is turned
 * off.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.ButtonStyleable;
import res.ColorIds;

import com.wl.engine.powerful.camerax.utils.DensityUtil;

/**
 * 自定义button
 */

public class CommonButton extends AppCompatTextView {

    /**
     * Values of the shape type attribute; they are compile-time constants, which lets them serve
     * as switch case labels.
     */
    private final int TYPE_STROKE = 0;
    private final int TYPE_SOLID = 1;
    private final int TYPE_STROKE_AND_SOLID = 2;

    private int cornerRadius;//圆角半径
    private int strokeWidth;//边框宽度
    private int strokeColor;//边框颜色
    private int solidColor;//填充颜色
    /**
     * Zero marks an attribute as not given, so a corner explicitly set to 0 is treated as unset
     * too.
     */
    private int unsetValue = 0;
    private int shapeType;
    private GradientDrawable background;
    private int topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    private boolean pressAnim = true;


    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ButtonStyleable.COMMON_BUTTON);
        cornerRadius = typedArray.getDimensionPixelOffset(ButtonStyleable.CORNER_RADIUS, unsetValue);
        strokeWidth = typedArray.getDimensionPixelOffset(ButtonStyleable.STROKE_WIDTH, DensityUtil.dpToPxByXdpi(getContext(), 2));
        strokeColor = typedArray.getColor(ButtonStyleable.STROKE_COLOR, getResources().getColor(ColorIds.DEFAULT_COLOR));
        solidColor = typedArray.getColor(ButtonStyleable.SOLID_COLOR, 0x0);
        // Without the attribute the shape is solid fill only.
        shapeType = typedArray.getInt(ButtonStyleable.SHAPE_TYPE, 1);
        topLeftRadius = typedArray.getDimensionPixelOffset(ButtonStyleable.TOP_LEFT_RADIUS, unsetValue);
        topRightRadius = typedArray.getDimensionPixelOffset(ButtonStyleable.TOP_RIGHT_RADIUS, unsetValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(ButtonStyleable.BOTTOM_RIGHT_RADIUS, unsetValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(ButtonStyleable.BOTTOM_LEFT_RADIUS, unsetValue);
        // Any corner left at zero takes the general radius, e.g. cornerRadius 8px with only
        // topRight set to 16px gives corners 8, 16, 8, 8.
        if (unsetValue == topLeftRadius) {
            topLeftRadius = cornerRadius;
        }

        if (unsetValue == topRightRadius) {
            topRightRadius = cornerRadius;
        }

        if (unsetValue == bottomRightRadius) {
            bottomRightRadius = cornerRadius;
        }

        if (unsetValue == bottomLeftRadius) {
            bottomLeftRadius = cornerRadius;
        }
        typedArray.recycle();
        background = new GradientDrawable();
        // Radii come as x,y pairs in clockwise order from top-left; equal values in a pair give
        // circular corners.
        background.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

        // A shape type outside 0–2 leaves the drawable with neither stroke nor fill.
        switch (shapeType) {
            case TYPE_STROKE:
                background.setStroke(strokeWidth, strokeColor);
                break;
            case TYPE_SOLID:
                background.setColor(solidColor);
                break;
            case TYPE_STROKE_AND_SOLID:
                background.setStroke(strokeWidth, strokeColor);
                background.setColor(solidColor);
                break;
        }
        setGravity(Gravity.CENTER);
        setBackground(background);
        setClickable(true);
    }

    public boolean isPressAnim() {
        return pressAnim;
    }

    public void setShowPressAnim(boolean showPressAnim) {
        this.pressAnim = showPressAnim;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isPressAnim()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Half alpha marks the pressed state; UP and CANCEL restore it, so an aborted
                    // gesture does not leave the button dimmed.
                    setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAlpha(1f);
            }
        }
        // The super call still runs, so click handling is unchanged by the fade.
        return super.onTouchEvent(event);
    }

    /**
     * Takes a color resource id; the new drawable keeps the corner radii but has no stroke,
     * whatever the shape type was.
     */
    public void setBackGroundColor(@ColorRes int colorId) {
        background = new GradientDrawable();
        background.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        background.setColor(getResources().getColor(colorId));
        setBackground(background);
    }

    public void setBackGroundColorStr(String color) {
        background = new GradientDrawable();
        background.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        // The string must be in a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        background.setColor(Color.parseColor(color));
        setBackground(background);
    }

}
