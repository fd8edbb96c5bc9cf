/*
 * A FrameLayout marked as a WatermarkContainer that, on construction, inflates the
 * ImageOnlyBinding layout and adds its root as a child, with no further behavior.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ImageOnlyBinding;

public class LaLgWrapView extends FrameLayout implements WatermarkContainer {
    private ImageOnlyBinding binding;

    public LaLgWrapView(Context context) {
        this(context, null);
    }

    public LaLgWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaLgWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without a parent, so the root takes default FrameLayout params from addView.
        binding = ImageOnlyBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
    }
}
