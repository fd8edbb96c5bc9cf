// Stand-in for Toaster's (com.hjq:toaster) toast style contract, which is not served: only the placement the
// stand-in Toaster uses.
package com.hjq.toast.config;

import android.view.Gravity;

public interface IToastStyle {

    /** Where on screen the toast sits. */
    default int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    default int getXOffset() {
        return 0;
    }

    /** Distance from the gravity edge, in pixels. */
    default int getYOffset() {
        return 0;
    }
}
