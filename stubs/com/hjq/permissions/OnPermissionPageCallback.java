// Stand-in for XXPermissions' settings-page callback, which is not served: told on return from the
// system settings page whether the permissions are now granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
