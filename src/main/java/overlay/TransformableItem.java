/*
 * Holds a bitmap and a matrix that places it on screen, and tracks where the bitmap's corners and
 * center land after each move, scale or rotation. Each transform method changes the matrix and
 * then remaps the base points. The mapped corners place the selection border and close icon, and
 * the mapped center is the pivot for the next rotate or scale. A new item starts centered
 * horizontally, with its center a sixth of the way down the display.
 */
package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import res.Mipmap;

public abstract class TransformableItem {
    private Matrix matrix;
    // Four corners of the bitmap followed by its center, in bitmap coordinates.
    private float[] basePoints;
    private PointF pivot;
    private RectF bounds;
    protected Bitmap bitmap;
    private boolean selected;
    // basePoints mapped through the current matrix.
    private float[] points;
    private RectF hitRect;
    private Bitmap iconBitmap;
    protected boolean locked;
    private float offsetX;
    private float offsetY;
    protected int touchMode;

    public TransformableItem(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix = new Matrix();
        this.pivot = new PointF();
        // Integer division rounds the center down, so a 101-pixel-wide bitmap has its center x at
        // 50.
        this.basePoints = new float[]{0, 0, (float)bitmap.getWidth(), 0, (float)bitmap.getWidth(), (float)bitmap.getHeight(), 0, (float)bitmap.getHeight(), (float)(bitmap.getWidth() / 2), (float)(bitmap.getHeight() / 2)};
        this.points = (float[])this.basePoints.clone();
        this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.iconBitmap = BitmapFactory.decodeResource(context.getResources(), Mipmap.s_close);
        // A square around bitmap point (0, 0), reaching 30 plus half the icon size in each
        // direction, so it covers the close icon drawn near the first corner.
        this.hitRect = new RectF((float)(-30 - iconBitmap.getWidth() / 2), (float)(-30 - iconBitmap.getHeight() / 2), (float)(30 + iconBitmap.getWidth() / 2), (float)(30 + iconBitmap.getHeight() / 2));
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // On a 1080 by 1920 display with a 200 by 100 bitmap, this gives offsetX 440 and offsetY
        // 270, so the bitmap center lands at (540, 320).
        this.offsetX = ((float)(displayMetrics.widthPixels / 2) - this.bitmap.getWidth() / 2);
        this.offsetY = ((float)(displayMetrics.heightPixels / 6) - this.bitmap.getHeight() / 2);
        this.translate(this.offsetX, this.offsetY);
    }

    public static int getBorderPadding() {
        return 30;
    }

    public static int getPointerCount() {
        return 2;
    }

    /**
     * Keeps points and pivot in step with the matrix; every transform method calls it, so the next
     * pivot is the current visual center.
     */
    private void updatePoints() {
        matrix.mapPoints(points, basePoints);
        pivot.set(points[8], points[9]);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public RectF getHitRect() {
        return hitRect;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (selected) {
            // Each mapped corner is pushed 30 pixels along the screen axes, the same amount
            // getBorderPadding returns, which pads the border around an unrotated item.
            canvas.drawLine(points[0] - 30, points[1] - 30, points[2] + 30, points[3] - 30, paint);
            canvas.drawLine(points[2] + 30, points[3] - 30, points[4] + 30, points[5] + 30, paint);
            canvas.drawLine(points[4] + 30, points[5] + 30, points[6] - 30, points[7] + 30, paint);
            canvas.drawLine(points[6] - 30, points[7] + 30, points[0] - 30, points[1] - 30, paint);
            // Centers the close icon 30 pixels up and left of the first mapped corner.
            canvas.drawBitmap(iconBitmap, points[0] - iconBitmap.getWidth() / 2 - 30, points[1] - iconBitmap.getHeight() / 2 - 30, paint);
        }
    }

    /**
     * Rebuilds the base points, bounds and hit area for the new bitmap but keeps the matrix, so
     * the new content appears with the current move, scale and rotation. It does not store the
     * bitmap; callers set that field themselves.
     */
    public void resetBitmap(Context context, Bitmap bitmap) {
        this.basePoints = new float[]{0, 0, (float)bitmap.getWidth(), 0, (float)bitmap.getWidth(), (float)bitmap.getHeight(), 0, (float)bitmap.getHeight(), (float)(bitmap.getWidth() / 2), (float)(bitmap.getHeight() / 2)};
        this.points = (float[])this.basePoints.clone();
        this.updatePoints();
        this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.iconBitmap = BitmapFactory.decodeResource(context.getResources(), Mipmap.s_close);
        this.hitRect = new RectF((float)(-30 - iconBitmap.getWidth() / 2), (float)(-30 - iconBitmap.getHeight() / 2), (float)(30 + iconBitmap.getWidth() / 2), (float)(30 + iconBitmap.getHeight() / 2));
    }

    public void rotate(float angle) {
        // Post-concatenation applies the rotation after the existing transform, about the pivot in
        // screen coordinates.
        matrix.postRotate(angle, pivot.x, pivot.y);
        updatePoints();
    }

    public void scale(float scaleX, float scaleY) {
        matrix.postScale(scaleX, scaleY, pivot.x, pivot.y);
        updatePoints();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void translate(float distanceX, float distanceY) {
        matrix.postTranslate(distanceX, distanceY);
        updatePoints();
    }
}
