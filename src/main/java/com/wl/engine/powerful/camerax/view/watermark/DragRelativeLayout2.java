/*
 * Implements an abstract RelativeLayout base for watermark views that the user moves after a long
 * press and resizes by dragging near a corner, all driven from onTouchEvent. ACTION_DOWN records
 * rotated touch coordinates, picks the grabbed corner and posts this Runnable 500 ms later to
 * detect a long press. ACTION_MOVE then either rescales through applyScale or, once onLongClick
 * has set isLongClickDrag, shifts the target through moveByRotation or an inline clamp. ACTION_UP
 * and ACTION_CANCEL reset the gesture and keep the reached scale as the next base. Callers must
 * supply edges through setMargins and the angle through setRotateDegree, because every bounds
 * check reads those fields.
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
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import app.res.DrawableRes;
import drag.Corner;

import java.util.List;

/**
 * 水印view 图片拖拽，缩放最底层基类
 */
public abstract class DragRelativeLayout2 extends RelativeLayout implements DraggableWatermark, View.OnLongClickListener, Runnable {
    /**
     * Thirty dp converted to pixels once per class load; ACTION_DOWN copies it into the shared
     * Defaults.offset on every press.
     */
    private static final float dragThresholdPx = SizeUtils.dp2px(30.0f);
    /**
     * 为 true 时拖动统一走 moveRotatedBounds 的边界判断
     */
    public static boolean useRawPosition = true;
    private final String tag = DragImageView.class.getSimpleName();
    private int handleSize;
    /**
     * Rebuilt after every layout pass as a rect from (0,0) to the measured width and height.
     */
    protected RectF imageRect;
    /**
     * Root display view size multiplied by currentScale, captured at ACTION_DOWN; baseWidth is the
     * divisor that turns finger travel into a scale factor while a corner is dragged.
     */
    private int baseWidth;
    private int baseHeight;
    private DraggableWatermark.TouchListener dragCallback;
    private final float scaleRatio = 0.5f;
    private Matrix matrix = new Matrix();
    private Handler handler;
    /**
     * True when the press landed near a corner; run() uses it to mark the gesture as dragging if
     * the finger has moved by the time the long-press delay ends.
     */
    private boolean hasPendingLongPress = false;
    /**
     * Corner found near the press point, or null; non-null puts ACTION_MOVE into the scaling
     * branch and selects the pivot table in applyScale.
     */
    private Corner pivotCorner;
    protected boolean enableDrag = false;
    protected boolean isDragging = false;
    protected boolean isScaling = false;
    private int iconSize = 0;
    /**
     * Press point in rotated coordinates; slop tests and the scale travel are measured from here,
     * so scaling is absolute from the press rather than accumulated per event.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Previous event point in rotated coordinates; the drag delta is taken from here so each move
     * adds only the new travel to the existing translation.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Limits supplied by setMargins; moveRotatedBounds compares them with screen-space visible
     * rects, while moveUnrotated compares them with parent-relative layout positions plus
     * translation.
     */
    protected int leftEdge;
    protected int rightEdge;
    protected int topEdge;
    protected int bottomEdge;
    /**
     * Sentinel meaning that no edge translation has been recorded yet; resetTranslation writes it
     * back into all four caches.
     */
    private final int unsetValue = -1000;
    /**
     * Translation saved the first time the inline clamp finds the view at an edge; afterwards only
     * moves that head back inside are accepted on that side.
     */
    private int cachedLeftTx = -1000;
    private int cachedRightTx = -1000;
    private int cachedTopTy = -1000;
    private int cachedBottomTy = -1000;
    private int layoutWidth = 0;
    private int layoutHeight = 0;
    /**
     * Only 0, 90, 180 and 270 have cases in the switches; any other value still rotates touch
     * points but makes moveByRotation do nothing.
     */
    private int rotateDegree;
    private ViewGroup rotationParentView;
    private float[] cornerBuffer = new float[4];
    private boolean isRotationLocked = false;
    private boolean isLocked = false;
    /**
     * Latest rotated touch point, refreshed at the start of every event so run() and ACTION_UP
     * compare against the current finger position.
     */
    private float curRawX;
    private float curRawY;
    /**
     * currentScale is the value last applied during a gesture; scaleBase is the value at gesture
     * start, so newScale = scaleBase * factor and consecutive gestures compound.
     */
    private float currentScale = 1.0f;
    private float scaleBase = 1.0f;
    private boolean isLongClickDrag;
    /**
     * Read once at construction; when true it overrides whatever corner pivot applyScale chose
     * with the view centre.
     */
    private final boolean scaleMarkInCenter = AppConfig.getConfig().isScaleMarkInCenter();
    /**
     * Set by run() when the delayed check sees a still finger; it suppresses the click callback on
     * ACTION_UP.
     */
    private boolean isLongPressed;
    /**
     * Defaults to the screen width; applyScale refuses any scale whose scaled display width would
     * exceed it.
     */
    private float maxScaleWidth = ScreenUtils.getScreenWidth();
    private final int touchSlop;
    /**
     * With its initial value true, getRealTranslation and setRealTranslation act directly on
     * translationX and translationY.
     */
    private boolean useDirectTranslation = true;
    /**
     * True selects moveByRotation for dragging; false selects the inline clamp in ACTION_MOVE that
     * uses the cached edge translations.
     */
    private boolean useRotationHandling = true;
    private PointF touchPoint = new PointF();
    private float baseScale = 1.0f;
    protected EdgeState edgeState = EdgeState.OUT_OF_BOUNDS;
    protected int iconMargin;
    protected Rect displayRect = new Rect();
    /**
     * Per-event travel in rotated coordinates, written in ACTION_MOVE before moveByRotation runs
     * and read there by both move routines.
     */
    private float dragDeltaX;
    private float dragDeltaY;

    public DragRelativeLayout2(Context context) {
        this(context, null);
    }

    public DragRelativeLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The handler is bound to the main looper so the delayed run() executes on the UI thread that
     * handles touches; registering this as its own long-click listener lets the platform long
     * press also start a drag.
     */
    public DragRelativeLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler(Looper.getMainLooper());
        touchSlop = ViewConfiguration.getTouchSlop();
        setOnLongClickListener(this);
        iconMargin = SizeUtils.dp2px(24.0f);
        iconSize = SizeUtils.dp2px(13.0f);
        handleSize = SizeUtils.dp2px(50.0f);
    }


    /**
     * 获取水印需要显示的view
     */
    public abstract View getActualDisplayRootView();

    /**
     * 获取实际用来展现显示时间的view
     */
    public abstract View getActualDisplaySubView();

    /**
     * 获取实际显示的view
     */
    @Override
    public abstract View getActualDisplayView();

    /**
     * 获取closeView
     */
    public abstract View getCloseView();

    /**
     * 获取当前时间是否可见
     */
    @Override
    public abstract boolean getCurTime();

    /**
     * 获取显示的timeSet
     */
    @Override
    public abstract List getTimeInfo();

    /**
     * 竖直 padding 的 dp 值
     */
    protected float getPaddindVerticalDp() {
        return 4.0f;
    }

    @Override
    public abstract void setOnCallBack(DraggableWatermark.CloseListener closeListener);

    /**
     * 设置显示时间的SubView padding
     */
    private void applyVerticalPadding(View view) {
        // dp2px converts the overridable dp value, so setVerticalPadding receives a pixel count
        // despite its parameter name.
        setVerticalPadding(view, SizeUtils.dp2px(getPaddindVerticalDp()));
    }

    /**
     * 设置view 上下 padding，并清除上下 margin
     */
    private void setVerticalPadding(View view, int paddingDp) {
        // Top and bottom margins are zeroed only when the params support margins; the padding is
        // applied either way and left and right padding keep their current values.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((MarginLayoutParams) view.getLayoutParams()).topMargin = 0;
            ((MarginLayoutParams) view.getLayoutParams()).bottomMargin = 0;
        }
        view.setPadding(view.getPaddingLeft(), paddingDp, view.getPaddingRight(), paddingDp);
    }

    /**
     * 更新图片边距坐标
     */
    private void updateImageRect(int viewWidth, int viewHeight) {
        // createMeasuredRect does not read its argument and returns a new rect; the width and
        // height parameters are not read here. displayRect receives the screen-space visible
        // bounds of the display view.
        imageRect = createMeasuredRect(null);
        getActualDisplayView().getGlobalVisibleRect(displayRect);
        invalidate();
    }

    /**
     * 获取按当前旋转角度换算后的 touch 坐标
     */
    private float rawX(MotionEvent event) {
        // Both raw screen coordinates are rotated by rotateDegree about this view's centre and one
        // is picked; at 90 degrees a point 10 px right of the centre maps to 10 px below it.
        return rotatePoints(new float[]{event.getRawX(), event.getRawY()})[0];
    }

    private float rawY(MotionEvent event) {
        return rotatePoints(new float[]{event.getRawX(), event.getRawY()})[1];
    }

    /**
     * 让坐标点随着drawable旋转旋转
     */
    private float[] rotatePoints(float[] point) {
        Matrix matrix2 = new Matrix();
        // The pivot uses integer division, so an odd width of 201 gives a pivot x of 100.
        matrix2.postRotate((float) rotateDegree, (float) (getWidth() / 2), (float) (getHeight() / 2));
        float[] newPos = new float[]{point[0], point[1]};
        matrix2.mapPoints(newPos);
        return new float[]{newPos[0], newPos[1]};
    }

    /**
     * 按累积位移拖动，越界时不移动
     */
    private void moveUnrotated(MotionEvent event) {
        // With the static flag at its default true every drag goes to moveRotatedBounds; the code
        // below runs only after the flag is set false.
        if (useRawPosition) {
            moveRotatedBounds(event);
            return;
        }
        View targetView;
        // 1. 获取 View
        if (useRootDisplayView()) {
            targetView = getActualDisplayRootView();
        } else {
            targetView = this;
        }
        // 2. 计算目标 translation，但不直接赋值
        int targetTx = (int) (targetView.getTranslationX() + dragDeltaX);
        int targetTy = (int) (targetView.getTranslationY() + dragDeltaY);
        // 3. 计算缩放后的尺寸
        int scaledWidth = (int) (targetView.getWidth() * targetView.getScaleX());
        int scaledHeight = (int) (targetView.getHeight() * targetView.getScaleY());
        // 4. 计算目标位置的边界（使用 Layout 基准 + 新 Translation）
        // 注意：getLeft()/getTop() 是相对父布局的位置，getTranslationX/Y 是在此基础上的偏移
        int rawLeft = targetView.getLeft() + targetTx;
        int rawRight = targetView.getLeft() + targetTx + scaledWidth;
        // 5. X 轴边界判定
        // 如果目标右边 > 最大限制 OR 目标左边 < 最小限制，则认为越界
        boolean rightValid = rawRight <= rightEdge;
        boolean rightBoundsFlag = rawLeft >= leftEdge;
        if (rightValid && rightBoundsFlag) {
            // 只有在安全范围内才真正更新位移
            targetView.setTranslationX(targetTx);
        } else {
            // 越界了，保持原位
        }
        // 6. Y 轴边界判定 (同理)
        int rawTop = targetView.getTop() + targetTy;
        int rawBottom = targetView.getTop() + scaledHeight + targetTy;
        boolean topValid = rawTop >= topEdge;
        boolean bottomValid = rawBottom <= bottomEdge;
        if (topValid && bottomValid) {
            targetView.setTranslationY(targetTy);
        }
    }

    /**
     * 按可见区域加上换算后的位移判断边界，未越界才移动
     */
    private void moveRotatedBounds(MotionEvent event) {
        // 1. 获取 View
        View targetView;
        if (useRootDisplayView()) {
            targetView = getActualDisplayRootView();
        } else {
            targetView = this;
        }
        // 2. 计算当前的逻辑 Translation
        int currentTx = (int) (targetView.getTranslationX() + dragDeltaX);
        int currentTy = (int) (targetView.getTranslationY() + dragDeltaY);
        // 3. 获取计算基准：当前视觉矩形
        Rect rect = new Rect();
        // The visible rect is in screen coordinates and already includes current translation,
        // scale and rotation, which is why the prediction below adds only the screen-space delta.
        targetView.getGlobalVisibleRect(rect);
        // 4. 计算屏幕坐标增量 (xDist/yDist)
        float xDist = 0;
        float yDist = 0;
        int degreeValue = rotateDegree;
        // 根据旋转角度，将拖动增量换算为屏幕坐标上的位移
        if (degreeValue != 0 && degreeValue != 180) {
            if (degreeValue == 90 || degreeValue == 270) {
                // 90度：xDist = deltaY, yDist = -deltaX；270度：xDist = -deltaY, yDist = deltaX
                xDist = (rotateDegree == 90) ? dragDeltaY : -dragDeltaY;
                yDist = (rotateDegree == 90) ? -dragDeltaX : dragDeltaX;
            }
        } else {
            // 0度：直接使用增量；180度：增量取反
            xDist = (degreeValue == 0) ? dragDeltaX : -dragDeltaX;
            yDist = (degreeValue == 0) ? dragDeltaY : -dragDeltaY;
        }
        // Collects a text trace of the edges, the current rect, the predicted positions and which
        // check blocked the move.
        StringBuilder sb = new StringBuilder();
        // 打印边界值
        sb.append("le:" + leftEdge + " te:" + topEdge + " re:" + rightEdge + " be:" + bottomEdge);
        sb.append("\n");
        // 打印当前的视觉矩形
        sb.append(rect.toShortString() + " height:" + rect.height() + " width:" + rect.width());
        sb.append("\n");
        // 5. 判定 X 轴边界
        int futureLeft = (int) (rect.left + xDist);
        int futureRight = futureLeft + rect.width();
        sb.append("xDist:" + xDist + " left:" + rect.left + " leftX:" + futureLeft + " rightX:" + futureRight);
        sb.append("\n");
        // 右边界检查
        boolean con1 = futureRight <= rightEdge;
        // 左边界检查
        boolean con2 = futureLeft >= leftEdge;
        if (con1 && con2) {
            // The committed axis uses the same delta component that produced xDist: dragDeltaY
            // feeds both xDist and translationY at 90 and 270, and dragDeltaX feeds both at 0 and
            // 180.
            if (rotateDegree != 0 && rotateDegree != 180) {
                targetView.setTranslationY(currentTy);
            } else {
                targetView.setTranslationX(currentTx);
            }
        } else {
            if (!con1) {
                sb.append("blocked:for rect left:" + rect.left + " rightX:" + futureRight + " rE:" + rightEdge);
            } else if (!con2) {
                sb.append("blocked: for rect right:" + rect.right + " leftX:" + futureLeft + " lE:" + leftEdge);
            }
        }
        // 6. 判定 Y 轴边界
        int futureTop = (int) (rect.top + yDist);
        int futureBottom = futureTop + rect.height();
        boolean con3 = futureTop >= topEdge;
        boolean con4 = futureBottom <= bottomEdge;
        sb.append("yDist:" + yDist + " top:" + rect.top + " topY:" + futureTop + " bottomY:" + futureBottom);
        sb.append("\n");
        if (con3 && con4) {
            if (rotateDegree != 0 && rotateDegree != 180) {
                targetView.setTranslationX(currentTx);
            } else {
                targetView.setTranslationY(currentTy);
            }
        } else {
            if (!con3) {
                // block top
                sb.append("blocked: rect top:" + rect.top + " topY:" + futureTop + " tE:" + topEdge);
            } else if (!con4) {
                // block bottom
                sb.append("blocked: rect bottom:" + rect.bottom + " bottomY:" + futureBottom + " bE:" + bottomEdge);
            }
        }
    }

    private void moveAt180(MotionEvent event) {
        moveUnrotated(event);
    }

    private void moveAt270(MotionEvent event) {
        moveUnrotated(event);
    }

    private void moveAt90(MotionEvent event) {
        moveUnrotated(event);
    }

    /**
     * Each handled angle ends in moveUnrotated, which itself reads rotateDegree; an unhandled
     * angle makes the drag a no-op.
     */
    private void moveByRotation(MotionEvent event) {

        switch (rotateDegree) {
            case 0:
                moveUnrotated(event);
                break;
            case 90:
                moveAt90(event);
                break;
            case 180:
                moveAt180(event);
                break;
            case 270:
                moveAt270(event);
                break;

        }
    }

    private void applyScale(View scaleRootView, View displayRootView, float newScale) {
        // 最小比例
        newScale = Math.max(0.3f, newScale);
        // 缩放后的宽度不能超过最大宽度
        float maxScale = displayRootView.getWidth() * newScale;
        if (maxScale > getMaxScaleWidth()) {
            return;
        }
        currentScale = newScale;
        scaleRootView.setScaleX(currentScale);
        scaleRootView.setScaleY(currentScale);
        // These locals hide the fields of the same name and hold the unscaled layout size, used as
        // pivot coordinates in the view's own space.
        int baseWidth = scaleRootView.getWidth();
        int baseHeight = scaleRootView.getHeight();
        // At 0 degrees the pivot is the corner diagonally opposite the grabbed one, so that corner
        // stays fixed while the grabbed one follows the finger; BOTTOM_LEFT puts it at (width, 0).
        // The other angle cases shift this table to match the rotated frame.
        if (pivotCorner != null) {
            if (pivotCorner == Corner.BOTTOM_LEFT) {
                switch (rotateDegree) {
                    case 0:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 90:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 180:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 270:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY(0.0f);
                        break;
                }
            } else if (pivotCorner == Corner.BOTTOM_RIGHT) {
                switch (rotateDegree) {
                    case 0:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 90:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 180:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 270:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                }
            } else if (pivotCorner == Corner.TOP_RIGHT) {
                switch (rotateDegree) {
                    case 0:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 90:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 180:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 270:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                }
            } else if (pivotCorner == Corner.TOP_LEFT) {
                switch (rotateDegree) {
                    case 0:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 90:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY((float) baseHeight);
                        break;
                    case 180:
                        scaleRootView.setPivotX(0.0f);
                        scaleRootView.setPivotY(0.0f);
                        break;
                    case 270:
                        scaleRootView.setPivotX((float) baseWidth);
                        scaleRootView.setPivotY(0.0f);
                        break;
                }
            }
        }
        // Checked after the corner table, so the config value wins over any corner pivot.
        if (scaleMarkInCenter) {
            scaleRootView.setPivotX(scaleRootView.getWidth() * 0.5f);
            scaleRootView.setPivotY(scaleRootView.getHeight() * 0.5f);
        }

    }

    private void saveScale(View scaleRootView) {
        // Stores the reached scale as the base for the next gesture; after a plain drag it stores
        // the unchanged currentScale.
        scaleBase = currentScale;
    }

    protected void setNormalBackground() {
        // Replaces the dragging background that onLongClick installed.
        getActualDisplayView().setBackground(getContext().getDrawable(DrawableRes.bg_watermark_normal));
    }

    /**
     * 递归遍历 view，设置竖直 padding
     */
    protected void applyPaddingToChildren(View view) {
        // Recursion descends into child groups; for each child that is not a group it pads the
        // enclosing group, not the child, once per such child. A non-group argument is padded
        // directly.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView != null && childView instanceof ViewGroup) {
                    applyPaddingToChildren((ViewGroup) childView);
                } else {
                    applyVerticalPadding(view);
                }
            }
        } else {
            applyVerticalPadding(view);
        }
    }

    /**
     * 递归遍历 view，设置指定的竖直 padding
     */
    protected void applyPaddingWithValue(View view, int paddingDp) {
        // Same traversal as applyPaddingToChildren but with a caller-supplied pixel value instead
        // of the overridable dp default.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView != null && childView instanceof ViewGroup) {
                    applyPaddingWithValue((ViewGroup) childView, paddingDp);
                } else {
                    setVerticalPadding(view, paddingDp);
                }
            }
        } else {
            setVerticalPadding(view, paddingDp);
        }
    }

    @Override
    public void setMargins(int leftEdge2, int topEdge2, int rightEdge2, int bottomEdge2) {
        // Values are stored unchecked; the bounds tests assume left is below right and top is
        // below bottom in the coordinate space of the active move routine.
        this.leftEdge = leftEdge2;
        this.topEdge = topEdge2;
        this.rightEdge = rightEdge2;
        this.bottomEdge = bottomEdge2;
    }

    @Override
    public void setTouchListener(DraggableWatermark.TouchListener callback) {
        this.dragCallback = callback;
    }

    protected RectF createMeasuredRect(RectF outRect) {
        // A fresh rect from the measured size; the outRect argument is not used.
        return new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changeed, int l, int t, int r, int b) {
        super.onLayout(changeed, l, t, r, b);
        // Refreshing after each layout keeps displayRect in step with the view's screen position;
        // the width and height passed are the fields' initial zeros unless something else changes
        // them.
        updateImageRect(this.layoutWidth, this.layoutHeight);
    }

    public int getBottomEdge() {
        return this.bottomEdge;
    }

    @Override
    public int getLayoutGravity() {
        return WatermarkDefaults.getLayoutGravity(this);
    }

    public int getLeftEdge() {
        return this.leftEdge;
    }

    protected float getMaxScaleWidth() {
        return this.maxScaleWidth;
    }

    public float getRealTranslationX() {
        if (this.useDirectTranslation) {
            return getTranslationX();
        }
        // When direct translation is off, 90 and 270 swap axes so the value reported as X comes
        // from translationY.
        return (this.rotateDegree == 90 || this.rotateDegree == 270) ? getTranslationY() : getTranslationX();
    }

    public float getRealTranslationY() {
        if (this.useDirectTranslation) {
            return getTranslationY();
        }
        return (this.rotateDegree == 90 || this.rotateDegree == 270) ? getTranslationX() : getTranslationY();
    }

    public int getRightEdge() {
        return this.rightEdge;
    }

    public int getTopEdge() {
        return this.topEdge;
    }

    @Override
    public boolean onLongClick(View view) {
        // Reached from the platform long click and from run() with a null view; setting
        // isLongClickDrag makes ACTION_MOVE take the drag branch and freezes isDragging against
        // further slop checks.
        if (getActualDisplayView() != null) {
            isLongClickDrag = true;
            getActualDisplayView().setBackground(getContext().getDrawable(DrawableRes.bg_watermark_dragging));
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Updated before the switch so run() and the click test on ACTION_UP compare the press
        // against the newest position.
        curRawX = rawX(event);
        curRawY = rawY(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int leftMargin = getLeft();
                int curTranlateX = (int) getTranslationX();
                hasPendingLongPress = false;
                isDragging = false;
                isLongPressed = false;
                isLongClickDrag = false;
                // Drops any long-press check still pending from an earlier gesture before state
                // for the new one is set up.
                handler.removeCallbacksAndMessages(null);
                // The hit test uses the unrotated raw coordinates, unlike the stored points below,
                // which are rotated.
                if (!UIUtils.isPointInView(getActualDisplayView(), (int) event.getRawX(), (int) event.getRawY())) {
                    return false;
                }
                lastRawX = rawX(event);
                lastRawY = rawY(event);
                downRawX = rawX(event);
                downRawY = rawY(event);
                View dragView = getActualDisplayView();
                // 取范围和偏移
                Defaults.offset = (int) dragThresholdPx;
                SizeUtils.dp2px(50.0f);
                // Corner proximity threshold of 90 converted by DensityUtil; a press within it of
                // a corner sets pivotCorner and arms scaling.
                int scaleThresholdPx = DensityUtil.dpToPxByXdpi(getContext(), 90);
                // 按下点靠近某个角时进入缩放
                pivotCorner = UIUtils.getClosestCorner(getActualDisplayView(), (int) event.getRawX(), (int) event.getRawY(), scaleThresholdPx);
                boolean isTouchInsideRotatedView = isTouchInsideRotatedView(dragView, event);
                if (pivotCorner != null) {
                    hasPendingLongPress = true;
                }
                // The long-press check is scheduled only when dragging is enabled; run() fires 500
                // ms later unless a release, cancel or new press removes it first.
                if (isDragEnabled()) {
                    handler.postDelayed(this, 500L);
                }
                View baseView = getActualDisplayRootView();
                // Captured in scaled pixels at the press so the scale factor in ACTION_MOVE stays
                // relative to the size the gesture started at.
                baseWidth = (int) (baseView.getWidth() * currentScale);
                baseHeight = (int) (baseView.getHeight() * currentScale);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = rawX(event);
                float currentY = rawY(event);
                // 过滤手势抖动
                boolean isMove = Math.abs(currentX - downRawX) >= touchSlop || Math.abs(currentY - downRawY) >= touchSlop;
                if (!isLongClickDrag) {
                    isDragging = isMove;
                }
                // Scaling needs both a corner grab and travel beyond slop, or run() having marked
                // the gesture as dragging.
                if (isDragging && pivotCorner != null) {
                    if (!isScaling) {
                        isScaling = true;
                    }
                    // 计算相对按下点的位移
                    float deltaX = currentX - downRawX;
                    float deltaY = currentY - downRawY;
                    // Despite its name this holds signed travel along one axis, negated where
                    // needed so outward motion is positive. At 0 degrees, BOTTOM_RIGHT with deltaX
                    // +50 gives 50, and TOP_LEFT with deltaX -50 also gives 50.
                    float sign = 0;
                    float absX = Math.abs(deltaX);
                    float absY = Math.abs(deltaY);
                    float deltaMax = Math.max(absY, absX);
                    // 按旋转角度和拖动的角选择缩放方向
                    if (rotateDegree == 0 || rotateDegree == 180) {
                        if (rotateDegree == 0) {
                            sign = pivotCorner == Corner.BOTTOM_LEFT || pivotCorner == Corner.TOP_LEFT ? -deltaX : deltaX;
                        } else {
                            sign = pivotCorner == Corner.BOTTOM_LEFT || pivotCorner == Corner.TOP_LEFT ? deltaX : -deltaX;
                        }
                    } else if (rotateDegree == 90 || rotateDegree == 270) {
                        if (rotateDegree == 90) {
                            sign = pivotCorner == Corner.BOTTOM_LEFT || pivotCorner == Corner.TOP_LEFT ? -deltaY : deltaY;
                        } else {
                            sign = pivotCorner == Corner.BOTTOM_LEFT || pivotCorner == Corner.TOP_LEFT ? deltaY : -deltaY;
                        }
                    }
                    // 计算基准缩放
                    float scaleManual = sign * 1.0f / ((float) baseWidth) + 1.00f;
                    // 基准缩放
                    float newScale = scaleBase * scaleManual;
                    View scaleBaseView = getActualDisplayRootView();
                    View scaleRootView = useRootDisplayView() ? getActualDisplayRootView() : this;
                    applyScale(scaleRootView, scaleBaseView, newScale);
                    // Keeps lastRaw current during scaling so a later drag step does not add the
                    // whole scaling travel at once.
                    lastRawX = currentX;
                    lastRawY = currentY;
                } else if (isLongClickDrag && isDragEnabled()) {
                    // 相对上一次事件的拖动增量
                    dragDeltaX = currentX - lastRawX;
                    dragDeltaY = currentY - lastRawY;

                    if (useRotationHandling) {
                        moveByRotation(event);
                        lastRawX = currentX;
                        lastRawY = currentY;
                    } else {
                        // Inline clamp used only when useRotationHandling is false; it works from
                        // the display view's screen rect and the cached edge translations.
                        Rect rect = new Rect();
                        getActualDisplayView().getGlobalVisibleRect(rect);
                        int left = rect.left;
                        int top = rect.top;
                        int right = rect.right;
                        int bottom = rect.bottom;
                        int translateX = 0;
                        int translateY = 0;
                        // The delta is rotated into translation space per angle; at 90 degrees
                        // dragDeltaX 10 adds 10 to translationY and dragDeltaX has no effect on
                        // translationX.
                        if (rotateDegree == 270) {
                            translateY = (int) (getTranslationY() - dragDeltaX);
                            translateX = (int) (getTranslationX() + dragDeltaY);
                        } else if (rotateDegree == 90) {
                            translateY = (int) (getTranslationY() + dragDeltaX);
                            translateX = (int) (getTranslationX() - dragDeltaY);
                        } else if (rotateDegree == 180) {
                            translateX = (int) (getTranslationX() - dragDeltaX);
                            translateY = (int) (getTranslationY() - dragDeltaY);
                        } else {
                            translateX = (int) (getTranslationX() + dragDeltaX);
                            translateY = (int) (getTranslationY() + dragDeltaY);
                        }
                        lastRawX = currentX;
                        lastRawY = currentY;
                        // Rect sides are remapped into the rotated frame; at 90 and 180 left can
                        // end up larger than right, which is why the comparisons below flip
                        // direction for those angles.
                        if (rotateDegree == 270) {
                            left = rect.top;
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
                        // 分旋转边界处理
                        if (rotateDegree == 0 || rotateDegree == 270) {
                            if (left <= getLeftEdge()) {// 左侧
                                // 限制移动
                                if (cachedLeftTx == unsetValue) { // 第一次赋值
                                    cachedLeftTx = (int) getRealTranslationX();
                                }
                                if (translateX > cachedLeftTx) { // 不断大于leftTx(向右)
                                    setRealTranslationX(translateX);
                                }
                            } else if (right >= getRightEdge()) {// 右侧
                                // 限制移动
                                if (cachedRightTx == unsetValue) { // 第一次赋值
                                    cachedRightTx = (int) getRealTranslationX();
                                }
                                if (translateX <= cachedRightTx) {// 不断小于 rightTx（向左）
                                    setRealTranslationX(translateX);
                                }
                            } else {
                                setRealTranslationX(translateX);
                            }
                        } else if (rotateDegree == 90) {
                            if (left >= getLeftEdge()) {// 左侧 leftEdge <= left
                                // 限制移动
                                if (cachedLeftTx == unsetValue) { // 第一次赋值
                                    cachedLeftTx = (int) getRealTranslationX();
                                }
                                // 不断大于leftTx
                                if (translateX > cachedLeftTx) {
                                    setRealTranslationX(translateX);
                                }
                            } else if (right <= getRightEdge()) {// 右侧
                                // 限制移动
                                if (cachedRightTx == unsetValue) { // 第一次赋值
                                    cachedRightTx = (int) getRealTranslationX();
                                }
                                // 不断小于 rightTx（向左）
                                if (translateX <= cachedRightTx) {
                                    setRealTranslationX(translateX);
                                }
                            } else {
                                setRealTranslationX(translateX);
                            }
                        } else if (rotateDegree == 180) {
                            if (left >= getLeftEdge()) {// 左侧
                                // 限制移动
                                if (cachedLeftTx == unsetValue) { // 第一次赋值
                                    cachedLeftTx = (int) getRealTranslationX();
                                }
                                if (translateX > cachedLeftTx) { // 不断大于leftTx(向右)
                                    setRealTranslationX(translateX);
                                }
                            } else if (right <= getRightEdge()) {// 右侧
                                // 限制移动
                                if (cachedRightTx == unsetValue) { // 第一次赋值
                                    cachedRightTx = (int) getRealTranslationX();
                                }
                                if (translateX <= cachedRightTx) {// 不断小于 rightTx（向左）
                                    setRealTranslationX(translateX);
                                }
                            } else {
                                setRealTranslationX(translateX);
                            }
                        }
                        // 分旋转边界处理
                        if (rotateDegree == 180) {
                            if (top >= getTopEdge()) {// 上侧
                                // 限制移动
                                if (cachedTopTy == unsetValue) { // 第一次赋值
                                    cachedTopTy = (int) getRealTranslationY();
                                }
                                if (translateY > cachedTopTy) { // 不断大于topty
                                    setRealTranslationY(translateY);
                                }
                            } else if (bottom <= getBottomEdge()) {// 下侧
                                // 限制移动
                                if (cachedBottomTy == unsetValue) { // 第一次赋值
                                    cachedBottomTy = (int) getRealTranslationY();
                                }
                                if (translateY < cachedBottomTy) {// 不断小于 bottomty
                                    setRealTranslationY(translateY);
                                }
                            } else {
                                setRealTranslationY(translateY);
                            }
                        } else if (rotateDegree == 90 || rotateDegree == 270 || rotateDegree == 0) {
                            if (top <= getTopEdge()) {// 上侧
                                // 限制移动
                                if (cachedTopTy == unsetValue) { // 第一次赋值
                                    cachedTopTy = (int) getRealTranslationY();
                                }
                                if (translateY > cachedTopTy) {// 不断大于topty
                                    setRealTranslationY(translateY);
                                }
                            } else if (bottom >= getBottomEdge()) {// 下侧
                                // 限制移动
                                if (cachedBottomTy == unsetValue) { // 第一次赋值
                                    cachedBottomTy = (int) getRealTranslationY();
                                }
                                if (translateY < cachedBottomTy) {// 不断小于 bottomty
                                    setRealTranslationY(translateY);
                                }
                            } else {
                                setRealTranslationY(translateY);
                            }
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Reset runs first and clears the pivot, the pending long-press check and the
                // dragging background, but leaves isDragging for the scale check below.
                resetTouchState();
                // 未长按且几乎没有移动时视为单击
                if (!isLongPressed && dragCallback != null && Math.abs(downRawX - curRawX) <= touchSlop && Math.abs(downRawY - curRawY) <= touchSlop) {
                    dragCallback.onTouch2(event);
                }
                // 保存缩放
                if (isDragging) {
                    saveScale(getActualDisplayRootView());
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Same cleanup as a release, but a cancel never reports a click.
                resetTouchState();
                // 保存缩放
                if (isDragging) {
                    saveScale(getActualDisplayRootView());
                }
                break;
            }
        }
        return true;
    }

    protected void clearBackground() {
        getActualDisplayView().setBackground(null);
    }

    @Override
    public void run() {
        // Runs 500 ms after the press. A finger still within slop, with dragging enabled and a
        // listener set, starts a long-press drag; otherwise a corner press whose finger has moved
        // is marked as dragging so scaling can proceed.
        boolean isSame = Math.abs(downRawX - curRawX) <= touchSlop;
        boolean isYSame = Math.abs(downRawY - curRawY) <= touchSlop;
        if (isDragEnabled() && dragCallback != null && isSame && isYSame) {
            isLongPressed = true;
            onLongClick(null);
        } else {
            if (hasPendingLongPress && (!isSame || !isYSame)) {
                isDragging = true;
            }
        }
    }

    public boolean isDragEnabled() {
        return this.enableDrag;
    }

    @Override
    public void setEnableDrag(boolean enableEdit) {
        this.enableDrag = enableEdit;
    }

    public void setMaxScaleWidth(float maxScaleWidth) {
        this.maxScaleWidth = maxScaleWidth;
    }

    public void setRealTranslationX(float tx) {
        // With useDirectTranslation at its initial true value only translationX changes.
        if (!this.useDirectTranslation) {
            if (this.rotateDegree != 90 && this.rotateDegree != 270) {
                setTranslationX(tx);
            }
            setTranslationY(tx);
        }
        setTranslationX(tx);
    }

    public void setRealTranslationY(float ty) {
        // With useDirectTranslation at its initial true value only translationY changes.
        if (!this.useDirectTranslation) {
            if (this.rotateDegree != 90 && this.rotateDegree != 270) {
                setTranslationY(ty);
            }
            setTranslationX(ty);
        }
        setTranslationY(ty);
    }

    public void setRotateDegree(int degree) {
        this.rotateDegree = degree;
    }

    public void setRotationParentView(ViewGroup view) {
        this.rotationParentView = view;
    }

    public boolean useRootDisplayView() {
        // The answer decides whether moves, scaling and resets act on the root display view or on
        // this layout.
        return WatermarkDefaults.getDefaultCurTime(this);
    }


    /**
     * Subtracts the view's screen location from the event coordinates, rotates the result by minus
     * rotateDegree about the view centre, and tests it against the unrotated width and height,
     * borders included.
     */
    public boolean isTouchInsideRotatedView(View view, MotionEvent event) {
        // 获取视图在屏幕上的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float viewX = location[0];
        float viewY = location[1];

        // 获取视图的旋转角度（角度值）
        float rotation = rotateDegree;

        // 获取视图的宽度和高度
        float width = view.getWidth();
        float height = view.getHeight();

        // 将触摸事件的坐标转换为相对于视图的坐标
        float touchX = event.getX() - viewX;
        float touchY = event.getY() - viewY;

        // 创建旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(-rotation, width / 2, height / 2); // 逆向旋转触摸点

        // 应用旋转矩阵到触摸点
        float[] touchPoints = {touchX, touchY};
        matrix.mapPoints(touchPoints);

        // 获取旋转后的触摸点坐标
        float rotatedTouchX = touchPoints[0];
        float rotatedTouchY = touchPoints[1];

        // 判断旋转后的触摸点是否在未旋转视图的边界内
        return rotatedTouchX >= 0 && rotatedTouchX <= width &&
                rotatedTouchY >= 0 && rotatedTouchY <= height;
    }

    protected void resetTouchState() {
        // Clearing pivotCorner ends scaling for the next move, and removing callbacks stops a
        // pending run() from firing after the finger is lifted.
        pivotCorner = null;
        isScaling = false;
        handler.removeCallbacksAndMessages(null);
        setNormalBackground();
    }

    public void resetPivot(View view) {
        if (view != null) {
            view.setPivotX(0);
            // Pivot goes to the left edge at the scaled height, so a later scale grows up and to
            // the right from the bottom-left.
            view.setPivotY(view.getHeight() * view.getScaleY());
        }
    }

    public void resetTranslation() {
        // Clearing the caches makes the next edge contact in the inline clamp record a fresh
        // translation instead of a stale one.
        cachedLeftTx = unsetValue;
        cachedRightTx = unsetValue;
        cachedTopTy = unsetValue;
        cachedBottomTy = unsetValue;
        View targetView = null;
        boolean flag = useRootDisplayView();
        if (flag) {
            targetView = getActualDisplayRootView();
        } else {
            targetView = this;
        }
        if (targetView != null) {
            targetView.setTranslationX(0.0f);
            targetView.setTranslationY(0.0f);
            resetPivot(targetView);
        }
    }

    /**
     * Position labels for subclasses; edgeState starts as OUT_OF_BOUNDS.
     */
    public enum EdgeState {
        CENTER, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM, OUT_OF_BOUNDS, CENTER_LEFT, CENTER_TOP, CENTER_RIGHT, CENTER_BOTTOM
    }

    /**
     * Holds one static value shared by all instances, overwritten with the 30 dp drag threshold on
     * every press.
     */
    public static abstract class Defaults {
        public static int offset = 20;
    }


}
