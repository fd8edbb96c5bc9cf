/*
 * Keeps typed references to two SeekBar views and two TextView views inside a view whose root is a
 * LinearLayout. There are no inflate methods here, so the caller inflates or obtains the view and
 * passes it to bind. bind resolves the four ids in order and builds the object only when all are
 * found, so its fields are never null. A missing view ends binding with a NullPointerException
 * naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SeekBarPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * colorSeekBar is filled from sbSet1 and alphaSeekBar from sbSet2.
     */
    @NonNull
    public final SeekBar colorSeekBar;

    @NonNull
    public final SeekBar alphaSeekBar;

    /**
     * Filled from ResourceIds.tvSet1In.
     */
    @NonNull
    public final TextView alphaText;

    @NonNull
    public final TextView tvSet1Out;

    private SeekBarPanelBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbSet1,
                                @NonNull SeekBar sbSet2, @NonNull TextView tvSet1In,
                                @NonNull TextView tvSet1Out) {
        this.rootView = rootView;
        this.colorSeekBar = sbSet1;
        this.alphaSeekBar = sbSet2;
        this.alphaText = tvSet1In;
        this.tvSet1Out = tvSet1Out;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only way to build this binding; rootView must already hold the four views below it.
     */
    @NonNull
    public static SeekBarPanelBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is sbSet1, sbSet2, tvSet1In, tvSet1Out. If sbSet2 and tvSet1Out are both
        // missing, only sbSet2 is reported. A view of the wrong class under an id throws
        // ClassCastException instead.
        missingId: {
            id = ResourceIds.sbSet1;
            SeekBar sbSet1 = ViewBindings.findChildViewById(rootView, id);
            if (sbSet1 == null) {
                break missingId;
            }

            id = ResourceIds.sbSet2;
            SeekBar sbSet2 = ViewBindings.findChildViewById(rootView, id);
            if (sbSet2 == null) {
                break missingId;
            }

            id = ResourceIds.tvSet1In;
            TextView tvSet1In = ViewBindings.findChildViewById(rootView, id);
            if (tvSet1In == null) {
                break missingId;
            }

            id = ResourceIds.tvSet1Out;
            TextView tvSet1Out = ViewBindings.findChildViewById(rootView, id);
            if (tvSet1Out == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SeekBarPanelBinding((LinearLayout) rootView, sbSet1, sbSet2, tvSet1In,
                    tvSet1Out);
        }
        // The message carries the failed id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
