package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's transition from the placeholder to a loaded resource, as handed to {@link target.LoadTarget#onReady}.
 */
public interface LoadTransition<R> extends Transition<R> {
}
