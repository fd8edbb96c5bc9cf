/*
 * Gives typed references to every view of the construction 2 layout, from the footer, bottom,
 * header, upper and lower layouts to each row's layout and text, a custom items container and a
 * badge image. Instances come only from bind, or from inflate, which inflates
 * LayoutIds.CONSTRUCTION_2 and then calls bind. The private constructor fills all thirty-eight
 * view fields before the object escapes. Callers reach each view through its public final field,
 * while getRoot returns the FrameLayout the views were found in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingViews;
import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the construction 2 layout, with a FrameLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class ConstructionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView projectNameText;

    @NonNull
    public final FrameLayout brandLogoContainer;

    @NonNull
    public final ImageView brandLogoImage;

    @NonNull
    public final LinearLayout upperLayout;

    @NonNull
    public final LinearLayout dateTimeLayout;

    @NonNull
    public final TextView dateTimeText;

    /**
     * constructionAreaLayout and constructionContentLayout each come with both a Title and a Text
     * field. The other rows below expose a single TextView beside their layout.
     */
    @NonNull
    public final LinearLayout constructionAreaLayout;

    @NonNull
    public final TextView constructionAreaTitle;

    @NonNull
    public final TextView constructionAreaText;

    @NonNull
    public final LinearLayout constructionContentLayout;

    @NonNull
    public final TextView constructionContentTitle;

    @NonNull
    public final TextView constructionContentText;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressText;

    /**
     * laloLayout1 with laText and laloLayout2 with lgText are two separate rows, each reachable
     * through its own layout field.
     */
    @NonNull
    public final LinearLayout laloLayout1;

    @NonNull
    public final TextView laText;

    @NonNull
    public final LinearLayout laloLayout2;

    @NonNull
    public final TextView lgText;

    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final LinearLayout buildDepaLayout;

    @NonNull
    public final TextView buildDepaText;

    @NonNull
    public final LinearLayout manageDepaLayout;

    @NonNull
    public final TextView manageDepaText;

    @NonNull
    public final LinearLayout constructionDepaLayout;

    @NonNull
    public final TextView constructionDepaText;

    @NonNull
    public final LinearLayout sideOnCheckLayout;

    @NonNull
    public final TextView sideOnCheckText;

    @NonNull
    public final LinearLayout telephoneLayout;

    @NonNull
    public final TextView telephoneText;

    @NonNull
    public final LinearLayout lowerLayout;

    /**
     * A LinearLayout, so views made at runtime can be appended to it in order with addView.
     */
    @NonNull
    public final LinearLayout customItemsContainer;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Runs thirty-eight lookups against the same root. The first id that cannot be found ends
     * construction, so a partly filled binding is never returned and the later fields are never
     * looked up.
     */
    private ConstructionBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        footerLayout = BindingViews.require(rootView, ResourceIds.footerLayout);
        bottomLayout = BindingViews.require(rootView, ResourceIds.bottomLayout);
        headerLayout = BindingViews.require(rootView, ResourceIds.headerLayout);
        projectNameText = BindingViews.require(rootView, ResourceIds.projectNameText);
        brandLogoContainer = BindingViews.require(rootView, ResourceIds.brandLogoContainer);
        brandLogoImage = BindingViews.require(rootView, ResourceIds.brandLogoImage);
        upperLayout = BindingViews.require(rootView, ResourceIds.upperLayout);
        dateTimeLayout = BindingViews.require(rootView, ResourceIds.dateTimeLayout);
        dateTimeText = BindingViews.require(rootView, ResourceIds.dateTimeText);
        constructionAreaLayout = BindingViews.require(rootView, ResourceIds.constructionAreaLayout);
        constructionAreaTitle = BindingViews.require(rootView, ResourceIds.constructionAreaTitle);
        constructionAreaText = BindingViews.require(rootView, ResourceIds.constructionAreaText);
        constructionContentLayout = BindingViews.require(rootView, ResourceIds.constructionContentLayout);
        constructionContentTitle = BindingViews.require(rootView, ResourceIds.constructionContentTitle);
        constructionContentText = BindingViews.require(rootView, ResourceIds.constructionContentText);
        weatherLayout = BindingViews.require(rootView, ResourceIds.weatherLayout);
        weatherText = BindingViews.require(rootView, ResourceIds.weatherText);
        addressLayout = BindingViews.require(rootView, ResourceIds.addressLayout);
        addressText = BindingViews.require(rootView, ResourceIds.addressText);
        laloLayout1 = BindingViews.require(rootView, ResourceIds.laloLayout1);
        laText = BindingViews.require(rootView, ResourceIds.laText);
        laloLayout2 = BindingViews.require(rootView, ResourceIds.laloLayout2);
        lgText = BindingViews.require(rootView, ResourceIds.lgText);
        remarkLayout = BindingViews.require(rootView, ResourceIds.remarkLayout);
        remarkText = BindingViews.require(rootView, ResourceIds.remarkText);
        buildDepaLayout = BindingViews.require(rootView, ResourceIds.buildDepaLayout);
        buildDepaText = BindingViews.require(rootView, ResourceIds.buildDepaText);
        manageDepaLayout = BindingViews.require(rootView, ResourceIds.manageDepaLayout);
        manageDepaText = BindingViews.require(rootView, ResourceIds.manageDepaText);
        constructionDepaLayout = BindingViews.require(rootView, ResourceIds.constructionDepaLayout);
        constructionDepaText = BindingViews.require(rootView, ResourceIds.constructionDepaText);
        sideOnCheckLayout = BindingViews.require(rootView, ResourceIds.sideOnCheckLayout);
        sideOnCheckText = BindingViews.require(rootView, ResourceIds.sideOnCheckText);
        telephoneLayout = BindingViews.require(rootView, ResourceIds.telephoneLayout);
        telephoneText = BindingViews.require(rootView, ResourceIds.telephoneText);
        lowerLayout = BindingViews.require(rootView, ResourceIds.lowerLayout);
        customItemsContainer = BindingViews.require(rootView, ResourceIds.customItemsContainer);
        badgeImage = BindingViews.require(rootView, ResourceIds.badgeImage);
        // Because the cast comes after the lookups, a root of the wrong type still reports a
        // missing child first, if it lacks one. Otherwise a ClassCastException is raised here.
        this.rootView = (FrameLayout) rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it supplies layout params while attach stays false.
        // attachToParent true then adds the view by hand and needs a non-null parent, since
        // parent.addView is called on it directly.
        View view = inflater.inflate(LayoutIds.CONSTRUCTION_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConstructionBinding bind(@NonNull View rootView) {
        // bind inflates nothing: the view passed in must already be a FrameLayout root holding
        // every required id.
        return new ConstructionBinding(rootView);
    }
}
