/*
 * Horizontal icon-and-label row whose label starts as a string resource text. setShotAlpha sets
 * the icon tint and the text color from the color WatermarkUtils.computeColor returns for a
 * position, max and type.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.binding.ImageTextBinding;
import res.StringIds;

import com.wl.engine.powerful.camerax.utils.WatermarkUtils;

public class RealTimeShotView extends LinearLayout {
    private ImageTextBinding binding;

    public RealTimeShotView(Context context) {
        this(context, null);
    }


    public RealTimeShotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeShotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initView();
    }

    private void initView() {
        binding = ImageTextBinding.inflate(LayoutInflater.from(getContext()));
        // Added with no layout params, so the inflated root gets the default LinearLayout
        // wrap-content params.
        addView(binding.getRoot());
        setMark(getContext().getString(StringIds.real_time_shot_mark));
    }

    public void setShotAlpha(int position, int max, int type) {
        int textColor = WatermarkUtils.computeColor(position, max, type);
        // Icon tint and label color use one computed value, so the two always match.
        binding.icon.setImageTintList(ColorStateList.valueOf(textColor));
        binding.label.setTextColor(textColor);
    }

    public void setMark(CharSequence mark) {
        binding.label.setText(mark);
    }
}
