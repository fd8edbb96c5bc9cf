/*
 * Image view the user drags with one finger by changing its translation, not its layout position,
 * by how far the touch moves on screen.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView {

    private final String TAG = DragImageView.class.getSimpleName();
    private float lastRawY;
    private float lastRawX;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float deltaX = 0;
        float deltaY = 0;
        int tranX=0;
        int tranY=0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because translation shifts view-relative ones.
                // The last position advances only by the whole pixels applied, so the truncated
                // fraction carries over: from 0 with delta 2.7, tranX is 2 and 0.7 waits for the
                // next move. Returning true consumes every event so MOVE keeps arriving.
                deltaX = event.getRawX() - lastRawX;
                deltaY = event.getRawY() - lastRawY;
                tranX =(int)(getTranslationX() + deltaX);
                tranY =(int)(getTranslationY() + deltaY);
                lastRawX += tranX - getTranslationX();
                lastRawY += tranY - getTranslationY();
                setTranslationX(tranX);
                setTranslationY(tranY);
                break;
        }
        return true;
    }
}
