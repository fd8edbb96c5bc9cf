/*
 * Binds the two labels of the LayoutIds.labelPair2 layout, whose root must be a LinearLayout, to
 * final fields. The layout is inflated and passed to bind, which throws if either label is absent.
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

public final class LabelPairBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the TextView found under ResourceIds.leftLabel.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the TextView found under ResourceIds.rightLabel.
     */
    @NonNull
    public final TextView titleText;

    private LabelPairBinding2(@NonNull LinearLayout rootView, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.subtitleText = textView1;
        this.titleText = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelPairBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true it must be
        // non-null, since the view is then added to it directly.
        View root = inflater.inflate(LayoutIds.labelPair2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelPairBinding2 bind(@NonNull View rootView) {
        int id;
        // leftLabel is searched first, so if both labels are absent the exception names leftLabel
        // and rightLabel is never looked up.
        missingId: {
            id = ResourceIds.leftLabel;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ResourceIds.rightLabel;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LabelPairBinding2((LinearLayout) rootView, textView1, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
