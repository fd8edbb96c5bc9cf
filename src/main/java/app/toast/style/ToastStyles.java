package app.toast.style;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

/**
 *    desc   : Toast 样式工具集合
 */
public abstract class ToastStyles {
    /**
     * 获取 Toast 对齐方式
     */
    public static int getGravity(IToastStyle style) {
        // The style argument is ignored, so every caller gets centered placement whatever style it
        // passes.
        return Gravity.CENTER;
    }

    /**
     * 获取 Toast X 偏移量
     */
    public static int getXOffset(IToastStyle style) {
        // Zero offsets and margins here leave placement entirely to the gravity above.
        return 0;
    }

    /**
     * 获取 Toast Y 偏移量
     */
    public static int getYOffset(IToastStyle style) {
        return 0;
    }

    /**
     * 获取 Toast 水平间距
     */
    public static float getHorizontalMargin(IToastStyle style) {
        return 0f;
    }

    /**
     * 获取 Toast 垂直间距
     */
    public static float getVerticalMargin(IToastStyle style) {
        return 0f;
    }
}
