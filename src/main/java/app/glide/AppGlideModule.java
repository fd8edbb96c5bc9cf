/*
 * Abstract Glide module whose c() always returns true and whose applyOptions leaves the builder
 * unchanged.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends GlideModuleBase {
    public boolean c() {
        return true;
    }

    public void applyOptions(Context context, GlideBuilder builder) {
        // No default behavior.
    }
}
