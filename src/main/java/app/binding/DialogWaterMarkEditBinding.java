/*
 * Gives typed access to every control of the watermark edit dialog layout: two action texts, a
 * switch row, and a series of field rows. Most rows are bound as a triple of container
 * LinearLayout, TextView and plain View divider, so callers can show, hide or fill a row and its
 * line together. The time, address, operator and logo rows come without a divider. inflate creates
 * the tree, optionally adds it to a parent and always ends in bind, the only route to the private
 * constructor. All 49 fields are final and are set once, in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the dialog water mark edit layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class DialogWaterMarkEditBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so callers of getRoot need no cast. It is filled last in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both dialog actions are TextViews rather than Buttons, and the binding sets no listeners.
     * Callers attach click handling to these text views directly.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * llSwitch is the row container and ivSwitch its image. ImageView has no checked state of its
     * own, so an on/off state has to be shown by changing the image.
     */
    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Dividers are typed as plain View, which exposes only View methods such as setVisibility.
     * That is enough to hide a line together with its row.
     */
    @NonNull
    public final View lineTitle;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final View lineHeader;

    @NonNull
    public final LinearLayout llTenement;

    @NonNull
    public final TextView tvTenement;

    @NonNull
    public final View lineTenement;

    @NonNull
    public final LinearLayout llWorkArea;

    @NonNull
    public final TextView tvWorkArea;

    @NonNull
    public final View lineWorkArea;

    @NonNull
    public final LinearLayout llWorkContent;

    @NonNull
    public final TextView tvWorkContent;

    @NonNull
    public final View lineWorkContent;

    @NonNull
    public final LinearLayout llInspector;

    @NonNull
    public final TextView tvInspector;

    @NonNull
    public final View lineInspector;

    @NonNull
    public final LinearLayout llInspectTheme;

    @NonNull
    public final TextView tvInspectTheme;

    @NonNull
    public final View lineInspectTheme;

    @NonNull
    public final LinearLayout llInspectionContent;

    @NonNull
    public final TextView tvInspectionContent;

    @NonNull
    public final View lineInspectionContent;

    @NonNull
    public final LinearLayout llVisitor;

    @NonNull
    public final TextView tvVisitor;

    @NonNull
    public final View lineVisitor;

    @NonNull
    public final LinearLayout llVisitorObject;

    @NonNull
    public final TextView tvVisitorObject;

    @NonNull
    public final View lineVisitorObject;

    @NonNull
    public final LinearLayout llVisitContent;

    @NonNull
    public final TextView tvVisitContent;

    @NonNull
    public final View lineVisitContent;

    /**
     * The time row has no divider field, and neither do the address, operator and logo rows after
     * it. Hiding one of these rows leaves no matching line to hide.
     */
    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final LinearLayout llOperator;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final LinearLayout llLogo;

    @NonNull
    public final TextView tvLogo;

    /**
     * The remark row goes back to the container, text and divider pattern.
     */
    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final View lineRemark;

    /**
     * lineExtra is paired with no row container; it is a standalone divider, bound the same way as
     * the others.
     */
    @NonNull
    public final View lineExtra;

    private DialogWaterMarkEditBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        btnCancel = BindingViews.require(rootView, ResourceIds.btnCancel);
        // Lookups follow each row's order of container, text, divider. Since every field must be
        // found either way, this order only decides which missing id is reported first.
        btnConfirm = BindingViews.require(rootView, ResourceIds.btnConfirm);
        llSwitch = BindingViews.require(rootView, ResourceIds.llSwitch);
        ivSwitch = BindingViews.require(rootView, ResourceIds.ivSwitch);
        llTitle = BindingViews.require(rootView, ResourceIds.llTitle);
        tvTitle = BindingViews.require(rootView, ResourceIds.tvTitle);
        lineTitle = BindingViews.require(rootView, ResourceIds.lineTitle);
        llHeader = BindingViews.require(rootView, ResourceIds.llHeader);
        tvHeader = BindingViews.require(rootView, ResourceIds.tvHeader);
        lineHeader = BindingViews.require(rootView, ResourceIds.lineHeader);
        llTenement = BindingViews.require(rootView, ResourceIds.llTenement);
        tvTenement = BindingViews.require(rootView, ResourceIds.tvTenement);
        lineTenement = BindingViews.require(rootView, ResourceIds.lineTenement);
        llWorkArea = BindingViews.require(rootView, ResourceIds.llWorkArea);
        tvWorkArea = BindingViews.require(rootView, ResourceIds.tvWorkArea);
        lineWorkArea = BindingViews.require(rootView, ResourceIds.lineWorkArea);
        llWorkContent = BindingViews.require(rootView, ResourceIds.llWorkContent);
        tvWorkContent = BindingViews.require(rootView, ResourceIds.tvWorkContent);
        lineWorkContent = BindingViews.require(rootView, ResourceIds.lineWorkContent);
        llInspector = BindingViews.require(rootView, ResourceIds.llInspector);
        tvInspector = BindingViews.require(rootView, ResourceIds.tvInspector);
        lineInspector = BindingViews.require(rootView, ResourceIds.lineInspector);
        llInspectTheme = BindingViews.require(rootView, ResourceIds.llInspectTheme);
        tvInspectTheme = BindingViews.require(rootView, ResourceIds.tvInspectTheme);
        lineInspectTheme = BindingViews.require(rootView, ResourceIds.lineInspectTheme);
        llInspectionContent = BindingViews.require(rootView, ResourceIds.llInspectionContent);
        tvInspectionContent = BindingViews.require(rootView, ResourceIds.tvInspectionContent);
        lineInspectionContent = BindingViews.require(rootView, ResourceIds.lineInspectionContent);
        llVisitor = BindingViews.require(rootView, ResourceIds.llVisitor);
        tvVisitor = BindingViews.require(rootView, ResourceIds.tvVisitor);
        lineVisitor = BindingViews.require(rootView, ResourceIds.lineVisitor);
        llVisitorObject = BindingViews.require(rootView, ResourceIds.llVisitorObject);
        tvVisitorObject = BindingViews.require(rootView, ResourceIds.tvVisitorObject);
        lineVisitorObject = BindingViews.require(rootView, ResourceIds.lineVisitorObject);
        llVisitContent = BindingViews.require(rootView, ResourceIds.llVisitContent);
        tvVisitContent = BindingViews.require(rootView, ResourceIds.tvVisitContent);
        lineVisitContent = BindingViews.require(rootView, ResourceIds.lineVisitContent);
        llTime = BindingViews.require(rootView, ResourceIds.llTime);
        tvTime = BindingViews.require(rootView, ResourceIds.tvTime);
        llAddress = BindingViews.require(rootView, ResourceIds.llAddress);
        tvAddress = BindingViews.require(rootView, ResourceIds.tvAddress);
        llOperator = BindingViews.require(rootView, ResourceIds.llOperator);
        tvOperator = BindingViews.require(rootView, ResourceIds.tvOperator);
        llLogo = BindingViews.require(rootView, ResourceIds.llLogo);
        tvLogo = BindingViews.require(rootView, ResourceIds.tvLogo);
        llRemark = BindingViews.require(rootView, ResourceIds.llRemark);
        tvRemark = BindingViews.require(rootView, ResourceIds.tvRemark);
        lineRemark = BindingViews.require(rootView, ResourceIds.lineRemark);
        lineExtra = BindingViews.require(rootView, ResourceIds.lineExtra);
        // Any root other than a LinearLayout throws ClassCastException here, after all 49 child
        // lookups have succeeded.
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaterMarkEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaterMarkEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes the layout params. attachToRoot stays false, so the flag
        // below decides attachment.
        View view = inflater.inflate(LayoutIds.dialogWaterMarkEdit, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        // bind runs after addView. A lookup failure therefore leaves the view already attached to
        // the parent.
        return bind(view);
    }

    @NonNull
    public static DialogWaterMarkEditBinding bind(@NonNull View rootView) {
        // Used directly when the tree was inflated elsewhere. The view given must be the layout's
        // root, because it is also cast and returned by getRoot.
        return new DialogWaterMarkEditBinding(rootView);
    }
}
