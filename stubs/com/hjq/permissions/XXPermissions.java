// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which is not served: checks with
// ContextCompat.checkSelfPermission and asks the Android host through a hidden PermissionFragment
// (requestPermissions, or the system page for all-files access); the answer comes back to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    public XXPermissions permission(String... names) {
        if (names != null) permission(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    /**
     * Answers at once when everything is granted; otherwise asks the host from a hidden fragment of the
     * activity. Without an activity nothing can be asked, so the missing permissions are reported denied.
     */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) return;
        if (isGranted(context, permissions)) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            PermissionFragment.deliver(context, permissions, callback, false);
            return;
        }
        PermissionFragment.request((FragmentActivity) context, permissions, callback, null);
    }

    public static boolean isGranted(Context context, String... names) {
        return isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, List<String> names) {
        for (String name : names) {
            if (!isGranted(context, name)) return false;
        }
        return true;
    }

    /** Older systems lack some permissions: they are judged by the ones that stood for them there. */
    static boolean isGranted(Context context, String name) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return sdk >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : isGranted(context, Permission.Group.STORAGE);
        }
        if (sdk < Build.VERSION_CODES.TIRAMISU && name.startsWith("android.permission.READ_MEDIA_")) {
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE);
        }
        if (sdk < Build.VERSION_CODES.Q && Permission.ACCESS_BACKGROUND_LOCATION.equals(name)) {
            return isGranted(context, Permission.ACCESS_FINE_LOCATION);
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system page where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent = settingsIntent(context, names);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the system page and, on return, tells the callback whether the permissions are now granted. */
    public static void startPermissionActivity(Activity activity, List<String> names, OnPermissionPageCallback callback) {
        if (activity instanceof FragmentActivity) {
            PermissionFragment.request((FragmentActivity) activity, names, null, callback);
        } else {
            startPermissionActivity((Context) activity, names);
        }
    }

    static Intent settingsIntent(Context context, List<String> names) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && names.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
