package app.dialog;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

/**
 * Carries the answer of a PermissionDialog on: allow asks the system for the permissions, deny tells
 * the user what is lost.
 */
public abstract class PermissionUtils {

    public static void requestPermissions(PermissionDialog.PermissionListener listener, String... permissions) {
        if (permissions == null || permissions.length == 0) return;
        if (listener instanceof Activity) {
            XXPermissions.with((Activity) listener).permission(permissions).request(null);
        } else if (listener instanceof Fragment) {
            XXPermissions.with((Fragment) listener).permission(permissions).request(null);
        }
    }

    public static void showPermissionRationale(PermissionDialog.PermissionListener listener, String... permissions) {
        if (permissions == null || permissions.length == 0) return;
        Toaster.showShort("未授予权限，相关功能暂时无法使用");
    }
}
