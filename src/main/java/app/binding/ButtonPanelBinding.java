/*
 * Wraps an inflated view tree whose root is a LinearLayout and exposes thirteen descendant views
 * plus the root itself as fields. The inflate overloads build the tree from LayoutIds.buttonPanel
 * and hand the root to bind. bind checks each id in a fixed order and either builds the binding or
 * throws naming the first absent view. The root plays two parts: getRoot() returns it, and it is
 * also the public bottomLayout field, so both give the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Always the same instance as bottomLayout, since bind passes one object for both parameters.
     */
    private final LinearLayout rootView;

    public final LinearLayout innerLayout;

    public final CommonButton buttonFirst;

    public final CommonButton buttonSecond;

    public final CommonButton buttonThird;

    public final CommonButton buttonFourth;

    public final CommonButton buttonFifth;

    public final CommonButton buttonSixth;

    /**
     * Not looked up by id: bind casts the root itself into this field, so changes to it affect the
     * whole panel.
     */
    public final LinearLayout bottomLayout;

    public final FrameLayout frameLayout;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final RelativeLayout layoutMain;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Private so bind is the only caller, which means every argument here has already passed its
     * null check.
     */
    private ButtonPanelBinding(
            LinearLayout rootView,
            LinearLayout innerLayout,
            CommonButton buttonFirst,
            CommonButton buttonSecond,
            CommonButton buttonThird,
            CommonButton buttonFourth,
            CommonButton buttonFifth,
            CommonButton buttonSixth,
            LinearLayout bottomLayout,
            FrameLayout frameLayout,
            ImageView imageFirst,
            ImageView imageSecond,
            RelativeLayout layoutMain,
            RecyclerView recyclerView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutMain = layoutMain;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null the loop of nested ifs
     * exits with id pointing at that view. For example, if all six buttons are found but
     * frameLayout is missing, id is buttonPanelFrameLayout when control reaches the throw. Lookups
     * after the first missing view are skipped.
     */
    public static ButtonPanelBinding bind(View rootView) {
        int id = ResourceIds.buttonPanelInnerLayout;
        LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout != null) {
            id = ResourceIds.buttonPanelButtonFirst;
            CommonButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst != null) {
                id = ResourceIds.buttonPanelButtonSecond;
                CommonButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
                if (buttonSecond != null) {
                    id = ResourceIds.buttonPanelButtonThird;
                    CommonButton buttonThird = ViewBindings.findChildViewById(rootView, id);
                    if (buttonThird != null) {
                        id = ResourceIds.buttonPanelButtonFourth;
                        CommonButton buttonFourth = ViewBindings.findChildViewById(rootView, id);
                        if (buttonFourth != null) {
                            id = ResourceIds.buttonPanelButtonFifth;
                            CommonButton buttonFifth = ViewBindings.findChildViewById(rootView, id);
                            if (buttonFifth != null) {
                                id = ResourceIds.buttonPanelButtonSixth;
                                CommonButton buttonSixth = ViewBindings.findChildViewById(rootView, id);
                                // Reaching this point means the six buttons exist. The root cast
                                // that follows happens only then, so a non-LinearLayout root
                                // raises ClassCastException after the button checks but before the
                                // frame layout check.
                                if (buttonSixth != null) {
                                    // The root itself is also exposed as a layout field
                                    LinearLayout bottomLayout = (LinearLayout) rootView;
                                    id = ResourceIds.buttonPanelFrameLayout;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (frameLayout != null) {
                                        id = ResourceIds.buttonPanelImageFirst;
                                        ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
                                        if (imageFirst != null) {
                                            id = ResourceIds.buttonPanelImageSecond;
                                            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                                            if (imageSecond != null) {
                                                id = ResourceIds.buttonPanelLayoutMain;
                                                RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutMain != null) {
                                                    id = ResourceIds.buttonPanelRecyclerView;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = ResourceIds.buttonPanelTitleText;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            // bottomLayout fills both the rootView and
                                                            // bottomLayout slots. innerLayout is a separate
                                                            // descendant found by id and is not the root.
                                                            return new ButtonPanelBinding(
                                                                    bottomLayout,
                                                                    innerLayout,
                                                                    buttonFirst,
                                                                    buttonSecond,
                                                                    buttonThird,
                                                                    buttonFourth,
                                                                    buttonFifth,
                                                                    buttonSixth,
                                                                    bottomLayout,
                                                                    frameLayout,
                                                                    imageFirst,
                                                                    imageSecond,
                                                                    layoutMain,
                                                                    recyclerView,
                                                                    titleText
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names that view, and getResourceName throws
        // Resources.NotFoundException if the id is not in the resource table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        // Detached inflation: with a null parent the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ButtonPanelBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater derive layout params while the false flag defers
        // attaching to the addView below. attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing-view failure leaves the root already inside the
        // parent.
        return bind(root);
    }
}
