/*
 * Keeps one crop rectangle in view coordinates and lets one finger move it or drag its corners.
 * ACTION_DOWN picks a mode through hitTest. Each ACTION_MOVE applies the step since the previous
 * event through moveFrame or resizeFrame, and UP or CANCEL ends the drag. onSizeChanged, and
 * getCropRect on an empty frame, reset it to the full view.
 */
package com.wl.engine.powerful.camerax.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 裁剪框: a crop frame laid over a picture. The frame starts as the whole view; dragging inside it
 * moves it, dragging near a corner resizes it (never smaller than a minimum size, never outside the
 * view). getCropRect gives the frame in view pixels as {left, top, right, bottom}, which the callers
 * map onto the picture's pixels.
 */
public class CropView extends View {
    /**
     * MOVE translates the frame; each corner mode moves one vertical and one horizontal edge.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, RIGHT_BOTTOM = 4, LEFT_BOTTOM = 5;

    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * Reach, in px, within which a touch counts as on an edge: 24 dp, so 72 px at density 3.
     */
    private final float touchSlop;
    /**
     * The smallest frame width and height while resizing; moving never changes the size.
     */
    private final float minSize;
    private int mode = NONE;
    /**
     * The finger position at the previous event, so each move applies only the latest step.
     */
    private float lastX, lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    /** The crop frame in this view's pixels: left, top, right, bottom. */
    public int[] getCropRect() {
        if (frame.isEmpty()) {
            // Before the first layout the view is 0x0, so the result is all zeros.
            resetFrame(getWidth(), getHeight());
        }
        return new int[]{Math.round(frame.left), Math.round(frame.top), Math.round(frame.right), Math.round(frame.bottom)};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view is resized to the shown picture before each crop, so the frame starts over.
        resetFrame(w, h);
    }

    private void resetFrame(int w, int h) {
        frame.set(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for NONE lets touches outside the frame and its corners pass to
                // views below.
                mode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    return false;
                }
                // The clamps may apply less than the finger moved, yet lastX and lastY still
                // follow the finger.
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (mode == MOVE) {
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Later MOVE events are ignored until a new DOWN hits the frame.
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        // Each edge test is a band 2*touchSlop wide, centred on that edge.
        boolean left = Math.abs(x - frame.left) <= touchSlop, right = Math.abs(x - frame.right) <= touchSlop;
        boolean top = Math.abs(y - frame.top) <= touchSlop, bottom = Math.abs(y - frame.bottom) <= touchSlop;
        // Where bands overlap, the first corner in this order wins.
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (right && bottom) return RIGHT_BOTTOM;
        if (left && bottom) return LEFT_BOTTOM;
        // A touch near only one edge counts as MOVE when inside the frame, so single edges are
        // never resized.
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private void moveFrame(float dx, float dy) {
        // The step is clamped to keep the frame in the view. For example, with left 10 and right
        // 300 in a 320-wide view, dx stays within -10..20.
        dx = Math.max(-frame.left, Math.min(dx, getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, getHeight() - frame.bottom));
        frame.offset(dx, dy);
    }

    private void resizeFrame(float dx, float dy) {
        if (mode == LEFT_TOP || mode == LEFT_BOTTOM) {
            // Left stops at 0 and at minSize short of right. For example, right 200 with minSize
            // 144 allows left at most 56.
            frame.left = Math.max(0, Math.min(frame.left + dx, frame.right - minSize));
        } else {
            // Right stays within the width and at least minSize past left.
            frame.right = Math.min(getWidth(), Math.max(frame.right + dx, frame.left + minSize));
        }
        if (mode == LEFT_TOP || mode == RIGHT_TOP) {
            frame.top = Math.max(0, Math.min(frame.top + dy, frame.bottom - minSize));
        } else {
            frame.bottom = Math.min(getHeight(), Math.max(frame.bottom + dy, frame.top + minSize));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Darkens what falls outside the frame, then outlines the frame.
        maskPath.reset();
        // EVEN_ODD turns the frame into a hole in the full-view rectangle, so only the outside is
        // darkened.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
