/*
 * Binds the inflated camera panel layout to typed view references. inflate builds the tree from
 * R.layout.compose_camera_panel and hands its root to bind, which finds five required children by
 * id and passes them to the private constructor. The constructor resolves the flash button on its
 * own. The binding keeps only final references, and callers reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

import res.R;

public final class CameraPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton captureButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ImageView flashButton;

  private CameraPanelBinding(@NonNull LinearLayout rootView, @NonNull CommonButton captureButton,
      @NonNull ImageView iconImage, @NonNull LinearLayout toolbar,
      @NonNull ImageView switchButton, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.switchButton = switchButton;
    this.filterList = filterList;
    // flashButton is not checked by bind. It is resolved here through BindingViews.require, using
    // an id from ResourceIds rather than R, so any failure for it comes from that call instead of
    // the missing-view path in bind.
    this.flashButton = BindingViews.require(rootView, ResourceIds.flash_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so it gets that parent's layout params, but it is not
    // attached here. With attachToRoot true the inflater would return parent instead of the new
    // root, and bind needs the root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.compose_camera_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first required
    // view that was not found. For example, if toolbar is absent, the capture button and icon
    // lookups succeed and the error names R.id.toolbar.
    missingId: {
      id = R.id.capture_button;
      CommonButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switch_button;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new CameraPanelBinding((LinearLayout) rootView, captureButton, iconImage, toolbar,
          switchButton, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
