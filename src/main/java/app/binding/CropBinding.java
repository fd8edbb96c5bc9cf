/*
 * Holds typed references to the views of the image-crop layout, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the new tree to bind.
 * bind looks up six children by id in a fixed order. It either builds the binding or throws a
 * NullPointerException that names the first id it could not find. Beyond those view references the
 * binding keeps no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.crop.CropView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

/**
 * CropBinding：包含 CropView 的裁剪布局的控件集合。
 */
public final class CropBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot. bind casts the given view to LinearLayout
     * only after all six children are found, so a root of another class fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final CommonButton actionButton;
    @NonNull
    public final RelativeLayout toolbarContainer;
    @NonNull
    public final RelativeLayout bottomBar;

    private CropBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull CommonButton actionButton,
            @NonNull RelativeLayout toolbarContainer,
            @NonNull CropView cropView,
            @NonNull ImageView previewImage,
            @NonNull RelativeLayout bottomBar
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.toolbarContainer = toolbarContainer;
        this.cropView = cropView;
        this.previewImage = previewImage;
        this.bottomBar = bottomBar;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static CropBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind needs. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(LayoutIds.activity_image_crop, parent, false);
        if (attachToParent) {
            // The view is added here by hand and only on request. With attachToParent true, parent
            // must be non-null because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static CropBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.title_text;
        // findChildViewById returns null when no child carries the id. Each later lookup runs only
        // after the one before it succeeded, so when control falls out of the nesting, id holds
        // the id that failed.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.action_button;
            CommonButton actionButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
          if (actionButton != null) {
            id = ResourceIds.container;
            RelativeLayout toolbarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer != null) {
              id = ResourceIds.cropView;
              CropView cropView = (CropView) ViewBindings.findChildViewById(rootView, id);
              if (cropView != null) {
                id = ResourceIds.preview_image;
                ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (previewImage != null) {
                  id = ResourceIds.bottom_bar;
                  RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                  if (bottomBar != null) {
                        // 所有控件都存在，构建绑定对象
                        return new CropBinding((LinearLayout) rootView, titleText, actionButton, toolbarContainer, cropView, previewImage, bottomBar);
                      }
                    }
                  }
                }
              }
            }
        // Example: if title_text and action_button are found but the container lookup returns
        // null, id still equals ResourceIds.container here, so the message names that resource.
        String resourcesMissing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesMissing));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
