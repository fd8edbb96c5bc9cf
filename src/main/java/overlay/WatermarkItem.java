/*
 * A watermark item that can be dragged, pinch-scaled and rotated, turning its own touch events
 * into calls on the inherited transform methods. onTouchEvent runs a small state machine in
 * touchMode. The first finger starts a drag, a second finger switches to pinch mode, and lifting
 * the last finger resets the state and may post a click event. The item carries a slogan
 * configuration or a watermark detail, depending on which constructor built it.
 */
package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;

import event.StickerClickEvent;

import org.greenrobot.eventbus.EventBus;

public class WatermarkItem extends TransformableItem {
    private SloganConfigBean sloganConfig;
    private WaterMarkDetail watermarkDetail;
    private boolean visible;
    private PointF lastTouch = new PointF();
    private PointF startVector = new PointF();
    private PointF currentVector = new PointF();
    private PointF touch0 = new PointF();
    private PointF touch1 = new PointF();
    private float lastDistance;
    private float touchSlop;
    private float downRawX;
    private float downRawY;
    private float rawX;
    private float rawY;
    private boolean moved;

    /**
     * Leaves watermarkDetail null and visible false, so isWatermarkSticker reports false for these
     * items.
     */
    public WatermarkItem(Context context, Bitmap bitmap, SloganConfigBean sloganConfigBean) {
        super(context, bitmap);
        this.sloganConfig = sloganConfigBean;
        this.touchSlop = (float)ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WatermarkItem(Context context, Bitmap bitmap, boolean isVisible, WaterMarkDetail waterMarkDetail) {
        super(context, bitmap);
        this.visible = isVisible;
        this.watermarkDetail = waterMarkDetail;
        this.touchSlop = (float)ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns the signed change in direction from vector0 to vector1 in degrees, between -360 and
     * 360 because each atan2 lies between -180 and 180; for example, (100, 0) to (0, 100) gives
     * 90.
     */
    public float angleBetween(PointF vector0, PointF vector1) {
        float angle0 = (float)Math.atan2((double)vector0.y, (double)vector0.x);
        float angle1 = (float)Math.atan2((double)vector1.y, (double)vector1.x);
        return (float)Math.toDegrees((double)(angle1 - angle0));
    }

    public float distance(PointF touch0, PointF touch1) {
        float dx = touch0.x - touch1.x;
        float dy = touch0.y - touch1.y;
        return (float)Math.sqrt((double)(dx * dx + dy * dy));
    }

    public SloganConfigBean getSloganConfig() {
        return this.sloganConfig;
    }

    public WaterMarkDetail getWatermarkDetail() {
        return this.watermarkDetail;
    }

    public boolean isWatermarkSticker() {
        return this.visible;
    }

    public void onTouchEvent(MotionEvent event) {
        // Masking with 255 drops the pointer index bits; 0, 1, 2 and 5 are MotionEvent's down, up,
        // move and pointer-down actions.
        switch(event.getAction() & 255) {
            case 0:
                this.moved = false;
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.touchMode = 1;
                this.lastTouch.set(event.getX(), event.getY());
                break;
            case 1:
                this.rawX = event.getRawX();
                this.rawY = event.getRawY();
                // A single-finger tap that stayed within the touch slop counts as a click.
                if (this.touchMode == 1 && !this.moved && Math.abs(this.downRawX - this.rawX) < this.touchSlop && Math.abs(this.downRawY - this.rawY) < this.touchSlop) {
                    EventBus.getDefault().post(new StickerClickEvent(this));
                }

                this.moved = false;
                this.reset();
                break;
            case 2:
                if (this.touchMode == 1) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Once the finger strays a slop's distance from the down point on either axis,
                    // moved stays true for the rest of the gesture and blocks the click.
                    if (Math.abs(this.downRawX - rawX) >= this.touchSlop || Math.abs(this.downRawY - rawY) >= this.touchSlop) {
                        this.moved = true;
                    }

                    // Moves by the change since the last event in view coordinates, so the item
                    // follows the finger.
                    this.translate(event.getX() - this.lastTouch.x, event.getY() - this.lastTouch.y);
                    this.lastTouch.set(event.getX(), event.getY());
                }

                // Pinching works step by step: each move scales by the ratio of the finger
                // distances since the previous event, so a spread from 100 to 120 pixels scales by
                // 1.2, and rotates by the angle turned since then.
                if (this.touchMode == 2 && event.getPointerCount() == 2) {
                    this.touch0.set(event.getX(0), event.getY(0));
                    this.touch1.set(event.getX(1), event.getY(1));
                    float currentDistance = this.distance(this.touch0, this.touch1);
                    float scale = currentDistance / this.lastDistance;
                    this.scale(scale, scale);
                    this.lastDistance = currentDistance;
                    this.currentVector.set(this.touch0.x - this.touch1.x, this.touch0.y - this.touch1.y);
                    float angle = this.angleBetween(this.startVector, this.currentVector);
                    this.rotate(angle);
                    // Storing the current vector makes the next angle relative to this event
                    // rather than to the start of the gesture.
                    this.startVector.set(this.currentVector.x, this.currentVector.y);
                }
                break;
            case 5:
                // A pinch starts only with exactly two fingers down; the starting distance and
                // vector become the baseline for the first move.
                if (event.getPointerCount() == 2) {
                    this.touchMode = 2;
                    this.touch0.set(event.getX(0), event.getY(0));
                    this.touch1.set(event.getX(1), event.getY(1));
                    this.startVector.set(this.touch0.x - this.touch1.x, this.touch0.y - this.touch1.y);
                    this.lastDistance = this.distance(this.touch0, this.touch1);
                }
        }

    }

    /**
     * Mode 0 makes move events do nothing until the next down.
     */
    public void reset() {
        this.lastTouch.set(0.0F, 0.0F);
        this.startVector.set(0.0F, 0.0F);
        this.currentVector.set(0.0F, 0.0F);
        this.lastDistance = 0.0F;
        this.touchMode = 0;
    }

    /**
     * The bitmap field is set here because resetBitmap only rebuilds geometry from its argument.
     */
    public void setContent(Context context, Bitmap bitmap, SloganConfigBean sloganConfigBean) {
        this.bitmap = bitmap;
        this.sloganConfig = sloganConfigBean;
        this.resetBitmap(context, bitmap);
    }
}
