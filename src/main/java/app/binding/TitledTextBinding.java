/*
 * Wraps the titledText layout, a LinearLayout root holding one required TextView, in a
 * ViewBinding. The inflate overloads inflate without attaching, add the root to parent on request,
 * and call bind. bind finds the TextView by ResourceIds.titledTextMessage or throws
 * NullPointerException with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TitledTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView messageText;

    private TitledTextBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitledTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitledTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false returns the new root rather than parent. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutIds.titledText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitledTextBinding bind(View view) {
        int id;
        missingId: {
            id = ResourceIds.titledTextMessage;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after the TextView is found, so a wrong root type
            // throws ClassCastException here.
            return new TitledTextBinding((LinearLayout) view, messageText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
