/*
 * Lets the user drag a view with one finger by moving its own bounds with layout() on each move
 * event. ACTION_DOWN saves the touch point, and each ACTION_MOVE shifts the bounds by the finger's
 * offset from it. Unless outSideEnabled is set, the new bounds are first clamped into the edge
 * rectangle. The orientation then limits which axes really change.
 */
package com.wl.engine.powerful.camerax.view.crop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 移动裁剪view
 * 针对不同的拖拽属性，设置不同的拖拽方向
 * 对于某些场景需要有限制移动范围，设置对应的边界
 */
public class MoveCropView extends View {
    private final String simpleName = MoveCropView.class.getSimpleName();
    public enum Direction {
        VERTICAL,//垂直方向移动
        HORIZONTAL,//水平方向移动
        BOTH//垂直与水平方向
    }
    private Direction orientation = Direction.BOTH;
    /**
     * Touch point of ACTION_DOWN in the view's own coordinates; it stays the anchor for the whole
     * drag.
     */
    private float downX, downY;
    /**
     * Edge limits in the same parent coordinates as getLeft and getTop; they must be set before a
     * drag when clamping is on, since every move is compared with them.
     */
    private int edgeLeft, edgeTop, edgeRight, edgeBottom;

    /**
     * False by default, so moves are clamped to the edges.
     */
    private boolean outSideEnabled = false;

    public MoveCropView(Context context) {
        this(context, null);
    }

    public MoveCropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        //不处理属性设置
    }

    public int getEdgeBottom() {
        return edgeBottom;
    }

    public int getEdgeLeft() {
        return edgeLeft;
    }

    public int getEdgeRight() {
        return edgeRight;
    }

    public int getEdgeTop() {
        return edgeTop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before the enabled check, so the base View touch handling still runs even when
        // dragging is disabled.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        int left, top, right, bottom;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float actionX = event.getX();
                float actionY = event.getY();
                // The view moves with the finger, so the local touch point stays near the down
                // point; the offset is therefore only the step since the last layout and is added
                // to the current bounds.
                float disX = actionX - downX;
                float disY = actionY - downY;

                left = (int) (getLeft() + disX);
                right = (int) (getRight() + disX);
                top = (int) (getTop() + disY);
                bottom = (int) (getBottom() + disY);

                // Each clamp moves the box back inside the edge and keeps its size; with edgeRight
                // 500 and width 100, left 430 and right 530 become 400 and 500.
                if (!outSideEnabled) {
                    //left
                    if (left < edgeLeft) {
                        left = edgeLeft;
                        right = left + getWidth();
                    }
                    //right
                    if (right > edgeRight) {
                        // Checked after the left edge, so when the edge span is narrower than the
                        // view, the right and bottom limits win.
                        right = edgeRight;
                        left = right - getWidth();
                    }
                    //top
                    if (top < edgeTop) {
                        top = edgeTop;
                        bottom = top + getHeight();
                    }
                    //bottom
                    if (bottom > edgeBottom) {
                        bottom = edgeBottom;
                        top = bottom - getHeight();
                    }
                }
                // For a one-axis drag the other axis keeps its current bounds, so any clamp on
                // that axis is dropped.
                if (orientation == Direction.HORIZONTAL) {
                    layout(left, getTop(), right, getBottom());
                } else if (orientation == Direction.VERTICAL) {
                    layout(getLeft(), top, getRight(), bottom);
                } else {
                    layout(left, top, right, bottom);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returns true for every event while enabled, so this view keeps getting the rest of the
        // gesture.
        return true;
    }

    /**
     * 单独设置拖拽移动边界
     *
     * @param bottom 设置拖拽的下边线
     */
    public void setEdgeBottom(int bottom) {
        this.edgeBottom = bottom;
    }

    /**
     * 单独设置拖拽移动边界
     *
     * @param left 设置拖拽的左边线
     */
    public void setEdgeLeft(int left) {
        edgeLeft = left;
    }

    /**
     * 一次性设置拖拽移动边界
     * @param edgeRect 边界的矩形区域
     */
    public void setEdgeRect(@NonNull Rect edgeRect) {
        // The four values are copied out, so later changes to the Rect have no effect.
        this.edgeLeft = edgeRect.left;
        this.edgeTop = edgeRect.top;
        this.edgeRight = edgeRect.right;
        this.edgeBottom = edgeRect.bottom;
    }

    /**
     * 单独设置拖拽移动边界
     *
     * @param right 设置拖拽的右边线
     */
    public void setEdgeRight(int right) {
        this.edgeRight = right;
    }

    /**
     * 单独设置拖拽移动边界
     *
     * @param top 设置拖拽的上边线
     */
    public void setEdgeTop(int top) {
        this.edgeTop = top;
    }

    /**
     * 设置拖动方向
     *
     * @param orientation Direction 可设置垂直，水平，双向
     */
    public void setOrientation(Direction orientation) {
        this.orientation = orientation;
    }

    /**
     * 设置是否可以移动到边界外面
     * @param enabled 是否支持超出边界
     */
    public void setOutSideEnabled(boolean enabled) {
        this.outSideEnabled = enabled;
    }
}
