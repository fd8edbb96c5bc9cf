/*
 * Binds an already inflated card item layout and offers no inflate method, so callers must pass
 * bind a root that is a FrameLayout. bind looks up fifteen children by ID: four LinearLayout rows,
 * a CommonButton, an ImageView, a CardView, a RelativeLayout and seven TextViews. It hands them
 * with the root to the private constructor. Any missing child stops the lookups and raises a
 * NullPointerException naming its resource ID, so every public field is filled whenever an
 * instance exists.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

// 实现CardItemBinding类，用于绑定卡片项视图组件
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final CommonButton ibDeleteAlert;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout layoutSlider;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textOne;

  // 构造函数，初始化视图
  private CardItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerFour, @NonNull LinearLayout containerOne,
      @NonNull LinearLayout containerThree, @NonNull ImageView imageOverview,
      @NonNull CardView itemCardView, @NonNull LinearLayout containerTwo,
      @NonNull FrameLayout layoutRoot, @NonNull CommonButton ibDeleteAlert,
      @NonNull RelativeLayout layoutSlider, @NonNull TextView textCrazyLife,
      @NonNull TextView textCrazyLife1, @NonNull TextView textCrazyLife2,
      @NonNull TextView textCrazyLife3, @NonNull TextView textCrazyLife4,
      @NonNull TextView textDate, @NonNull TextView textLocation) {
    this.rootView = rootView;
    // Field names and IDs diverge here: rowEight is the view with ID containerFour, rowThree the
    // one with ID containerOneSlot, and imageView the one with ID imageInStamp; layoutSlider is
    // found under ID layoutDetail.
    this.rowEight = containerFour;
    this.rowOne = containerOne;
    this.rowThree = containerThree;
    this.rowTwo = containerTwo;
    this.ibDeleteAlert = ibDeleteAlert;
    this.imageView = imageOverview;
    this.cardView = itemCardView;
    // layoutRoot is the root view again, so frameLayout and rootView always refer to the same
    // FrameLayout.
    this.frameLayout = layoutRoot;
    this.layoutSlider = layoutSlider;
    // The five numbered texts come, in order, from the IDs textClear, textCrazyLife1, textDelete,
    // textDeleteStamp and textFinish. textTwo holds the view with ID textOneSlot and textOne the
    // view with ID textTwoSlot.
    this.textThree = textCrazyLife;
    this.textFour = textCrazyLife1;
    this.textFive = textCrazyLife2;
    this.textSix = textCrazyLife3;
    this.textSeven = textCrazyLife4;
    this.textTwo = textDate;
    this.textOne = textLocation;
  }

  // 获取根视图
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // 绑定视图到当前对象
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // Lookups run in the order shown and stop at the first null. For example, if both containerOne
    // and textFinish are absent, only containerOne is named in the exception.
    missingId: {
      id = ResourceIds.containerFour;
      LinearLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = ResourceIds.containerOne;
      LinearLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = ResourceIds.containerOneSlot;
      LinearLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = ResourceIds.imageInStamp;
      ImageView imageOverview = ViewBindings.findChildViewById(rootView, id);
      if (imageOverview == null) {
        break missingId;
      }

      id = ResourceIds.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = ResourceIds.containerTwo;
      LinearLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. To reach it, the first six children must have
      // been found. A root that is not a FrameLayout then throws ClassCastException here, even
      // when a later child such as ibDeleteAlert is also missing.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = ResourceIds.ibDeleteAlert;
      CommonButton ibDeleteAlert = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteAlert == null) {
        break missingId;
      }

      id = ResourceIds.layoutDetail;
      RelativeLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = ResourceIds.textClear;
      TextView textCrazyLife = ViewBindings.findChildViewById(rootView, id);
      if (textCrazyLife == null) {
        break missingId;
      }

      id = ResourceIds.textCrazyLife1;
      TextView textCrazyLife1 = ViewBindings.findChildViewById(rootView, id);
      if (textCrazyLife1 == null) {
        break missingId;
      }

      id = ResourceIds.textDelete;
      TextView textCrazyLife2 = ViewBindings.findChildViewById(rootView, id);
      if (textCrazyLife2 == null) {
        break missingId;
      }

      id = ResourceIds.textDeleteStamp;
      TextView textCrazyLife3 = ViewBindings.findChildViewById(rootView, id);
      if (textCrazyLife3 == null) {
        break missingId;
      }

      id = ResourceIds.textFinish;
      TextView textCrazyLife4 = ViewBindings.findChildViewById(rootView, id);
      if (textCrazyLife4 == null) {
        break missingId;
      }

      id = ResourceIds.textOneSlot;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ResourceIds.textTwoSlot;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor, not the lookup order: containerTwo, found sixth, goes in
      // as the seventh argument, and layoutRoot appears both first and eighth.
      return new CardItemBinding(layoutRoot, containerFour, containerOne, containerThree,
          imageOverview, itemCardView, containerTwo, layoutRoot, ibDeleteAlert, layoutSlider,
          textCrazyLife, textCrazyLife1, textCrazyLife2, textCrazyLife3, textCrazyLife4, textDate,
          textLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
