/*
 * Base dialog whose constructors all call init. init gives the window a transparent background,
 * full width and content height, and sets the animation style only when animEnabled returns true.
 * show() does nothing if the owning activity is finishing, and swallows any exception thrown while
 * showing. The static getActivity looks for a non-paused activity in the process by reflection.
 */
package com.wl.engine.powerful.camerax.base;

import app.res.DialogStyles;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.ArrayMap;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.engine.powerful.camerax.utils.ValueUtils;

import java.lang.reflect.Field;

/**
 * Dialog 宿主类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Activity context) {
        super(context);
        // init runs inside the constructor, before a subclass's own fields are assigned. An
        // animEnabled override therefore must not depend on those fields.
        init();
    }

    public BaseDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    //获取Activity
    public static Activity getActivity() {
        // Reads ActivityThread's activity records by reflection and returns the first one whose
        // paused flag is false, in the map's iteration order. It returns null if none is found or
        // any reflective step fails.
        Activity activity = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            @SuppressWarnings("unchecked") ArrayMap<Object, Object> activities = (ArrayMap<Object, Object>) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    protected void init() {
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the dialog layout's own background and shape
            // show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (animEnabled())
                window.getAttributes().windowAnimations = DialogStyles.dialog_anim;
            window.setAttributes(layoutParams);
        }
    }

    protected boolean animEnabled() {
        return false;
    }

    @Override
    public void show() {
        try {
            // A dialog whose activity is already finishing is skipped. Any exception from
            // super.show is dropped, so a failed show is silent.
            if (ValueUtils.isNotNull(getContext()) && getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                return;
            }
            super.show();
        } catch (Exception ignore) {
        }
    }
}
