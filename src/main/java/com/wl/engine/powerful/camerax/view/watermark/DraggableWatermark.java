/*
 * Contract for watermark views that can be dragged and closed: callers toggle content and
 * dragging, set margins, register touch and close listeners, and read the display view, time
 * fields and layout gravity.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public interface DraggableWatermark {
    interface TouchListener {
        void onTouch2(MotionEvent event);
    }

    interface CloseListener {
        void onClose();
    }

    void showContent();

    void hideContent();

    void setTouchListener(TouchListener touchListener);

    void setOnCallBack(CloseListener closeListener);

    void setMargins(int left, int top, int right, int bottom);

    void setEnableDrag(boolean enabled);

    View getActualDisplayView();

    List getTimeInfo();

    boolean getCurTime();

    int getLayoutGravity();
}
