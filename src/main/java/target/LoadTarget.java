/*
 * Adapts Glide's CustomTarget by sealing its three callbacks as final and forwarding each one to a
 * renamed hook. Subclasses therefore see only onReady, onCleared and onFailed, and Glide's
 * Transition reaches them as this package's LoadTransition.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.LoadTransition;

/**
 * A Glide target (not bound to a view) whose callbacks carry the names its users implement:
 * onReady when the resource has loaded, onCleared when it is released, onFailed when loading failed.
 */
public abstract class LoadTarget<T> extends CustomTarget<T> {

    public abstract void onReady(T resource, LoadTransition<? super T> transition);

    public abstract void onCleared(Drawable placeholder);

    /**
     * Empty by default, so subclasses override it only when failures matter.
     */
    public void onFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // A null transition stays null; otherwise a method reference forwards LoadTransition's
        // call to Glide's transition.
        onReady(resource, transition == null ? null : (LoadTransition<T>) transition::transition);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide calls this when it reclaims the resource, so onCleared must stop using what
        // onReady received.
        onCleared(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        onFailed(errorDrawable);
    }
}
