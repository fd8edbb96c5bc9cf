/*
 * Base for view-binding activities. onCreate runs a fixed order: the orientation workaround,
 * super.onCreate, registration with ActivityStackUtils, the beforeSetContentView hook, then the
 * binding from getViewBing set as content view, beforeInitialView, status bar setup and finally
 * initialView. Subclasses supply the binding and override the hooks they need. The class also
 * provides a loading view that is created on demand and dismissed in onDestroy, and a
 * storage-permission dialog whose allow and deny answers come back to onAllow and onDeny. Saved
 * instance state is skipped unless saveOutState returns true.
 */
package com.wl.engine.powerful.camerax.base;

import loading.DefaultLoadingView;
import loading.LoadingView;

import app.dialog.PermissionDialog;
import app.dialog.PermissionUtils;

import app.res.StringRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 基础的Activity
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements PermissionDialog.PermissionListener {
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;
    protected VB binding;

    protected void beforeSetContentView() {
    }

    protected void beforeInitialView(Bundle savedInstanceState) {

    }

    /**
     * By default this calls the no-argument initialView, so a subclass can override either form.
     */
    protected void initialView(Bundle savedInstanceState) {
        initialView();
    }


    /**
     * Android API 26 rejects a fixed orientation for translucent or floating activities. For those
     * activities on that version only, the manifest orientation is reset to unspecified before
     * super.onCreate runs.
     */
    private void checkValidBeforeOnCreate() {
        // valid for translucent activity
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
    }

    private boolean fixOrientation() {
        try {
            // Writes the private mActivityInfo field by reflection. If this fails, the stack trace
            // is printed, false is returned and the orientation stays as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window style attributes and calls the hidden
            // ActivityInfo.isTranslucentOrFloating. If any step fails, the result is false and the
            // activity is treated as opaque.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, which is where the platform acts on the requested
        // orientation.
        checkValidBeforeOnCreate();
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackUtils.addActivity(this);
        //setContentView之前
        beforeSetContentView();
        //设置
        binding = getViewBing();
        setContentView(binding.getRoot());
        //initialView之前
        beforeInitialView(savedInstanceState);
        //设置状态栏
        setStatusbar();
        //初始化View
        initialView(savedInstanceState);

    }

    protected boolean isStatusBarDark() {
        return false;
    }

    protected void setStatusbar() {
        //设置状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isStatusBarDark())
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .init();
        BarUtils.setNavBarLightMode(this, false);
        BarUtils.transparentNavBar(this);
        // Portrait is requested after the status bar setup, so every activity that does not
        // override this is locked to portrait, except translucent or floating ones on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 加载中
     */
    protected void showLoading() {
        // The view is created on first use via getLoadingView. If an override returns null,
        // nothing is shown.
        if (loadingView == null) {
            loadingView = getLoadingView();
        }
        if (loadingView != null) {
            loadingView.show();
        }
    }

    protected void dismissLoading() {
        // Does nothing when no loading view was ever created.
        if (loadingView != null) {
            loadingView.dismiss(true);
        }
    }

    protected void addAllClickListener(View.OnClickListener listener, View... views) {
        // A null or empty argument list is a no-op, and null entries in the list are skipped.
        if (views == null || views.length <= 0) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    protected boolean saveOutState() {
        return false;
    }

    protected boolean isEnableActivityAnim() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // super.onSaveInstanceState is skipped by default, so view state is not saved when the
        // activity is recreated.
        if (saveOutState()) {
            super.onSaveInstanceState(outState);
        }
    }

    protected void initialView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading view still showing when the activity is destroyed.
        dismissLoading();
    }

    public static void launch(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // 动画
        if (isEnableActivityAnim()) {

        }
    }

    @Override
    public void finish() {
        super.finish();
        // 动画
        if (isEnableActivityAnim()) {

        }
    }

    protected boolean isStoragePermGranted() {
        return com.wl.engine.powerful.camerax.utils.PermissionUtils.hasStoragePermission();
    }

    protected void showStoragePermTip(boolean isF) {
        // This activity is both the host and the listener, so the dialog's answer arrives at
        // onAllow or onDeny below. isF picks the forced wording of the message.
        PermissionDialog permissionDialog = new PermissionDialog(this, this);
        permissionDialog.setTitle(getString(StringRes.storage_perm_title));
        permissionDialog.setMessage(getString(isF ? StringRes.storage_perm_message_forced : StringRes.storage_perm_message));
        permissionDialog.showForPermissions(com.wl.engine.powerful.camerax.utils.PermissionUtils.getStoragePermissions());
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public void onAllow(@Nullable String... permissions) {
        // The request goes through app.dialog.PermissionUtils, not through the utils class of the
        // same name that isStoragePermGranted uses for checking.
        PermissionUtils.requestPermissions(this, permissions);
    }

    @Override
    public void onDeny(@Nullable String... permissions) {
        PermissionUtils.showPermissionRationale(this, permissions);
    }

    protected abstract VB getViewBing();

    protected LoadingView getLoadingView() {
        // Created once and kept in loadingView, the same field that showLoading and dismissLoading
        // use.
        if (loadingView == null) {
            loadingView = new DefaultLoadingView((Activity) getContext());
        }
        return loadingView;
    }

    protected LoadingView loadingView;
}
