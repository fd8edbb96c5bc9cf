// Part of the XXPermissions stand-in (not served): a fragment with no view that asks the Android host for
// permissions (or opens the settings page), one request of an activity at a time, and hands the answer to the caller.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean asked;
    /** Fragments that ask, oldest first: an activity takes one request at a time and answers a second one at once with nothing. */
    private static final List<PermissionFragment> queue = new ArrayList<>();

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback,
                        OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        fragment.pageCallback = pageCallback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment brought back after the process died has lost its caller: it just goes away.
        if (permissions == null) {
            detach();
            return;
        }
        if (!queue.contains(this)) queue.add(this);
        if (first(getActivity()) == this) ask();
    }

    private void ask() {
        if (asked) return;
        asked = true;
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            if (!XXPermissions.isGranted(requireContext(), name)) denied.add(name);
        }
        // All-files access has no dialog: it is switched on in a system page.
        if (denied.isEmpty() && pageCallback == null) {
            finish(false);
        } else if (pageCallback != null || denied.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), denied), REQUEST_CODE);
        } else {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        if (requestCode == REQUEST_CODE) finish(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) finish(false);
    }

    private void finish(boolean fromDialog) {
        Context context = getContext();
        detach();
        if (context == null) return;
        if (pageCallback != null) {
            if (XXPermissions.isGranted(context, permissions)) pageCallback.onGranted();
            else pageCallback.onDenied();
        } else {
            deliver(context, permissions, callback, fromDialog);
        }
        leaveQueue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveQueue();
    }

    /** Lets the next fragment of the same activity ask. */
    private void leaveQueue() {
        queue.remove(this);
        PermissionFragment next = first(getActivity());
        if (next != null && next.isResumed()) next.ask();
    }

    private static PermissionFragment first(FragmentActivity activity) {
        for (PermissionFragment fragment : queue) {
            if (fragment.getActivity() == activity) return fragment;
        }
        return null;
    }

    private void detach() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Splits the permissions by what the system now says. A refused permission counts as "do not ask
     * again" when the dialog was shown and the system would no longer explain it.
     */
    static void deliver(Context context, List<String> permissions, OnPermissionCallback callback, boolean fromDialog) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            (XXPermissions.isGranted(context, name) ? granted : denied).add(name);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        boolean never = false;
        if (fromDialog && context instanceof FragmentActivity) {
            for (String name : denied) {
                if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                        && !ActivityCompat.shouldShowRequestPermissionRationale((FragmentActivity) context, name)) {
                    never = true;
                }
            }
        }
        callback.onDenied(denied, never);
    }
}
