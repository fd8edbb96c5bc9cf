/*
 * Wraps an inflated view tree whose root is a NestedScrollView and keeps direct references to ten
 * of its descendant views, so callers reach them through fields instead of repeated id lookups.
 * Both inflate overloads build the tree from LayoutIds.bannerPage and pass its root to bind. bind
 * resolves each required id in a fixed order and either returns a populated instance or throws.
 * Because the constructor is private and only bind calls it, every view field of a returned
 * binding has passed a null check, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.banner.BannerIndicatorView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.youth.banner.Banner;

public final class BannerPageBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns the NestedScrollView type so
     * callers need no cast.
     */
    private final NestedScrollView rootView;

    public final Banner banner;

    public final BannerIndicatorView indicator;

    public final ImageView image;

    public final RelativeLayout layoutBottom;

    public final RelativeLayout layoutFooter;

    public final RelativeLayout layoutMiddle;

    public final RelativeLayout layoutTop;

    public final CommonButton buttonPrimary;

    public final CommonButton buttonSecondary;

    public final ViewPager viewPager;

    private BannerPageBinding(
            NestedScrollView rootView,
            Banner banner,
            BannerIndicatorView indicator,
            ImageView image,
            RelativeLayout layoutBottom,
            RelativeLayout layoutFooter,
            RelativeLayout layoutMiddle,
            RelativeLayout layoutTop,
            CommonButton buttonPrimary,
            CommonButton buttonSecondary,
            ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.indicator = indicator;
        this.image = image;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.layoutMiddle = layoutMiddle;
        this.layoutTop = layoutTop;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.viewPager = viewPager;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Each successful lookup opens one more nesting level, and id always holds the id of the
     * latest lookup. When a lookup returns null, control falls out of the nest with id naming the
     * first missing view. For example, if banner and indicator are found but image is absent, id
     * stays at bannerPageImage and that name goes into the message. Views later in the sequence
     * are not checked once one is missing.
     */
    public static BannerPageBinding bind(View rootView) {
        int id = ResourceIds.bannerPageBanner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = ResourceIds.bannerPageIndicator;
            BannerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = ResourceIds.bannerPageImage;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = ResourceIds.bannerPageLayoutBottom;
                    RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottom != null) {
                        id = ResourceIds.bannerPageLayoutFooter;
                        RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
                        if (layoutFooter != null) {
                            id = ResourceIds.bannerPageLayoutMiddle;
                            RelativeLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
                            if (layoutMiddle != null) {
                                id = ResourceIds.bannerPageLayoutTop;
                                RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
                                if (layoutTop != null) {
                                    id = ResourceIds.bannerPageButtonPrimary;
                                    CommonButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonPrimary != null) {
                                        id = ResourceIds.bannerPageButtonSecondary;
                                        CommonButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
                                        if (buttonSecondary != null) {
                                            id = ResourceIds.bannerPageViewPager;
                                            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                            if (viewPager != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed. A root of the wrong type therefore shows
                                                // up as a ClassCastException here, not as the
                                                // missing-view error.
                                                return new BannerPageBinding(
                                                        (NestedScrollView) rootView,
                                                        banner,
                                                        indicator,
                                                        image,
                                                        layoutBottom,
                                                        layoutFooter,
                                                        layoutMiddle,
                                                        layoutTop,
                                                        buttonPrimary,
                                                        buttonSecondary,
                                                        viewPager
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
        // getResourceName turns the numeric id into its package:type/entry form so the message can
        // be read. If the id is not in the resource table, it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BannerPageBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params, and the caller must attach
        // it.
        return inflate(inflater, null, false);
    }

    public static BannerPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the inflater can create layout params that match it, but
        // attaching is always left to the explicit addView below. If attachToParent is true and
        // parent is null, that addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.bannerPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing-view exception leaves the root already added to
        // the parent.
        return bind(root);
    }
}
