/*
 * Abstract base whose registerComponents does nothing, so a subclass overrides it only when it
 * adds components to the registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModuleBase {
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // No default behavior.
    }
}
