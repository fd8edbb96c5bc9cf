/*
 * Binds the tools page layout: a LinearLayout root with a title, a tab row and a ViewPager.
 * inflate inflates the layout and passes the root to bind. bind finds the title, the tabs and the
 * pager in that order and throws naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * PagerBinding：包含 ViewPager 的页面布局。
 */
public final class PagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleLabel;

    /**
     * Not looked up by id. bind passes the root itself here, so contentRow and getRoot return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final LinearLayout tabRow;

    @NonNull
    public final ViewPager contentPager;

    private PagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleLabel,
            @NonNull LinearLayout contentRow,
            @NonNull LinearLayout tabRow,
            @NonNull ViewPager contentPager
    ) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.contentRow = contentRow;
        this.tabRow = tabRow;
        this.contentPager = contentPager;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the addView branch is never
        // taken.
        return inflate(inflater, null, false);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static PagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_tools_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.pager_title;
        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleLabel != null) {
            // The cast runs after the title is found and before the tabs are searched. A root that
            // is not a LinearLayout therefore throws a ClassCastException even if later views
            // would be missing.
            LinearLayout root = (LinearLayout) rootView;

            id = ResourceIds.pager_tabs;
            LinearLayout tabRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabRow != null) {
                id = ResourceIds.pager_view;
                ViewPager contentPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (contentPager != null) {

                    // 所有控件都存在，构建绑定对象
                    return new PagerBinding(root, titleLabel, root, tabRow, contentPager);
                }
            }
        }
        // Example: with the title and tabs present but no pager, id was last set to pager_view, so
        // the message names that resource.
        String resourcesMissing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesMissing));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
