/*
 * Lets a watermark be moved by a long press and resized by dragging one of its corners, with touch
 * coordinates adjusted for rotation. onTouchEvent drives the whole gesture: ACTION_DOWN records
 * the press, tests the corners with CornerDetector at the last saved scale, and posts this
 * Runnable for one second later. run() then either switches on long-press moving or marks a corner
 * drag. ACTION_MOVE either rescales this layout through applyScale or shifts its translation
 * inside the margins given to setMargins, fixing a translation limit for each edge the first time
 * that edge is reached. ACTION_UP and ACTION_CANCEL clear the highlight and pending callbacks, and
 * keep the current scale for the next gesture if a drag happened.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import app.res.DrawableRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import java.util.List;

/**
 * 可拖拽、可缩放的布局
 */

@Deprecated
public abstract class DragRelativeLayout extends RelativeLayout implements View.OnLongClickListener, DraggableWatermark, Runnable {

    /**
     * 30 dp converted to pixels once, when the class loads; it is copied into
     * CornerDetector.MAX_DISTANCE on every ACTION_DOWN.
     */
    private static final float HANDLE_SIZE = SizeUtils.dp2px(30.0f);
    private final String logTag;

    private Matrix matrix;
    private float scaleFactor;
    //用于缩放的控制点
    protected Anchor anchor;
    private PointF anchorPoint;
    public enum Anchor {
        CENTER,
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM,
        OUT_OF_BOUNDS, CENTER_LEFT, CENTER_TOP, CENTER_RIGHT, CENTER_BOTTOM

    }

    private boolean intercepted = false;
    /**
     * Display rect of the image
     */
    protected RectF displayRect;


    //延迟拖动
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Set by onLongClick(); while true, ACTION_MOVE stops recomputing dragging from the touch slop
     * and takes the move branch instead. Reset on each ACTION_DOWN.
     */
    private boolean onLongClick = false;

    /**
     * True when ACTION_DOWN landed in a corner band; run() uses it to force dragging once the
     * finger has left the touch slop.
     */
    private boolean cornerHit;
    public abstract View getCloseView();

    @Override
    public abstract View getActualDisplayView();

    public abstract View getActualDisplayRootView();

    public abstract View getActualDisplaySubView();

    @Override
    public abstract void setOnCallBack(DraggableWatermark.CloseListener callBack);

    @Override
    public abstract boolean getCurTime();

    @Override
    public abstract List getTimeInfo();

    private DraggableWatermark.TouchListener dragCallback;

    protected boolean dragging; //是否在拖拽中


    protected boolean highlighted;  //保持加亮

    protected int leftEdge;
    protected int rightEdge;
    protected int topEdge;
    protected int bottomEdge;

    /**
     * onTouchEvent gives branches only to 0, 90, 180 and 270; with any other value a move step is
     * computed, but no clamping branch applies it, so the view stays put.
     */
    private int rotateDegree;


    private int closeSize = 0;


    protected int iconSize; //图标大小
    protected Rect displayBounds = new Rect();
    private int hitSize;  //触摸范围

    /**
     * These edges are compared in onTouchEvent with the display view's global visible rect,
     * remapped for rotation, so they must be in the same screen coordinates.
     */
    @Override
    public void setMargins(int l, int t, int r, int b) {
        leftEdge = l;
        topEdge = t;
        rightEdge = r;
        bottomEdge = b;
    }

    @Override
    public void setTouchListener(DraggableWatermark.TouchListener callback) {
        this.dragCallback = callback;
    }

    /**
     * Static helper; MAX_DISTANCE is public, static and writable, so the value written by one
     * layout is seen by every user of the class.
     */
    public abstract static class CornerDetector {
        public static int MAX_DISTANCE = 20;

        public enum HitCorner {
            TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
        }

        /**
         * Euclidean length of the vector (x, y).
         */
        private static float distance(float x, float y) {
            return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        }

        /**
         * Builds the view's on-screen box from getLocationOnScreen, extended right and down by
         * width*scaleX and height*scaleY, which assumes the view grows from its top-left. Returns
         * null outside the box. Inside, it tests four square bands of side closeHitSize in the
         * order top-left, top-right, bottom-left, bottom-right, so where bands overlap the earlier
         * corner wins. Example: view at (100,200), 300x100, scale 1, size 50: touch (390,290) lies
         * in [350,400]x[250,300] and gives BOTTOM_RIGHT; touch (250,250) matches no band and gives
         * null.
         */
        public static HitCorner findTouchedCorner(View view, float x, float y, float scaleX, float scaleY, int closeHitSize) {
            int[] array = new int[2];
            view.getLocationOnScreen(array);
            int vL = array[0];
            int vT = array[1];
            int width = view.getWidth();
            int height = view.getHeight();
            float vR = vL + width * scaleX;
            float vB = vT + height * scaleY;
            if (x < vL || x > vR || y < vT || y > vB) {
                return null;
            } else {
                float distance1 = distance(Math.abs(x - vL), Math.abs(y - vT));
                float distance2 = distance(Math.abs(x - vR), Math.abs(y - vT));
                float distance3 = distance(Math.abs(x - vL), Math.abs(y - vB));
                float distance4 = distance(Math.abs(x - vR), Math.abs(y - vB));
                float val = Math.min(distance1, Math.min(distance2, Math.min(distance3, distance4)));
                if (x >= vL && x <= vL + closeHitSize && y >= vT && y <= vT + closeHitSize)
                    return HitCorner.TOP_LEFT;
                if (x >= vR - closeHitSize && x <= vR && y >= vT && y <= vT + closeHitSize)
                    return HitCorner.TOP_RIGHT;
                if (x >= vL && x <= vL + closeHitSize && y >= vB - closeHitSize && y <= vB)
                    return HitCorner.BOTTOM_LEFT;
                if (x >= vR - closeHitSize && x <= vR && y >= vB - closeHitSize && y <= vB) {
                    return HitCorner.BOTTOM_RIGHT;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Runs after each layout pass so that displayRect and displayBounds match the new size and
     * position. getActualDisplayView() must be non-null here.
     */
    private void refreshBounds(int width, int height) {
        displayRect = createBounds(null);
        this.getActualDisplayView().getGlobalVisibleRect(displayBounds);
        invalidate();
    }

    /**
     * The rect argument is not read; the result always spans (0,0) to the measured width and
     * height. Subclasses can override it because it is protected.
     */
    protected RectF createBounds(RectF rect) {
        return new RectF(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
    }


    /**
     * With upright false and a rotation of 90 or 270, the screen's vertical axis is the view's
     * horizontal axis, so raw Y is returned. Example: at 90 degrees, moving the finger down the
     * screen increases this value. In every other case raw X is returned.
     */
    public float getRotatedRawX(MotionEvent event) {
         if(!upright) {
             switch (rotateDegree){
                 case 270  : return event.getRawY(); //旋转后的XY位置
                 case 90 : return event.getRawY();

             }
         }else{
             return event.getRawX();
         }
        return event.getRawX();

    }


    public int getBottomEdge() {
        return bottomEdge;
    }

    @Override
    public int getLayoutGravity() {
        return WatermarkDefaults.getLayoutGravity(this);
    }

    public int getLeftEdge() {
        return leftEdge;
    }

    /**
     * Same axis swap as getRotatedRawX. onTouchEvent reads it to record a limit at the moment an
     * edge is reached.
     */
    public float getRealTranslationX() {
        if(!upright){ //带有旋转角度的TranslationXY值应该从opendisplay角度看
            switch(rotateDegree){
                case 270:
                    return getTranslationY();
                case 90:
                    return getTranslationY();
            }
        }else{
            return getTranslationX();
        }
        return getTranslationX();
    }
    public float getRealTranslationY() {
        if(!upright){
            switch(rotateDegree){
                case 270:
                    return getTranslationX();
                case 90:
                    return getTranslationX();
            }
        }else{
            return getTranslationY();
        }
        return getTranslationY();
    }


    public int getRightEdge() {
        return rightEdge;
    }

    public int getTopEdge() {
        return topEdge;
    }


    /**
     * Counterpart of getRotatedRawX: with upright false at 90 or 270 it returns raw X, otherwise
     * raw Y.
     */
    public float getRotatedRawY(MotionEvent event) {
         if(!upright) {
             switch (rotateDegree){
                 case 270  : return event.getRawX(); //旋转后的X/Y位置
                 case 90 : return event.getRawX();

             }
         }else{
             return  event.getRawY();
         }
        return event.getRawY();
    }

    public boolean isDragEnabled() {
        return enableDrag;
    }

    /**
     * Each limit keeps the first translation at which its edge was reached, until this runs. UNSET
     * (-1000) is the marker value onTouchEvent tests for.
     */
    public void resetLimits() {
        leftLimit = UNSET;
        rightLimit = UNSET;
        topLimit = UNSET;
        bottomLimit = UNSET;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called after super.onLayout so that the measured size and global visible rect read by
        // refreshBounds are current.
        refreshBounds(layoutWidth, layoutHeight);
    }

    /**
     * Registered in the constructor as this layout's long-click listener, and also called directly
     * by run() with null, so the view argument must not be used. Setting the flag turns later
     * ACTION_MOVE events into moves. Returning true consumes the long click.
     */
    @Override
    public boolean onLongClick(View view) {
        //高亮显示
        if (getActualDisplayView() != null) {
            onLongClick = true;
            getActualDisplayView().setBackground(getContext().getDrawable(DrawableRes.drag_highlight));
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so events from a second finger carry pointer-index bits and
        // match none of the cases below.
        int action = event.getAction();
        // The latest raw position, not rotated, is kept for the click test on ACTION_UP and for
        // the slop check in run().
        rawX = event.getRawX();
        rawY = event.getRawY();
        float x = event.getX(); //当前按下的点的位置
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Per-gesture flags start fresh on every press.
                cornerHit = false;
                dragging = false;
                longPressDrag = false;
                onLongClick = false;
                //检测角落.
                handler.removeCallbacksAndMessages(null);
                // Callbacks left over from an earlier gesture were cleared just above. Returning
                // false for a press outside the display view means this layout gets no further
                // events for the gesture.
                if (!UIUtils.isPointInView(getActualDisplayView(), (int) event.getRawX(), (int) event.getRawY()))
                    return false; //不在上面
                View viewz = this.getActualDisplayView();
                // Static write, shared by all layouts.
                CornerDetector.MAX_DISTANCE = (int) HANDLE_SIZE; //设置hit时
                // savedScale is the scale at the end of the last resize, so corner hit testing
                // matches the size now on screen.
                float currentScale = savedScale;
                int size = SizeUtils.dp2px(50.0f);
                // Corner hit testing uses the rotated raw coordinates and the last saved scale, so
                // the hit box matches the view as it is currently shown rather than its unscaled
                // size; the corner band is SizeUtils.dp2px(50.0f) wide on each side.
                touchCorner = CornerDetector.findTouchedCorner(viewz,getRotatedRawX(event), getRotatedRawY(event),currentScale, currentScale,size);
                cornerHit = touchCorner != null;
                // With dragging enabled, run() fires after 1000 ms to choose between a long-press
                // move and a corner drag. ACTION_UP, ACTION_CANCEL and the next ACTION_DOWN cancel
                // it.
                if (isDragEnabled())
                this.handler.postDelayed(this, 1000); //1秒后拖动
                // lastTouch values are in rotated coordinates and feed the step-by-step move
                // deltas; downTouch values are raw and feed the slop tests and scale deltas.
                this.lastTouchX = getRotatedRawX(event);
                this.lastTouchY = getRotatedRawY(event);
                this.downTouchX = event.getRawX();
                this.downTouchY = event.getRawY();
                View view2 = this.getActualDisplayRootView();
                // The root view size times the current scale; these become the denominators of the
                // scale factors in ACTION_MOVE.
                downWidth = (int) (view2.getWidth()*scale);
                downHeight = (int) (view2.getHeight()*scale);//原始的高宽
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Cleared first so the highlight and any pending run() are gone whatever happens
                // next.
                clearDragState();
                // A release that was not a long-press drag and stayed within touchSlop of the
                // press counts as a click. Example: touchSlop 8, down (100,100), up (105,96) gives
                // |5| and |4|, so onTouch2 is called.
                if (!longPressDrag && dragCallback != null) {
                    //click
                    if (Math.abs(this.downTouchX - rawX) <= this.touchSlop && Math.abs(this.downTouchY - rawY) <= this.touchSlop) {
                        dragCallback.onTouch2(event);
                    }
                }
                // Keeping the scale makes the next corner drag start from the size now shown
                // instead of snapping back.
                if (dragging) {
                    //保存现在比例
                    saveScale(getActualDisplayRootView());
                }
                break;
            }
            // Same cleanup as ACTION_UP, without the click check.
            case MotionEvent.ACTION_CANCEL: {
                clearDragState(); //清空
                if (dragging) {
                    saveScale(getActualDisplayRootView());
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float tX = getRotatedRawX(event);
                float tY = getRotatedRawY(event);
                // Until the long press fires, dragging is recomputed on every move from the
                // distance to the press point; after that it keeps its value.
                if (!onLongClick) {
                    float dx = Math.abs(tX - this.downTouchX);
                    float dy = Math.abs(tY - this.downTouchY);
                    dragging = dx >= touchSlop || dy >= touchSlop;
                }
                // Corner resize. touchCorner is non-null only when ACTION_DOWN hit a corner band.
                if (dragging && touchCorner != null) {
                    if (!highlighted) {
                        highlighted = true;
                        getActualDisplayView().setBackground(getContext().getDrawable(DrawableRes.scale_highlight));
                    }
                    // Deltas are measured from the press point rather than the previous move, so
                    // each move sets an absolute scale for the gesture on top of savedScale.
                    float dx = tX - this.downTouchX;
                    float dy = tY - this.downTouchY;
                    float absDX = Math.abs(dx);
                    float absDY = Math.abs(dy);
                    float max = Math.max(absDY, absDX);
                    // Together with the flip below, the net signs are: BOTTOM_RIGHT +dx,+dy;
                    // TOP_LEFT -dx,-dy; BOTTOM_LEFT -dx,+dy; TOP_RIGHT +dx,-dy. Pulling any corner
                    // away from the opposite corner therefore grows the view.
                    if (touchCorner == CornerDetector.HitCorner.BOTTOM_RIGHT) {
                        dx *= -1;
                        dy *= -1;
                    } else if (touchCorner == CornerDetector.HitCorner.TOP_LEFT) {
                    } else if (touchCorner == CornerDetector.HitCorner.BOTTOM_LEFT) {
                        dy *= -1;
                    } else {
                        dx *= -1;
                    }
                    dx*=-1;
                    dy*=-1;
                    // Example: downWidth 200, downHeight 100, bottom-right corner pulled by
                    // (+50,+10): scaleX 1.25, scaleY 1.1. The smaller factor, 1.1, is kept so the
                    // scale stays uniform, and with savedScale 1.0 the result is 1.1.
                    float scaleX = 1+ (float)(dx*1.0f/downWidth);
                    float scaleY = 1+ (float)(dy*1.0f/downHeight);
                    int realNewW = (int)(downWidth*scaleX);
                    int realNewH = (int)(downTouchY*scaleY);
                    float minScale = Math.min(scaleX,scaleY);
                    minScale = savedScale*minScale;
                    // The scale is applied to this layout, while the screen-width check uses the
                    // root display view.
                    applyScale(this,getActualDisplayRootView(),minScale);
                } else if (onLongClick && isDragEnabled()) {
                    // The display view's on-screen rect is what gets checked against the margins.
                    Rect rect = new Rect();
                    this.getActualDisplayView().getGlobalVisibleRect(rect);
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = rect.bottom;

                    // Step since the previous ACTION_MOVE, in rotated coordinates.
                    float dx = tX - this.lastTouchX;
                    float dy = tY - this.lastTouchY;
                    int nextX, nextY;
                    // Turns the finger step into a translation step for each rotation. Example at
                    // 90: dx=+10, dy=+4 gives nextY = translationY+10 and nextX = translationX-4.
                    switch (rotateDegree) {
                        case 270:
                            nextY = (int) (getTranslationY() - dx);
                            nextX = (int) (getTranslationX() + dy);
                            break;
                        case 90:
                            nextY = (int) (getTranslationY() + dx);
                            nextX = (int) (getTranslationX() - dy);
                            break;
                        case 180:
                            nextX = (int) (getTranslationX() - dx);
                            nextY = (int) (getTranslationY() - dy);
                            break;
                        default:
                            nextX = (int) (getTranslationX() + dx);
                            nextY = (int) (getTranslationY() + dy);

                    }
                    // Storing the current point makes the next ACTION_MOVE step relative to this
                    // one.
                    float lastRawx = tX;
                    float lastRawY = tY;
                    this.lastTouchX = lastRawx;
                    this.lastTouchY = lastRawY;

                    // Remaps the rect into the rotated frame. At 90 and 180 this leaves left >
                    // right and top > bottom, which is why those cases use reversed comparisons
                    // below.
                    if (rotateDegree == 270) {
                        left = rect.top; //旋转后的实际view坐标
                        right = rect.bottom;
                        top = getHeight() - rect.right;
                        bottom = top + rect.width();
                    } else if (rotateDegree == 90) {
                        left = rect.bottom;
                        right = rect.top;
                        top = rect.left;
                        bottom = rect.right;
                    } else if (rotateDegree == 180) {
                        left = rect.right;
                        right = rect.left;
                        top = rect.bottom;
                        bottom = rect.top;
                    }
                    // When an edge is reached, the translation at that moment is kept as a limit,
                    // and only steps back inward are applied. Example at 0: leftEdge 0, rect.left
                    // -2, translation -50 gives leftLimit -50; nextX -55 is refused and -45 is
                    // applied. Between both edges every step is applied.
                    switch (rotateDegree) {
                        case 0:
                        case 270:
                            if (left <= getLeftEdge()) {
                                if (leftLimit == UNSET) {
                                    leftLimit = (int) getRealTranslationX();
                                }
                                if (nextX > leftLimit) {
                                    setRealTranslationX(nextX);
                                }
                            } else if (right >= getRightEdge()) {
                                if (rightLimit == UNSET) {
                                    rightLimit = (int) getRealTranslationX();
                                }
                                if (nextX <= rightLimit) {
                                    setRealTranslationX(nextX);
                                } else { //准备出框
                                }
                            } else {
                                setRealTranslationX(nextX);

                            }
                            break;
                        // Here left is rect.bottom, so the edge tests are inverted compared with 0
                        // and 270.
                        case 90:
                            if (left >= getLeftEdge()) {
                                if (leftLimit == UNSET) {
                                    leftLimit = (int) getRealTranslationX();
                                }
                                if (nextX > leftLimit) {
                                    setRealTranslationX(nextX);
                                }
                            } else if (right <= getRightEdge()) {
                                if (rightLimit == UNSET) {
                                    rightLimit = (int) getRealTranslationX();
                                }
                                if (nextX <= rightLimit) {
                                    setRealTranslationX(nextX);
                                }
                            } else {
                                setRealTranslationX(nextX);

                            }

                            break;
                        // Same inverted tests as 90, because the remapped left and right are
                        // swapped.
                        case 180:
                            if (left >= getLeftEdge()) {
                                if (leftLimit == UNSET) {
                                    leftLimit = (int) getRealTranslationX();
                                }
                                if (nextX > leftLimit) {
                                    setRealTranslationX(nextX);
                                }
                            } else if (right <= getRightEdge()) {
                                if (rightLimit == UNSET) {
                                    rightLimit = (int) getRealTranslationX();
                                }
                                if (nextX <= rightLimit) {
                                    setRealTranslationX(nextX);
                                }
                            } else {
                                setRealTranslationX(nextX);

                            }
                            break;
                    }
                    //Y
                    if (rotateDegree == 180) { //反向上下限
                        // At 180 top and bottom are swapped, so the vertical tests are inverted.
                        // The bottom limit accepts only nextY strictly below it.
                        if (top >= getTopEdge()) {
                            if (topLimit == UNSET) {
                                topLimit = (int) getRealTranslationY();
                            }
                            if (nextY > topLimit) {
                                setRealTranslationY(nextY);
                            }
                        } else if (bottom <= getBottomEdge()) {
                            if (bottomLimit == UNSET) {
                                bottomLimit = (int) getRealTranslationY();
                            }
                            if (nextY < bottomLimit) {
                                setRealTranslationY(nextY);
                            }
                        } else {
                            setRealTranslationY(nextY);

                        }

                    } else if (rotateDegree == 90 || rotateDegree == 270 || rotateDegree == 0) {
                        // Vertical clamping for 0, 90 and 270 follows the same
                        // latch-then-allow-inward rule as the horizontal clamping.
                        if (top <= getTopEdge()) {
                            if (topLimit == UNSET) {
                                topLimit = (int) getRealTranslationY();
                            }
                            if (nextY > topLimit) {
                                setRealTranslationY(nextY);
                            }
                        } else if (bottom >= getBottomEdge()) {
                            if (bottomLimit == UNSET) {
                                bottomLimit = (int) getRealTranslationY();
                            }
                            if (nextY < bottomLimit) {
                                setRealTranslationY(nextY);
                            }
                        } else {
                            setRealTranslationY(nextY);

                        }
                    }
                }
            }
        }
        // Every event of a gesture that began on the display view is consumed.
        return true;
    }

    /**
     * Runs 1000 ms after ACTION_DOWN. Example: touchSlop 8, down x 100, latest raw x 104: the
     * finger counts as still, so with dragging enabled and a TouchListener set, long-press moving
     * starts. If the finger has moved past the slop and a corner was hit, dragging is forced on
     * instead.
     */
    @Override
    public void run() {
        boolean isDownX = Math.abs(downTouchX - rawX) <= touchSlop;
        boolean isDownY = Math.abs(downTouchY - rawY) <= touchSlop;
        if (isDragEnabled() && dragCallback != null && isDownX && isDownY) {
            longPressDrag = true;
            onLongClick(null);
        } else {
            if (cornerHit && (!isDownX || !isDownY)) {
                dragging = true; //点中边角
            }
        }
    }

    private float lastTouchX;
    private CornerDetector.HitCorner touchCorner;

    private void applyScale(View windowView,View displayView,float scale) {
        // The scale never goes below 0.3. A result whose scaled width would exceed ScreenUtils.getScreenWidth() is
        // dropped entirely, leaving scale and the view unchanged.
        float fscale = Math.max(0.3f,scale);
        float realWidth = displayView.getWidth()*fscale;
        if(realWidth > ScreenUtils.getScreenWidth())
            return;
        this.scale = fscale;
        windowView.setScaleX(fscale);
        windowView.setScaleY(this.scale);
        // The pivot is placed at the corner opposite the touched one, so that corner stays fixed
        // on screen while the dragged corner follows the finger. Example: BOTTOM_RIGHT pivots at
        // (0,0), the top-left.
        if(touchCorner!= null) {
            if (touchCorner == CornerDetector.HitCorner.BOTTOM_LEFT) {
                windowView.setPivotX(windowView.getWidth());
                windowView.setPivotY(0f);
            } else if (touchCorner == CornerDetector.HitCorner.BOTTOM_RIGHT) {
                windowView.setPivotX(0f);
                windowView.setPivotY(0f);
            } else if (touchCorner == CornerDetector.HitCorner.TOP_RIGHT) {
                windowView.setPivotX(0f);
                windowView.setPivotY(windowView.getHeight());
            } else if (touchCorner == CornerDetector.HitCorner.TOP_LEFT) {
                windowView.setPivotX(windowView.getWidth());
                windowView.setPivotY(windowView.getHeight());
            }
        }
    }

    /**
     * The saved value is the base that the next corner drag multiplies. The view argument is not
     * read.
     */
    private void saveScale(View view){
        savedScale = scale;
    }
    /**
     * Also cancels the pending run() and removes whichever highlight background was set.
     * getActualDisplayView() must be non-null here.
     */
    private void clearDragState(){
        touchCorner = null;
        highlighted = false;
        handler.removeCallbacksAndMessages(null);
        getActualDisplayView().setBackground(null);

    }


    private int bottomLimit;

    private float scale;
    private float savedScale;

    /**
     * true from the constructor; while true, the rotated getters return plain raw and translation
     * values whatever rotateDegree is.
     */
    private boolean upright;//是否处于正位 （垂直Activity)

    @Override
    public void setEnableDrag(boolean flag) {
        this.enableDrag = flag;
    }

    /**
     * When upright is true this sets only translationX.
     */
    public void setRealTranslationX(float var) {
        if(!upright){
            switch(rotateDegree){
                case 270:
                case 90:
                    setTranslationY(var);
                    break;
                default:
                    setTranslationX(var);
                    setTranslationY(var);
            }
        }
        setTranslationX(var);
    }

    /**
     * When upright is true this sets only translationY.
     */
    public void setRealTranslationY(float var) {
        if(!upright){
            switch(rotateDegree){
                case 270:
                case 90:
                    setTranslationX(var);
                    break;
                default:
                    setTranslationY(var);
                    setTranslationX(var);
            }
        }
        setTranslationY(var);
    }


    /**
     * onTouchEvent reads the value on every move; 0, 90, 180 and 270 have their own branches.
     */
    public void setRotateDegree(int degree) {
        this.rotateDegree = degree;
    }


    public DragRelativeLayout(Context context) {
        this(context, null);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final int UNSET = -1000;
    private int leftLimit;
    private int rightLimit;
    private int topLimit;


    /**
     * Sets the starting state. The limits start at UNSET so that the first contact with each edge
     * records a limit. Scale and savedScale start at 1, and the icon, close and hit sizes are
     * converted from dp to pixels.
     */
    public DragRelativeLayout(Context context, AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.logTag = DragImageView.class.getSimpleName();
        this.matrix = new Matrix();
        this.scaleFactor = 1;
        this.anchorPoint = new PointF();
        this.dragMode = 1;
        this.cornerHit = false;
        this.enableDrag = false;
        this.dragging = false;

        this.highlighted = false;
        this.leftLimit = this.rightLimit = this.topLimit = this.bottomLimit = this.UNSET;
        this.layoutWidth = 0;
        this.layoutHeight = 0;
        this.scaling = false;
        this.scale = 1;
        this.savedScale = 1;
        this.upright = true;
        this.anchor = Anchor.OUT_OF_BOUNDS; //初始未触及
        setOnLongClickListener(this);
        this.iconSize = SizeUtils.dp2px(24);
        this.closeSize = SizeUtils.dp2px(13);
        this.hitSize = SizeUtils.dp2px(50);
    }

    private boolean scaling;
    private float lastTouchY;
    private float downTouchX;
    private float downTouchY;
    private float rawX;
    private float rawY;
    private int downWidth;
    private int downHeight;
    /**
     * Distance in pixels within which a finger counts as not moved. It is used for the click test
     * on ACTION_UP, drag detection on ACTION_MOVE and the decision in run().
     */
    private final int touchSlop = ViewConfiguration.getTouchSlop();
    private final int dragMode;
    protected boolean enableDrag;
    private int layoutHeight;
    private int layoutWidth;
    private boolean longPressDrag;
}
