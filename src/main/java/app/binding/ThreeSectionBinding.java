/*
 * Keeps typed references to three LinearLayout containers nested inside an inflated layout whose
 * root is also a LinearLayout. The inflate overloads inflate the layout and pass its root to bind,
 * which can also take an existing view. bind resolves the three ids in order and builds the object
 * only when all exist, so its fields are never null. The first missing id ends binding with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ThreeSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three containers are bound only as LinearLayout views; none of their children are looked
     * up here.
     */
    @NonNull
    public final LinearLayout llKgThFirst;

    @NonNull
    public final LinearLayout llKgThFirstDt;

    @NonNull
    public final LinearLayout llKgThSet1;

    private ThreeSectionBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout llKgThFirst,
                                @NonNull LinearLayout llKgThFirstDt,
                                @NonNull LinearLayout llKgThSet1) {
        this.rootView = rootView;
        this.llKgThFirst = llKgThFirst;
        this.llKgThFirstDt = llKgThFirstDt;
        this.llKgThSet1 = llKgThSet1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeSectionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's root is returned, and parent only supplies layout
        // params.
        final View root = inflater.inflate(LayoutIds.threeSection, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeSectionBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is llKgThFirst, llKgThFirstDt, llKgThSet1. If the first is present and the
        // other two are missing, only llKgThFirstDt is reported. A view under any of these ids
        // that is not a LinearLayout throws ClassCastException instead.
        missingId: {
            id = ResourceIds.llKgThFirst;
            // findChildViewById searches the root's descendants, not the root itself, so the
            // root's own id never matches here.
            LinearLayout llKgThFirst = ViewBindings.findChildViewById(rootView, id);
            if (llKgThFirst == null) {
                break missingId;
            }

            id = ResourceIds.llKgThFirstDt;
            LinearLayout llKgThFirstDt = ViewBindings.findChildViewById(rootView, id);
            if (llKgThFirstDt == null) {
                break missingId;
            }

            id = ResourceIds.llKgThSet1;
            LinearLayout llKgThSet1 = ViewBindings.findChildViewById(rootView, id);
            if (llKgThSet1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ThreeSectionBinding((LinearLayout) rootView, llKgThFirst, llKgThFirstDt,
                    llKgThSet1);
        }
        // The message names the failed id by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
