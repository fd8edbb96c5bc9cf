package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DensityUtil {
    /**
     * 根据手机的分辨率从 dp(公制) 的单位 转成为 px(像素)
     */
    public static int dipToPx(Context context, float dip) {
        float scale = getDensity(context);
        return (int) (dip * scale + 0.5f);
    }

    public static int dpToPxByXdpi(Context context, int dpValue) {
        float density = getXdpiScale(context);
        return Math.round(dpValue * density);
    }

    /**
     * 根据设置dpi计算屏幕scale
     */
    public static float getXdpiScale(Context context) {
        float density = context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return density;
    }

    /**
     * @return 测量当前手机的分辨率，到底是 1.0，还是 1.5，还是 2.0，还是 3.0
     */
    public static float getDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
