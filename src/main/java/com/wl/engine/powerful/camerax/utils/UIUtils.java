/*
 * Static helpers for views and bitmaps used by the camera screens. They merge, rotate, scale and
 * capture bitmaps from views, and show, hide or lock views. They also test a touch point against a
 * view's visible rectangle and its corners, build underlined text, and map watermark ids to
 * drawable resources. Helpers that take varargs or view groups skip null views, while the bitmap
 * helpers expect non-null inputs. The view-geometry helpers use getGlobalVisibleRect, so touch
 * coordinates must be in that same space.
 */
package com.wl.engine.powerful.camerax.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.DrawableRes;
import drag.Corner;
import constants.WaterMarkIds;

/**
 * 操作UI的工具集
 */
public abstract class UIUtils {
    /**
     * 合并两张图片，前景绘制在背景之上
     */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        // create new bitmap, which will be painted and becomes result image
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(background.getWidth(), foreground.getWidth()),
                Math.max(background.getHeight(), foreground.getHeight()), Bitmap.Config.RGB_565);
        // 创建一个新的Canvas
        Canvas mCanvas = new Canvas(newBitmap);
        // draw background to canvas
        mCanvas.drawBitmap(background, 0, 0, null);
        // draw foreground to canvas
        mCanvas.drawBitmap(foreground, 0, 0, null);
        // Output takes the larger width and larger height, with both images drawn at the origin;
        // for example a 100x50 background and 80x120 foreground give 100x120.
        return newBitmap;
    }

    /**
     * 给textView的drawableLeft指定显示的图片。
     */
    public static void setCompoundDrawableRes(TextView tv, int drawableId, int drawablePadding) {
        Drawable leftDrawable = AgreementLinks.getAppContext().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set first
        // or the icon has no size.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        // Replaces any top, right or bottom compound drawables with null, leaving only the left
        // icon.
        tv.setCompoundDrawables(leftDrawable, null, null, null);
        tv.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Returns the squared distance so corners can be compared without a square root; only the
     * winner's root is taken later.
     */
    private static int squaredDistance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        return dx * dx + dy * dy;
    }

    /**
     * Returns the corner within threshold pixels of the touch, or null when the view is null, the
     * touch is outside its visible rect, or the nearest corner is too far. For example, with rect
     * (0,0,100,100) and touch (10,20), the squared distances are 500, 8500, 6500 and 14500.
     * Top-left wins at about 22.4 px, so threshold 30 gives TOP_LEFT and threshold 20 gives null.
     */
    public static Corner getClosestCorner(View view, int touchX, int touchY, int threshold) {
        if (view == null) return null;
        /* 获取View的边界 */
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Rect.contains includes the left and top edges but excludes the right and bottom edges,
        // so touches exactly on those edges return null.
        if (!rect.contains(touchX, touchY)) {
            return null;
        }
        int[] dists = new int[4];
        dists[0] = squaredDistance(touchX, touchY, rect.left, rect.top);       // 左上角
        dists[1] = squaredDistance(touchX, touchY, rect.right, rect.top);      // 右上角
        dists[2] = squaredDistance(touchX, touchY, rect.left, rect.bottom);    // 左下角
        dists[3] = squaredDistance(touchX, touchY, rect.right, rect.bottom);   // 右下角

        int minIdx = 0;
        for (int i = 1; i < 4; i++) {
            // Strict less-than keeps the earlier index on ties, so a touch at the exact centre
            // resolves to top-left.
            if (dists[i] < dists[minIdx]) {
                minIdx = i;
            }
        }

        Corner closestCorner = null;
        String closestEdge;
        switch (minIdx) {
            case 0:
                closestCorner = Corner.TOP_LEFT;
                closestEdge = "左上角";
                break;
            case 1:
                closestCorner = Corner.TOP_RIGHT;
                closestEdge = "右上角";
                break;
            case 2:
                closestCorner = Corner.BOTTOM_LEFT;
                closestEdge = "左下角";
                break;
            case 3:
                closestCorner = Corner.BOTTOM_RIGHT;
                closestEdge = "右下角";
                break;
            default:
                closestEdge = "未知";
                break;
        }
        double minDist = Math.sqrt(dists[minIdx]);
        // The comparison is inclusive, so a distance exactly equal to threshold still counts as
        // near.
        if (minDist <= threshold) {
            return closestCorner;
        }
        return null; // 不在任何边界附近
    }

    /**
     * Maps each WaterMarkIds constant to the DrawableRes constant with the same suffix, checked in
     * order from 1 to 42.
     */
    public static int resolveColorId(String id) {
        if (WaterMarkIds.WATERMARK_1.equals(id)) return DrawableRes.WATERMARK_1;
        if (WaterMarkIds.WATERMARK_2.equals(id)) return DrawableRes.WATERMARK_2;
        if (WaterMarkIds.WATERMARK_3.equals(id)) return DrawableRes.WATERMARK_3;
        if (WaterMarkIds.WATERMARK_4.equals(id)) return DrawableRes.WATERMARK_4;
        if (WaterMarkIds.WATERMARK_5.equals(id)) return DrawableRes.WATERMARK_5;
        if (WaterMarkIds.WATERMARK_6.equals(id)) return DrawableRes.WATERMARK_6;
        if (WaterMarkIds.WATERMARK_7.equals(id)) return DrawableRes.WATERMARK_7;
        if (WaterMarkIds.WATERMARK_8.equals(id)) return DrawableRes.WATERMARK_8;
        if (WaterMarkIds.WATERMARK_9.equals(id)) return DrawableRes.WATERMARK_9;
        if (WaterMarkIds.WATERMARK_10.equals(id)) return DrawableRes.WATERMARK_10;
        if (WaterMarkIds.WATERMARK_11.equals(id)) return DrawableRes.WATERMARK_11;
        if (WaterMarkIds.WATERMARK_12.equals(id)) return DrawableRes.WATERMARK_12;
        if (WaterMarkIds.WATERMARK_13.equals(id)) return DrawableRes.WATERMARK_13;
        if (WaterMarkIds.WATERMARK_14.equals(id)) return DrawableRes.WATERMARK_14;
        if (WaterMarkIds.WATERMARK_15.equals(id)) return DrawableRes.WATERMARK_15;
        if (WaterMarkIds.WATERMARK_16.equals(id)) return DrawableRes.WATERMARK_16;
        if (WaterMarkIds.WATERMARK_17.equals(id)) return DrawableRes.WATERMARK_17;
        if (WaterMarkIds.WATERMARK_18.equals(id)) return DrawableRes.WATERMARK_18;
        if (WaterMarkIds.WATERMARK_19.equals(id)) return DrawableRes.WATERMARK_19;
        if (WaterMarkIds.WATERMARK_20.equals(id)) return DrawableRes.WATERMARK_20;
        if (WaterMarkIds.WATERMARK_21.equals(id)) return DrawableRes.WATERMARK_21;
        if (WaterMarkIds.WATERMARK_22.equals(id)) return DrawableRes.WATERMARK_22;
        if (WaterMarkIds.WATERMARK_23.equals(id)) return DrawableRes.WATERMARK_23;
        if (WaterMarkIds.WATERMARK_24.equals(id)) return DrawableRes.WATERMARK_24;
        if (WaterMarkIds.WATERMARK_25.equals(id)) return DrawableRes.WATERMARK_25;
        if (WaterMarkIds.WATERMARK_26.equals(id)) return DrawableRes.WATERMARK_26;
        if (WaterMarkIds.WATERMARK_27.equals(id)) return DrawableRes.WATERMARK_27;
        if (WaterMarkIds.WATERMARK_28.equals(id)) return DrawableRes.WATERMARK_28;
        if (WaterMarkIds.WATERMARK_29.equals(id)) return DrawableRes.WATERMARK_29;
        if (WaterMarkIds.WATERMARK_30.equals(id)) return DrawableRes.WATERMARK_30;
        if (WaterMarkIds.WATERMARK_31.equals(id)) return DrawableRes.WATERMARK_31;
        if (WaterMarkIds.WATERMARK_32.equals(id)) return DrawableRes.WATERMARK_32;
        if (WaterMarkIds.WATERMARK_33.equals(id)) return DrawableRes.WATERMARK_33;
        if (WaterMarkIds.WATERMARK_34.equals(id)) return DrawableRes.WATERMARK_34;
        if (WaterMarkIds.WATERMARK_35.equals(id)) return DrawableRes.WATERMARK_35;
        if (WaterMarkIds.WATERMARK_36.equals(id)) return DrawableRes.WATERMARK_36;
        if (WaterMarkIds.WATERMARK_37.equals(id)) return DrawableRes.WATERMARK_37;
        if (WaterMarkIds.WATERMARK_38.equals(id)) return DrawableRes.WATERMARK_38;
        if (WaterMarkIds.WATERMARK_39.equals(id)) return DrawableRes.WATERMARK_39;
        if (WaterMarkIds.WATERMARK_40.equals(id)) return DrawableRes.WATERMARK_40;
        if (WaterMarkIds.WATERMARK_41.equals(id)) return DrawableRes.WATERMARK_41;
        if (WaterMarkIds.WATERMARK_42.equals(id)) return DrawableRes.WATERMARK_42;
        // Any id matching none of the constants falls back to the first watermark resource instead
        // of failing.
        return DrawableRes.WATERMARK_1;
    }

    /**
     * Null entries and views already GONE are skipped, and a null or empty array does nothing.
     */
    public static void hideViews(View... views) {
        if (views == null || views.length <= 0) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != View.GONE)
                v.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every direct child unconditionally; grandchildren keep their own visibility but
     * disappear with their parent.
     */
    public static void hideChildren(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            int count = container.getChildCount();
            for (int x = 0; x < count; x++) {
                View child = container.getChildAt(x);
                if (child != null) container.getChildAt(x).setVisibility(View.GONE);
            }
        }
    }

    public static void makeInvisible(View... views) {
        if (views == null || views.length <= 0) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != View.INVISIBLE)
                v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True only when the point lies inside the portion of the view that is visible on screen; a
     * fully clipped or detached view gives an empty rect and false.
     */
    public static boolean isPointInView(View view, int touchX, int touchY) {
        if (view == null) {
            return false;
        }
        /* 获取View的边界 */
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int left = rect.left;
        int top = rect.top;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return rect.contains(touchX, touchY);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void showViews(View... views) {
        if (views == null || views.length <= 0) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != View.VISIBLE)
                v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No-op target for the listener setEditable installs on locked fields.
     */
    private static void ignoreClick(View v) {
    }

    /**
     * createBitmap with filtering; for angles that are not multiples of 90 the result grows to the
     * rotated image's bounding box.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Width and height are scaled separately, so aspect ratio is not kept; for example 200x100 to
     * 100x100 uses factors 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int theBitmapWidth = bitmap.getWidth();
        int theBitmapHeight = bitmap.getHeight();
        // A zero dimension would make the scale factors divide by zero, so the input is returned
        // unchanged.
        if (theBitmapWidth == 0 || theBitmapHeight == 0) {
            return bitmap;
        }
        // 计算缩放比例
        float scaleWidth = (float) newWidth / theBitmapWidth;
        float scaleHeight = (float) newHeight / theBitmapHeight;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, theBitmapWidth, theBitmapHeight, matrix, true);
    }

    /**
     * 设置 EditText 是否可编辑
     */
    public static void setEditable(EditText view, boolean isEditable) {
        // The editable branch restores focus and the cursor and removes the no-op listener set by
        // the locked branch.
        if (isEditable) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setCursorVisible(true);
            view.setOnClickListener(null);
        } else {
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setCursorVisible(false);
            // Locked fields lose focus and cursor, and taps go to a listener that does nothing.
            view.setOnClickListener(v -> ignoreClick(v));
        }
    }

    /**
     * 文字加粗加上下划线
     */
    public static CharSequence underlineText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3B3D40"));           //设置文字颜色
                ds.setFakeBoldText(true);      //加粗
                ds.setUnderlineText(true);     //设置下划线
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache is copied before caching is turned off, because disabling the drawing cache
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        // Redraws the copy onto an opaque white ARGB_8888 bitmap so transparent areas of the view
        // come out white.
        Bitmap returnedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return returnedBitmap;
    }

    /**
     * Uses the current laid-out width and height, so the view must already be measured and laid
     * out. The ARGB_4444 config stores fewer bits per channel than ARGB_8888.
     */
    public static Bitmap drawViewToBitmap(View view) {
        // 创建与 View 一样大小的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);

        // 创建 Canvas 并将其绑定到 Bitmap 上
        Canvas canvas = new Canvas(bitmap);

        // 将 View 绘制到 Canvas 上
        view.draw(canvas);

        // Unlike convertViewToBitmap, no background is filled, so areas the view leaves
        // transparent stay transparent.
        return bitmap;
    }
}
