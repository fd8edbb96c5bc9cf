/*
 * Wraps the mapView layout, a RelativeLayout root with one required MapView child, in a
 * ViewBinding. Both inflate overloads inflate the layout, optionally add it to parent, then pass
 * the root to bind. bind finds the MapView by ResourceIds.mapViewMap or throws
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.watermark.MapView;

public final class MapViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final MapView mapView;

    private MapViewBinding(RelativeLayout rootView, MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MapViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root, not parent, for bind. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.mapView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapViewBinding bind(View view) {
        int id;
        missingId: {
            id = ResourceIds.mapViewMap;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a root of the wrong type throws
            // ClassCastException only once the MapView has been found.
            return new MapViewBinding((RelativeLayout) view, mapView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
