// Stand-in for Toaster's (com.hjq:toaster) white toast style, which is not served: the library's white style
// sits in the lower part of the screen, 64 dp above the bottom edge.
package com.hjq.toast.style;

import android.content.res.Resources;

import com.hjq.toast.config.IToastStyle;

/**
 * Only the offset is kept; the library's white, dark-text look is not drawn.
 */
public class WhiteToastStyle implements IToastStyle {

    @Override
    public int getYOffset() {
        return (int) (64 * Resources.getSystem().getDisplayMetrics().density);
    }
}
