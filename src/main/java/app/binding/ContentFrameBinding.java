/*
 * Wraps an already inflated content frame whose root must be a FrameLayout, with no inflate method
 * of its own. bind resolves twenty-one children by ID: ten LinearLayout rows, two ImageViews, one
 * RelativeLayout and eight TextViews. It stops at the first ID that is not found and throws a
 * NullPointerException with that ID's resource name. Only when all are present does it cast the
 * root and call the private constructor, which copies each view into a public final field whose
 * name often differs from its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

// 实现ContentFrameBinding类，用于绑定内容帧的视图组件
public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout detailLayout;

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
  public final TextView textEight;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  // 构造函数，初始化视图
  private ContentFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerFour, @NonNull LinearLayout containerOneSlot,
      @NonNull ImageView imageInStamp, @NonNull LinearLayout containerThree,
      @NonNull LinearLayout containerTwoSlot, @NonNull LinearLayout containerSeven,
      @NonNull LinearLayout containerFive, @NonNull LinearLayout containerSix,
      @NonNull LinearLayout containerEight, @NonNull LinearLayout containerNine,
      @NonNull LinearLayout containerTen, @NonNull ImageView imageStamp,
      @NonNull RelativeLayout layoutDetail, @NonNull TextView textClear,
      @NonNull TextView textCreateStamp, @NonNull TextView textDelete,
      @NonNull TextView textDeleteStamp, @NonNull TextView textEdit, @NonNull TextView textFinish,
      @NonNull TextView textOneSlot, @NonNull TextView textTwoSlot) {
    this.rootView = rootView;
    // Rows keep the number of their ID except two: rowOne is the view with ID containerOneSlot and
    // rowTwo the one with ID containerTwoSlot.
    this.rowFour = containerFour;
    this.rowOne = containerOneSlot;
    // iconOne is found under ID imageInStamp, and iconTwo further down under ID imageStamp.
    this.iconOne = imageInStamp;
    this.rowThree = containerThree;
    this.rowTwo = containerTwoSlot;
    this.rowSeven = containerSeven;
    this.rowFive = containerFive;
    this.rowSix = containerSix;
    this.rowEight = containerEight;
    this.rowNine = containerNine;
    this.rowTen = containerTen;
    this.iconTwo = imageStamp;
    // detailLayout is the RelativeLayout with ID layoutDetail, the same ID that CardItemBinding
    // looks up for its layoutSlider field.
    this.detailLayout = layoutDetail;
    // The text fields are numbered by constructor position, not by ID. textThree through textEight
    // come from textClear, textCreateStamp, textDelete, textDeleteStamp, textEdit and textFinish,
    // while textOne and textTwo come from textOneSlot and textTwoSlot.
    this.textThree = textClear;
    this.textFour = textCreateStamp;
    this.textFive = textDelete;
    this.textSix = textDeleteStamp;
    this.textSeven = textEdit;
    this.textEight = textFinish;
    this.textOne = textOneSlot;
    this.textTwo = textTwoSlot;
  }

  // 获取根视图
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // 绑定视图到当前对象
  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // Each step writes the next ID into id before searching, so when the block is left early id
    // names exactly the missing view. With all twenty-one views found, the return inside the block
    // is taken and the throw below is never reached.
    missingId: {
      id = ResourceIds.containerFour;
      // findChildViewById infers its return type from the variable. A view with this ID that is
      // not a LinearLayout therefore throws ClassCastException at this assignment rather than the
      // NullPointerException below.
      LinearLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = ResourceIds.containerOneSlot;
      LinearLayout containerOneSlot = ViewBindings.findChildViewById(rootView, id);
      if (containerOneSlot == null) {
        break missingId;
      }

      id = ResourceIds.imageInStamp;
      ImageView imageInStamp = ViewBindings.findChildViewById(rootView, id);
      if (imageInStamp == null) {
        break missingId;
      }

      id = ResourceIds.containerThree;
      LinearLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = ResourceIds.containerTwoSlot;
      LinearLayout containerTwoSlot = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoSlot == null) {
        break missingId;
      }

      // This order, with Seven looked up before Five and Six, decides which ID is reported when
      // several rows are absent; the constructor takes these rows in the same order.
      id = ResourceIds.containerSeven;
      LinearLayout containerSeven = ViewBindings.findChildViewById(rootView, id);
      if (containerSeven == null) {
        break missingId;
      }

      id = ResourceIds.containerFive;
      LinearLayout containerFive = ViewBindings.findChildViewById(rootView, id);
      if (containerFive == null) {
        break missingId;
      }

      id = ResourceIds.containerSix;
      LinearLayout containerSix = ViewBindings.findChildViewById(rootView, id);
      if (containerSix == null) {
        break missingId;
      }

      id = ResourceIds.containerEight;
      LinearLayout containerEight = ViewBindings.findChildViewById(rootView, id);
      if (containerEight == null) {
        break missingId;
      }

      id = ResourceIds.containerNine;
      LinearLayout containerNine = ViewBindings.findChildViewById(rootView, id);
      if (containerNine == null) {
        break missingId;
      }

      id = ResourceIds.containerTen;
      LinearLayout containerTen = ViewBindings.findChildViewById(rootView, id);
      if (containerTen == null) {
        break missingId;
      }

      id = ResourceIds.imageStamp;
      ImageView imageStamp = ViewBindings.findChildViewById(rootView, id);
      if (imageStamp == null) {
        break missingId;
      }

      id = ResourceIds.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = ResourceIds.textClear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = ResourceIds.textCreateStamp;
      TextView textCreateStamp = ViewBindings.findChildViewById(rootView, id);
      if (textCreateStamp == null) {
        break missingId;
      }

      id = ResourceIds.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = ResourceIds.textDeleteStamp;
      TextView textDeleteStamp = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteStamp == null) {
        break missingId;
      }

      id = ResourceIds.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = ResourceIds.textFinish;
      TextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = ResourceIds.textOneSlot;
      TextView textOneSlot = ViewBindings.findChildViewById(rootView, id);
      if (textOneSlot == null) {
        break missingId;
      }

      id = ResourceIds.textTwoSlot;
      TextView textTwoSlot = ViewBindings.findChildViewById(rootView, id);
      if (textTwoSlot == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that is not a FrameLayout
      // yields ClassCastException only when no child is missing.
      return new ContentFrameBinding((FrameLayout) rootView, containerFour, containerOneSlot,
          imageInStamp, containerThree, containerTwoSlot, containerSeven, containerFive,
          containerSix, containerEight, containerNine, containerTen, imageStamp, layoutDetail,
          textClear, textCreateStamp, textDelete, textDeleteStamp, textEdit, textFinish,
          textOneSlot, textTwoSlot);
    }
    // getResourceName gives the package-qualified name of the failed ID, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
