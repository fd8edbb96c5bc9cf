/*
 * Holds references to every view of a result panel whose root is a FrameLayout. That covers three
 * images, a ConstraintLayout card, an info row, four dividers, eight RelativeLayout cells, nine
 * text labels and a footer divider. Instances come only from bind applied to an already inflated
 * tree, since the constructor is private. bind resolves the twenty-seven children in a fixed
 * order, hands them to the constructor, and throws with the resource name of the first id it
 * cannot find.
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

public final class ResultPanelBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to FrameLayout only once all
     * twenty-seven children are found.
     */
    private final FrameLayout rootView;
    /**
     * Assigned from the view found under header_image; the field name and the lookup id differ.
     */
    public final ImageView imageLeft;
    /**
     * Found under the container id and cast to ConstraintLayout. CropBinding resolves the same id
     * as a RelativeLayout in its own layout, so each binding's cast must match its layout.
     */
    public final ConstraintLayout cardContainer;
    /**
     * A LinearLayout found under info_row. SettingsPanelBinding resolves header_row at the
     * matching point in its chain.
     */
    public final LinearLayout infoRow;
    /**
     * Found under icon_badge, the same id SettingsPanelBinding stores as badgeImage.
     */
    public final ImageView iconBadge;
    /**
     * The four dividers and footerDivider are typed as plain View, so any widget class under those
     * ids is accepted.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * Found under trailing_image, which is looked up after the four dividers and before the cells.
     */
    public final ImageView trailingImage;

    /**
     * Eight cells resolved from cell_top through cell_extra5. SettingsPanelBinding also looks up
     * cell_top, cell_extra4 and cell_extra5, storing them under row and footer names.
     */
    public final RelativeLayout cellTop;
    public final RelativeLayout cellMiddle;
    public final RelativeLayout cellBottom;
    public final RelativeLayout cellExtra1;
    public final RelativeLayout cellExtra2;
    public final RelativeLayout cellExtra3;
    public final RelativeLayout cellExtra4;
    public final RelativeLayout cellExtra5;

    /**
     * Nine labels resolved from label_title, label_subtitle and then label_value_1 through
     * label_value_7, in that order.
     */
    public final TextView labelTitle;
    public final TextView labelSubtitle;
    public final TextView labelValue1;
    public final TextView labelValue2;
    public final TextView labelValue3;
    public final TextView labelValue4;
    public final TextView labelValue5;
    public final TextView labelValue6;
    public final TextView labelValue7;
    /**
     * A plain View under footer_divider, resolved last of all the children.
     */
    public final View footerDivider;

    /**
     * Private and called only from bind. Several parameter names (headerImage, container,
     * dividerOne to dividerFour) differ from the fields they are stored in, so match arguments by
     * position when editing.
     */
    private ResultPanelBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView headerImage,
            @NonNull ConstraintLayout container,
            @NonNull LinearLayout infoRow,
            @NonNull ImageView iconBadge,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull View dividerFour,
            @NonNull ImageView trailingImage,
            @NonNull RelativeLayout cellTop,
            @NonNull RelativeLayout cellMiddle,
            @NonNull RelativeLayout cellBottom,
            @NonNull RelativeLayout cellExtra1,
            @NonNull RelativeLayout cellExtra2,
            @NonNull RelativeLayout cellExtra3,
            @NonNull RelativeLayout cellExtra4,
            @NonNull RelativeLayout cellExtra5,
            @NonNull TextView labelTitle,
            @NonNull TextView labelSubtitle,
            @NonNull TextView labelValue1,
            @NonNull TextView labelValue2,
            @NonNull TextView labelValue3,
            @NonNull TextView labelValue4,
            @NonNull TextView labelValue5,
            @NonNull TextView labelValue6,
            @NonNull TextView labelValue7,
            @NonNull View footerDivider
    ) {
        // Each field is assigned straight from a local that bind has already checked, so none is
        // null once construction finishes.
        this.rootView = rootView;
        this.imageLeft = headerImage;
        this.cardContainer = container;
        this.infoRow = infoRow;
        this.iconBadge = iconBadge;
        this.divider1 = dividerOne;
        this.divider2 = dividerTwo;
        this.divider3 = dividerThree;
        this.divider4 = dividerFour;
        this.trailingImage = trailingImage;
        this.cellTop = cellTop;
        this.cellMiddle = cellMiddle;
        this.cellBottom = cellBottom;
        this.cellExtra1 = cellExtra1;
        this.cellExtra2 = cellExtra2;
        this.cellExtra3 = cellExtra3;
        this.cellExtra4 = cellExtra4;
        this.cellExtra5 = cellExtra5;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelValue1 = labelValue1;
        this.labelValue2 = labelValue2;
        this.labelValue3 = labelValue3;
        this.labelValue4 = labelValue4;
        this.labelValue5 = labelValue5;
        this.labelValue6 = labelValue6;
        this.labelValue7 = labelValue7;
        this.footerDivider = footerDivider;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static ResultPanelBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.header_image;
        // Each lookup runs only if the one before it returned non-null. The first missing view
        // ends the search and leaves its id in id for the error message.
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
          id = ResourceIds.container;
          ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (container != null) {
            id = ResourceIds.info_row;
            LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoRow != null) {
              id = ResourceIds.icon_badge;
              ImageView iconBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (iconBadge != null) {
                id = ResourceIds.divider_1;
                // Divider lookups take the generic return of findChildViewById as View with no
                // cast, since any view satisfies the field type.
                View dividerOne = ViewBindings.findChildViewById(rootView, id);
                if (dividerOne != null) {
                  id = ResourceIds.divider_2;
                  View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                  if (dividerTwo != null) {
                    id = ResourceIds.divider_3;
                    View dividerThree = ViewBindings.findChildViewById(rootView, id);
                    if (dividerThree != null) {
                      id = ResourceIds.divider_4;
                      View dividerFour = ViewBindings.findChildViewById(rootView, id);
                      if (dividerFour != null) {
                        id = ResourceIds.trailing_image;
                        ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (trailingImage != null) {
                          id = ResourceIds.cell_top;
                          // Cells are checked top, middle, bottom, then extra1 to extra5. A
                          // missing cell_middle, for instance, is reported even if later cells are
                          // also absent.
                          RelativeLayout cellTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                          if (cellTop != null) {
                            id = ResourceIds.cell_middle;
                            RelativeLayout cellMiddle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (cellMiddle != null) {
                              id = ResourceIds.cell_bottom;
                              RelativeLayout cellBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                              if (cellBottom != null) {
                                id = ResourceIds.cell_extra1;
                                RelativeLayout cellExtra1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (cellExtra1 != null) {
                                  id = ResourceIds.cell_extra2;
                                  RelativeLayout cellExtra2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                  if (cellExtra2 != null) {
                                    id = ResourceIds.cell_extra3;
                                    RelativeLayout cellExtra3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (cellExtra3 != null) {
                                      id = ResourceIds.cell_extra4;
                                      RelativeLayout cellExtra4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                      if (cellExtra4 != null) {
                                        id = ResourceIds.cell_extra5;
                                        RelativeLayout cellExtra5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (cellExtra5 != null) {
                                          id = ResourceIds.label_title;
                                          // Labels follow the cells, so a tree missing both a cell
                                          // and a label reports the cell.
                                          TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (labelTitle != null) {
                                            id = ResourceIds.label_subtitle;
                                            TextView labelSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelSubtitle != null) {
                                              id = ResourceIds.label_value_1;
                                              // The value labels are checked in ascending number,
                                              // so the lowest-numbered missing value label is the
                                              // one reported.
                                              TextView labelValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (labelValue1 != null) {
                                                id = ResourceIds.label_value_2;
                                                TextView labelValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelValue2 != null) {
                                                  id = ResourceIds.label_value_3;
                                                  TextView labelValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (labelValue3 != null) {
                                                    id = ResourceIds.label_value_4;
                                                    TextView labelValue4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelValue4 != null) {
                                                      id = ResourceIds.label_value_5;
                                                      TextView labelValue5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (labelValue5 != null) {
                                                        id = ResourceIds.label_value_6;
                                                        TextView labelValue6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelValue6 != null) {
                                                          id = ResourceIds.label_value_7;
                                                          TextView labelValue7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                          if (labelValue7 != null) {
                                                            id = ResourceIds.footer_divider;
                                                            View footerDivider = (View) ViewBindings.findChildViewById(rootView, id);
                                                            // Last of the twenty-seven checks; passing it means
                                                            // every required view exists.
                                                            if (footerDivider != null) {
                                                              // 所有控件都存在，构建绑定对象
                                                              return new ResultPanelBinding((FrameLayout) rootView, headerImage, container, infoRow, iconBadge, dividerOne, dividerTwo, dividerThree, dividerFour, trailingImage, cellTop, cellMiddle, cellBottom, cellExtra1, cellExtra2, cellExtra3, cellExtra4, cellExtra5, labelTitle, labelSubtitle, labelValue1, labelValue2, labelValue3, labelValue4, labelValue5, labelValue6, labelValue7, footerDivider);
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
                }
              }
            }
          }
        }
        // Example: with every view present up to label_value_4 but that one absent, id equals
        // ResourceIds.label_value_4 here. getResourceName then supplies its resource name for the
        // NullPointerException message.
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
