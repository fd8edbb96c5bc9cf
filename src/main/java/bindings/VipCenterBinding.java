/*
 * Gives typed references to the thirteen views of the VIP centre layout, including three list
 * views and a comment list. inflate builds the tree and always ends in bind. The private
 * constructor looks up every child before casting the root to LinearLayout. The class lives in
 * package bindings but calls BindingViews.require from app.binding, so that method and its class
 * must stay public.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingViews;
import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the vip center layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class VipCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvExpiration;

    /**
     * The binding supplies bare RecyclerViews, and adapters and layout managers come from the
     * caller. A RecyclerView with no layout manager lays out no items.
     */
    @NonNull
    public final RecyclerView rvPrivilege;

    @NonNull
    public final RecyclerView rvPayType;

    @NonNull
    public final RecyclerView rvPayMode;

    @NonNull
    public final TextView tvInstantSubscribe;

    @NonNull
    public final TextView tvFreeTrial;

    @NonNull
    public final LinearLayout layoutAgreement;

    /**
     * cbAgreement is an ImageView, which has no checked state. Whether the agreement is accepted
     * must be tracked outside the view and shown by swapping its image.
     */
    @NonNull
    public final ImageView cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final RecyclerView rvComment;

    private VipCenterBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        tvClose = BindingViews.require(rootView, ResourceIds.tvClose);
        ivUser = BindingViews.require(rootView, ResourceIds.ivUser);
        tvUsername = BindingViews.require(rootView, ResourceIds.tvUsername);
        tvExpiration = BindingViews.require(rootView, ResourceIds.tvExpiration);
        rvPrivilege = BindingViews.require(rootView, ResourceIds.rvPrivilege);
        rvPayType = BindingViews.require(rootView, ResourceIds.rvPayType);
        rvPayMode = BindingViews.require(rootView, ResourceIds.rvPayMode);
        tvInstantSubscribe = BindingViews.require(rootView, ResourceIds.tvInstantSubscribe);
        tvFreeTrial = BindingViews.require(rootView, ResourceIds.tvFreeTrial);
        layoutAgreement = BindingViews.require(rootView, ResourceIds.layoutAgreement);
        cbAgreement = BindingViews.require(rootView, ResourceIds.cbAgreement);
        tvAgreement = BindingViews.require(rootView, ResourceIds.tvAgreement);
        rvComment = BindingViews.require(rootView, ResourceIds.rvComment);
        // Any other root type throws ClassCastException here, after all thirteen lookups have
        // succeeded.
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params; attachToRoot stays false so the flag below
        // decides attachment.
        View view = inflater.inflate(LayoutIds.vipCenter, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here, and the lookups are
            // then never run.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VipCenterBinding bind(@NonNull View rootView) {
        // The view given must be the layout's root, since it is both where the lookups start and
        // the value getRoot returns.
        return new VipCenterBinding(rootView);
    }
}
