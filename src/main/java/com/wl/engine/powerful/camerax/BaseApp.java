/*
 * Acts as the process-wide Application: it keeps itself as a static instance, pins its resources
 * to font scale 1.0, and in onCreate sets up toasts, the video render factory, MMKV and autosizing
 * before it hands a no-op initializer to a background thread. Activity callbacks and onTrimMemory
 * share the static appState, resumeTime and backgroundTime fields, which record when the app went
 * to the background and when it came back. isTimeoutExceeded checks that gap against a configured
 * number of minutes. initSdks is a separate static entry point that starts the remaining SDKs.
 */
package com.wl.engine.powerful.camerax;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.ArrayMap;

import com.hjq.toast.Toaster;
import com.hjq.toast.style.WhiteToastStyle;
import com.tencent.mmkv.MMKV;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.utils.AdSdkInitializer;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AnalyticsUtils;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.NoopInitializer;
import com.wl.engine.powerful.camerax.utils.OaidHelper;
import com.wl.engine.powerful.camerax.utils.WaterMarkTimeUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import render.VideoRenderViewFactory;

import me.jessyan.autosize.AutoSizeConfig;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 自定义一个主 Application基础类
 */
public class BaseApp extends Application implements Runnable {
    /**
     * Set in attachBaseContext and again in onCreate; while it is still null, getApplication falls
     * back to the context held by AgreementLinks.
     */
    private static BaseApp instance;
    /**
     * One worker thread, so submitted tasks run one after another off the main thread; onCreate
     * submits this object, so run executes there.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final String TAG = getClass().getSimpleName();
    private ArrayMap extras = new ArrayMap();
    /**
     * stopFlag is set by onActivityStopped and backgroundFlag by onTrimMemory; onActivityResumed
     * clears both as soon as it sees either one.
     */
    private boolean stopFlag, backgroundFlag;
    private static long resumeTime, backgroundTime;
    /**
     * Takes 0, 1 or 2: 2 when the app is marked as backgrounded, 1 on the first resume after that,
     * and 0 otherwise; only 1 lets isTimeoutExceeded return true.
     */
    private static int appState;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it counts started
     * activities.
     */
    private int activityCount;

    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only the first resume after a stop or trim sets state 1 and stamps resumeTime; later
            // resumes reset the state to 0.
            if (stopFlag || backgroundFlag) {
                backgroundFlag = false;
                stopFlag = false;
                appState = 1;
                resumeTime = System.currentTimeMillis();
                isTimeoutExceeded();
            } else {
                appState = 0;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // A stopped activity that passes isExcludedActivity marks the app as backgrounded and
            // records the time; any other stop resets the state to 0.
            if (isExcludedActivity(activity)) {
                appState = 2;
                backgroundTime = System.currentTimeMillis();
                stopFlag = true;
            } else {
                appState = 0;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Returns false for every context passed in.
     */
    public static boolean isExcludedActivity(Context paramActivity) {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public Resources getResources() {
        // 排除 字体更改对全局的影响
        Resources resources = super.getResources();
        // Any scale other than 1.0, for example 1.3, is reset to 1.0 on each call, so the system
        // font size setting does not enlarge text in the app.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Puts this context in the same holder that getApplication falls back to when instance is
        // null.
        AgreementLinks.setAppContext(this);
        WaterMarkTimeUtils.loadTimeConfig();
        disableHiddenApiWarning();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Toaster.init(this, new WhiteToastStyle());
        //设置调试模式, 开启后会有日志输出，建议在Application初始化中进行设置
        Toaster.setDebugMode(false);
        //设置视频播放器的渲染视图
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
            .setRenderViewFactory(new VideoRenderViewFactory())
            .build());
        // Runs AdSdkInitializer.prepare and stops analytics tracking; initSdks later starts
        // tracking again.
        prepareServices();
        AppPrefs.hasAgreedPrivacyPolicy();
        /** 初始化 MMKV */
        MMKV.initialize(getApplication());
        /** 屏蔽系统字体缩放 **/
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // NoopInitializer.init runs on the worker thread instead of blocking the main thread.
        executor.submit(this);
    }

    /**
     * Uses reflection on framework internals: it makes a PackageParser$Package constructor
     * accessible and sets mHiddenApiWarningShown to true on the current ActivityThread; each try
     * swallows any Throwable, so a missing class or field does not stop startup.
     */
    private void disableHiddenApiWarning() {
        try {
            Class.forName("android.content.pm.PackageParser$Package")
                .getDeclaredConstructor(String.class)
                .setAccessible(true);
        } catch (Throwable ignored) {
        }

        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns instance once it is set; before that, it returns the AgreementLinks context if that
     * is an Application, and otherwise null.
     */
    public static Application getApplication() {
        if (instance == null) {
            Context context = AgreementLinks.getAppContext();
            if (context instanceof Application) return (Application)context;
        }
        return instance;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN and BACKGROUND always mark the app as backgrounded, and COMPLETE does so only
        // when isExcludedActivity(this) is false; other levels leave backgroundFlag unchanged, and
        // the block below sets the state from that value.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_BACKGROUND) {
            backgroundFlag = true;
        } else if (level == TRIM_MEMORY_COMPLETE) {
            backgroundFlag = !isExcludedActivity(this);
        }
        if (backgroundFlag) {
            backgroundTime = System.currentTimeMillis();
            appState = 2;
        } else {
            appState = 0;
        }
    }

    public static boolean isTimeoutExceeded() {
        int wakeUpThe = AppConfig.getConfig().getIsWakeUpThe();
        // A configured 0 means 10 minutes, or 600000 ms; with 5, the limit is 300000 ms, so a
        // resume 400000 ms after backgroundTime gives true, but only while appState is still 1.
        if (wakeUpThe == 0) {wakeUpThe = 10;}
        long timeoutMillis = wakeUpThe * 60 * 1000; // 用户设定时间
        return (appState == 1) && (resumeTime - backgroundTime) > timeoutMillis; // 判断是否超过设定时间
    }

    private static void initAds() {
        AdSdkInitializer.initAds();
    }

    private static void requestOaid() {
        try {
            OaidHelper.requestOaid();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        initNoop();
    }

    public static void initSdks() {
        // Order: analytics first, then OkHttp, device info, OAID and ads, and finally the
        // watermark order map.
        startAnalytics();
        OkHttpHelp.initOkHttp();
        DeviceInfo.fillDeviceInfo();
        requestOaid();
        initAds();
        WatermarkUtils.initOrderMap();
    }

    private static void startAnalytics() {
        AnalyticsUtils.startTracking(getApplication());
    }

    private void initNoop() {
        NoopInitializer.init(this);
    }

    private void prepareServices() {
        AdSdkInitializer.prepare();
        AnalyticsUtils.stopTracking(this);
    }
}
