// Stand-in for AnyLayer's (com.github.goweii:AnyLayer) base layer, which is not served: a view laid over
// a parent view; shows, dismisses, tells its dismiss listeners, and calls onAttach each time it is shown.
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private View view;

    protected abstract ViewGroup onGetParent();

    protected abstract View onCreateView();

    /** Hook run after the layer's view is attached; subclasses bind their views here. */
    protected void onAttach() {
    }

    public void show() {
        if (isShown()) return;
        if (view == null) view = onCreateView();
        onGetParent().addView(view);
        onAttach();
    }

    public void dismiss() {
        if (!isShown()) return;
        // onDismissing and onDismissed run back to back; AnyLayer runs onDismissed only after its
        // exit animation.
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) listener.onDismissing(this);
        ((ViewGroup) view.getParent()).removeView(view);
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) listener.onDismissed(this);
    }

    public boolean isShown() {
        return view != null && view.getParent() != null;
    }

    public Layer addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public interface OnDismissListener {
        /** The layer is about to go. */
        void onDismissing(Layer layer);

        /** The layer is gone. */
        void onDismissed(Layer layer);
    }
}
