/*
 * Turns an inflated card layout, whose root must be a ConstraintLayout, into an object with final
 * references to two icons, an action container, a progress bar, an item RelativeLayout and two
 * TextViews. The inflate overloads inflate the layout resource detached, optionally add it to the
 * parent, and delegate to bind. bind resolves the seven children in declaration order. It returns
 * a binding only if every one is found, and otherwise reports the first missing id by its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Instances come only from bind or inflate, since the constructor is private, so every field is
 * non-null once an instance exists.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout actionContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout itemLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionContainer = actionContainer;
    this.progressBar = progressBar;
    this.itemLayout = itemLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order leftIcon, rightIcon, actionContainer, progressBar, itemLayout,
    // primaryText, secondaryText. A break leaves id at the failing step, so when both progressBar
    // and secondaryText are absent the error names progressBar, the fourth check.
    missingId: {
      id = ResourceIds.leftIcon;
      // The variable's declared type sets what findChildViewById returns, so a view with this id
      // but of another class fails with ClassCastException, not with the missing-view message.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = ResourceIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the view to be a ConstraintLayout, matching the declared type of
      // getRoot.
      return new ProgressCardBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          actionContainer, progressBar, itemLayout, primaryText, secondaryText);
    }
    // Reached only when some lookup returned null. getResourceName turns the id into its name for
    // the message and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root has no parent and
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the card root itself rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(LayoutIds.progressCard, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
