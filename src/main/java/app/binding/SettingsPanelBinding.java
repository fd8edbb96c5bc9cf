/*
 * Holds references to the views of a settings panel with a FrameLayout root. That covers three
 * images, a ConstraintLayout container, a header row, six rows, two footer cells and nine text
 * labels. It is created only through bind on an already inflated tree, and several lookups reuse
 * ids that ResultPanelBinding also resolves. bind resolves the twenty-two children in a fixed
 * order and throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SettingsPanelBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The FrameLayout cast in bind runs only after all twenty-two
     * lookups pass.
     */
    private final FrameLayout rootView;
    /**
     * Filled from the header_image lookup; the constructor parameter is headerImage and the field
     * is leftIcon.
     */
    public final ImageView leftIcon;
    public final ConstraintLayout contentLayout;
    public final LinearLayout headerRow;
    /**
     * Filled from the icon_badge lookup through the iconBadge constructor parameter.
     */
    public final ImageView badgeImage;
    public final ImageView trailingImage;

    public final LinearLayout rowOne;
    /**
     * The only RelativeLayout among the rows. It is resolved from cell_top rather than a row_ id,
     * so the layout must carry cell_top on a RelativeLayout.
     */
    public final RelativeLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    /**
     * footerLeft and footerRight come from cell_extra4 and cell_extra5, the ids ResultPanelBinding
     * stores as cellExtra4 and cellExtra5.
     */
    public final RelativeLayout footerLeft;
    public final RelativeLayout footerRight;

    /**
     * textLabel1 to textLabel9 map in order to label_title, label_subtitle and label_value_1 to
     * label_value_7. So textLabel3 is label_value_1 and textLabel9 is label_value_7.
     */
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;

    /**
     * Private and called only from bind with checked non-null locals. The parameters headerImage,
     * container and iconBadge are stored as leftIcon, contentLayout and badgeImage.
     */
    private SettingsPanelBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView headerImage,
            @NonNull ConstraintLayout container,
            @NonNull LinearLayout headerRow,
            @NonNull ImageView iconBadge,
            @NonNull ImageView trailingImage,
            @NonNull LinearLayout rowOne,
            @NonNull RelativeLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour,
            @NonNull LinearLayout rowFive,
            @NonNull LinearLayout rowSix,
            @NonNull RelativeLayout footerLeft,
            @NonNull RelativeLayout footerRight,
            @NonNull TextView textLabel1,
            @NonNull TextView textLabel2,
            @NonNull TextView textLabel3,
            @NonNull TextView textLabel4,
            @NonNull TextView textLabel5,
            @NonNull TextView textLabel6,
            @NonNull TextView textLabel7,
            @NonNull TextView textLabel8,
            @NonNull TextView textLabel9
    ) {
        this.rootView = rootView;
        this.leftIcon = headerImage;
        this.contentLayout = container;
        this.headerRow = headerRow;
        this.badgeImage = iconBadge;
        this.trailingImage = trailingImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static SettingsPanelBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.header_image;
        // Lookups nest so each runs only after the previous one succeeded. The first null leaves
        // its id in id and skips every later search.
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
          id = ResourceIds.container;
          ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (container != null) {
            id = ResourceIds.header_row;
            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerRow != null) {
              id = ResourceIds.icon_badge;
              ImageView iconBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (iconBadge != null) {
                id = ResourceIds.trailing_image;
                ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (trailingImage != null) {
                  id = ResourceIds.row_one;
                  LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (rowOne != null) {
                    // This row is searched under cell_top, so a missing view here is reported by
                    // the name cell_top.
                    id = ResourceIds.cell_top;
                    RelativeLayout rowTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rowTwo != null) {
                      id = ResourceIds.row_three;
                      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                      if (rowThree != null) {
                        id = ResourceIds.row_four;
                        LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rowFour != null) {
                          id = ResourceIds.row_five;
                          LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                          if (rowFive != null) {
                            id = ResourceIds.row_six;
                            LinearLayout rowSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rowSix != null) {
                              // The footers follow row_six. An absent cell_extra4 is reported
                              // before cell_extra5 is even searched.
                              id = ResourceIds.cell_extra4;
                              RelativeLayout footerLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                              if (footerLeft != null) {
                                id = ResourceIds.cell_extra5;
                                RelativeLayout footerRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerRight != null) {
                                  id = ResourceIds.label_title;
                                  // Text labels come last, so any missing row or footer is
                                  // reported ahead of a missing label.
                                  TextView textLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (textLabel1 != null) {
                                    id = ResourceIds.label_subtitle;
                                    TextView textLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textLabel2 != null) {
                                      id = ResourceIds.label_value_1;
                                      TextView textLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (textLabel3 != null) {
                                        id = ResourceIds.label_value_2;
                                        TextView textLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textLabel4 != null) {
                                          id = ResourceIds.label_value_3;
                                          TextView textLabel5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (textLabel5 != null) {
                                            id = ResourceIds.label_value_4;
                                            TextView textLabel6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textLabel6 != null) {
                                              id = ResourceIds.label_value_5;
                                              TextView textLabel7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (textLabel7 != null) {
                                                id = ResourceIds.label_value_6;
                                                TextView textLabel8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textLabel8 != null) {
                                                  id = ResourceIds.label_value_7;
                                                  TextView textLabel9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                  // Passing this last check means all twenty-two
                                                  // children exist.
                                                  if (textLabel9 != null) {
                                                    // 所有控件都存在，构建绑定对象
                                                    return new SettingsPanelBinding((FrameLayout) rootView, headerImage, container, headerRow, iconBadge, trailingImage, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, footerLeft, footerRight, textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7, textLabel8, textLabel9);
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
          }
        }
        // Example: if row_four is absent, the chain stops there with id set to
        // ResourceIds.row_four, and the message names that resource.
        String resourcesMissing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesMissing));
    }

    /**
     * Returns the FrameLayout root, narrowing the View return type declared by ViewBinding.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
