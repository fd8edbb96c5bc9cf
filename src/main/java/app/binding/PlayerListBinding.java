/*
 * Binds a RelativeLayout screen with three image views, two RecyclerViews and an ExoPlayer
 * PlayerView, inflating LayoutIds.playerList itself when asked. The inflate overloads create the
 * root and hand it to bind. bind checks six required children in order and throws a
 * NullPointerException naming the first absent id. The binding only holds references; no adapter
 * or player is set on these views here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final PlayerView videoPlayer;

  private PlayerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView nextImage, @NonNull ImageView closeImage,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.closeImage = closeImage;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens in the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.playerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root; the cast runs last, after all six views are found.
   */
  @NonNull
  public static PlayerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The image views are checked before the lists and the player, so a root missing both
      // backImage and videoPlayer reports backImage.
      id = ResourceIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = ResourceIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ResourceIds.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ResourceIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.videoPlayer;
      // The generic result is cast to PlayerView on assignment, so a view of another type under
      // this id fails with ClassCastException rather than returning null.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new PlayerListBinding((RelativeLayout) rootView, backImage, nextImage, closeImage,
          primaryList, secondaryList, videoPlayer);
    }
    // Only a break reaches this line, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
