package app.dialog;

/**
 * Both methods have empty bodies and do nothing.
 */
public abstract class PermissionUtils {

    public static void requestPermissions(PermissionDialog.PermissionListener listener, String... permissions) {
    }

    public static void showPermissionRationale(PermissionDialog.PermissionListener listener, String... permissions) {
    }
}
