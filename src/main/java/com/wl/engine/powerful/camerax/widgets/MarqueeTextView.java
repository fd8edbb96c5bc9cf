/*
 * TextView that reports itself as focused while attached, so a marquee, which only scrolls a
 * focused TextView, keeps running without real focus.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private boolean detached = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void markDetached() {
        detached = true;
    }

    @Override
    public boolean isFocused() {
        // After detaching, the real focus state is reported, so the view stops claiming focus once
        // it leaves the window.
        return detached ? super.isFocused() : true;
    }

    @Override
    protected void onDetachedFromWindow() {
        markDetached();
        super.onDetachedFromWindow();
    }
}
