/*
 * Keeps typed references to two TextView views inside an inflated layout whose root is a
 * LinearLayout. The inflate overloads inflate the layout and call bind, which can also wrap an
 * existing view. bind finds both ids before building the object, so firstText and secondText are
 * never null. If either is absent, binding ends with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView firstText;

    /**
     * secondText gets the view under tvResolution and firstText the one under tvResolutionTitle.
     */
    private TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResolution,
                            @NonNull TextView tvResolutionTitle) {
        this.rootView = rootView;
        this.secondText = tvResolution;
        this.firstText = tvResolutionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root; a non-null parent only lends
        // layout params.
        final View root = inflater.inflate(LayoutIds.textPair, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // tvResolution is tried before tvResolutionTitle, so if both are missing, the error names
        // tvResolution. A non-TextView under either id throws ClassCastException instead.
        missingId: {
            id = ResourceIds.tvResolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            id = ResourceIds.tvResolutionTitle;
            TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResolutionTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TextPairBinding((LinearLayout) rootView, tvResolution, tvResolutionTitle);
        }
        // The failed id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
