/*
 * Builds a photo collage inside a LinearLayout by creating an ImageView child for each picture,
 * with a layout chosen by a numeric type code. setCollageLayout stores the type and the picture
 * list, then rebuildLayout clears the old children and calls one layout method for that type. Each
 * layout method reads a fixed number of pictures from the front of the list.
 * getConcatMeasuredWidth and getConcatMesuredHeight size each image from the type and from this
 * view's current width and height. Glide loads each image into its view.
 */
package com.wl.engine.powerful.camerax.view.concat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图拼接，利用线性布局进行拼接的ImageView
 */
public class ConcatImageView extends LinearLayout {
    /**
     * Raw list whose items are cast to PictureFileItem; the layout methods read indexes 0 to 2, so
     * a list shorter than the chosen layout needs throws IndexOutOfBoundsException from get.
     */
    private List pictures = new ArrayList();
    /**
     * Type code read by rebuildLayout and the size getters; only 5201 to 5205 produce children,
     * and any other value leaves the view empty.
     */
    private int concatType;
    private final int defaultValue = -1;

    public ConcatImageView(Context context) {
        this(context, null);
    }

    public ConcatImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加子View
     *
     * @param views 要添加的子View
     */
    private void addChildViews(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * 创建指定宽度的ImageView
     *
     * @param item 需要展示的图片信息
     *
     * @return 返回创建好的ImageView
     */
    private View createHalfImageView(PictureFileItem item) {
        ImageView imageView = new ImageView(getContext());
        // Half of the current width, used for both sides, so the image is square; a 1080 px wide
        // view gives 540 x 540.
        int width = (int) (getWidth() * 1.0f / 2);
        LayoutParams layoutParams = new LayoutParams(width, width);
        imageView.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.getAbsolutePath()).centerCrop().into(imageView);

        return imageView;
    }

    private LinearLayout createHalfLayout() {
        LinearLayout half_layout = new LinearLayout(getContext());
        half_layout.setOrientation(VERTICAL);
        int width = (int) (getWidth() * 1.0f / 2);
        // A height of -1 is MATCH_PARENT, so the column is half as wide as this view and as tall
        // as it.
        LayoutParams layoutParams = new LayoutParams(width, -1);
        half_layout.setLayoutParams(layoutParams);
        return half_layout;
    }

    /**
     * Returns a pixel width, or -1 (MATCH_PARENT) for the vertical types; for example, at 1080 px,
     * 5203 gives 360 and 5201 or 5205 give 540. An unknown type gives 0.
     */
    private int getConcatMeasuredWidth() {
        switch (concatType) {
            case 5201:
            case 5205:
                return (int) (getWidth() * 1.0F / 2);
            case 5203:
                return (int) (getWidth() * 1.0F / 3);
            case 5202:
            case 5204:
                return -1;
            default:
                return 0;
        }
    }

    /**
     * The mirror of the width rule: horizontal types fill the height with -1, while vertical types
     * split it, so a 1920 px tall view gives 960 for 5202 and 640 for 5204.
     */
    private int getConcatMesuredHeight() {
        switch (concatType) {
            case 5201:
                return -1;
            case 5205:
                return -1;
            case 5203:
                return -1;
            case 5202:
                return (int) (getHeight() * 1.0F / 2);
            case 5204:
                return (int) (getHeight() * 1.0F / 3);
            default:
                return 0;
        }

    }

    /**
     * The concatType argument is not read; the size comes from the field, so setCollageLayout must
     * have set it first.
     */
    public View createSizedImageView(int concatType, PictureFileItem item) {
        ImageView imageView = new ImageView(getContext());
        int width = getConcatMeasuredWidth();
        int height = getConcatMesuredHeight();
        LayoutParams layoutParams = new LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);
        // centerCrop scales the picture to fill the fixed box and trims the overflow; the load is
        // asynchronous, so the view can be empty at first.
        Glide.with(getContext()).load((item.getAbsolutePath())).centerCrop().into(imageView);
        return imageView;
    }

    /**
     * 获取当前imageView的拼接类型
     *
     * @return 返回当前拼接的类型
     */
    private int getConcatType() {
        return concatType;
    }

    private void layoutOneAndTwo() {
        // Needs three pictures: item 0 fills the left half at full height, and items 1 and 2 are
        // stacked as squares in a vertical column on the right.
        View view = createSizedImageView(getConcatType(), (PictureFileItem) pictures.get(0));
        LinearLayout halfLayout = createHalfLayout();
        setOrientation(HORIZONTAL);
        addChildViews(view, halfLayout);
        View view2 = createHalfImageView((PictureFileItem) pictures.get(1));
        View view3 = createHalfImageView((PictureFileItem) pictures.get(2));
        halfLayout.addView(view2);
        halfLayout.addView(view3);
    }

    private void layoutThreeHorizontal() {
        setOrientation(HORIZONTAL);
        // Each of the three views is a third of the width and the full height, so 1080 px gives
        // three columns of 360 px.
        View sizedImageView = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(0));
        View sizedImageView2 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(1));
        View sizedImageView3 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(2));
        addChildViews(sizedImageView, sizedImageView2, sizedImageView3);
    }

    private void layoutThreeVertical() {
        setOrientation(VERTICAL);
        View sizedImageView = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(0));
        View sizedImageView2 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(1));
        View sizedImageView3 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(2));
        addChildViews(sizedImageView, sizedImageView2, sizedImageView3);
    }

    private void layoutTwoHorizontal() {
        View sizedImageView = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(0));
        View sizedImageView2 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(1));
        setOrientation(HORIZONTAL);
        addChildViews(sizedImageView, sizedImageView2);
    }

    private void layoutTwoVertical() {
        View sizedImageView = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(0));
        View sizedImageView2 = createSizedImageView(getConcatType(),
                (PictureFileItem) pictures.get(1));
        setOrientation(VERTICAL);
        addChildViews(sizedImageView, sizedImageView2);
    }

    /**
     * 清除子View，并按拼接类型重新布局
     */
    private void rebuildLayout() {
        // Old children are dropped first, so calling setCollageLayout again replaces the layout
        // instead of adding to it.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // Sizes were read from getWidth and getHeight while building, so the children keep the
        // size this view had when setCollageLayout ran.
        switch (concatType) {
            case 5201: // 两图横向拼接
                layoutTwoHorizontal();
                return;

            case 5202: // 两图纵向拼接
                layoutTwoVertical();
                return;

            case 5203: // 三图横向拼接
                layoutThreeHorizontal();
                return;

            case 5204: // 三图纵向拼接
                layoutThreeVertical();
                return;

            case 5205: // 左侧一张大图，右侧两张小图
                layoutOneAndTwo();
                return;

            default:
                return;
        }
    }

    /**
     * Single public entry point; the type must be set before rebuildLayout because
     * createSizedImageView reads the field and not its argument.
     */
    public void setCollageLayout(int concatType, List pictures) {
        this.concatType = concatType;
        this.pictures = pictures;
        rebuildLayout();
    }
}
