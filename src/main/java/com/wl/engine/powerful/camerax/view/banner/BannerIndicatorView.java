/*
 * Draws a row of rounded dots, one per page, with the selected dot twice as wide. setPageCount
 * asks for a new layout because the width depends on the count, while selectPage only redraws.
 * onMeasure and onDraw compute the same total width, so the row fills its wanted size and is
 * centred.
 */
package com.wl.engine.powerful.camerax.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Page indicator under the home banner: one dot per page, the selected page's dot drawn wider and
 * in the accent colour.
 */
public class BannerIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached once, it scales the 6 dp dots and 5 dp gaps to pixels.
     */
    private final float density;
    private int pageCount;
    private int selectedPage;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Sets the number of dots; the selection goes back to the first page. */
    public void setPageCount(int count) {
        // Negative counts clamp to 0, which measures zero width; going back to page 0 keeps the
        // selection inside the new count.
        pageCount = Math.max(0, count);
        selectedPage = 0;
        requestLayout();
        invalidate();
    }

    /** Marks the page at this position; positions outside the page count are ignored. */
    public void selectPage(int position) {
        // Selecting the current page again skips a redraw; with zero pages, every position is
        // rejected.
        if (position < 0 || position >= pageCount || position == selectedPage) {
            return;
        }
        selectedPage = position;
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    private float dot() {
        return 6 * density;
    }

    private float gap() {
        return 5 * density;
    }

    /**
     * For n pages the width is n+1 dot widths plus n-1 gaps plus padding. For example, 3 pages at
     * density 2 give 4*12 + 2*10 = 68 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The selected dot is twice as wide as the others.
        int width = pageCount == 0 ? 0
                : (int) Math.ceil((pageCount + 1) * dot() + (pageCount - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        // resolveSize lets an exact or at-most parent spec override either wanted size.
        int height = (int) Math.ceil(dot()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One page draws nothing, though onMeasure still reserves a double-width dot.
        if (pageCount <= 1) {
            return;
        }
        // Centring against getWidth keeps the row centred even when the parent gave more or less
        // room than asked.
        float total = (pageCount + 1) * dot() + (pageCount - 1) * gap();
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dot()) / 2f;
        // Half the dot height as radius makes plain dots circles and the selected one a pill.
        float radius = dot() / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == selectedPage;
            float w = selected ? 2 * dot() : dot();
            // The unselected colour is black at 0x4D/255 alpha, about 30%.
            paint.setColor(selected ? Color.parseColor("#1268F7") : Color.parseColor("#4D000000"));
            canvas.drawRoundRect(x, top, x + w, top + dot(), radius, radius, paint);
            // The selected dot pushes every later dot one extra dot width to the right.
            x += w + gap();
        }
    }
}
