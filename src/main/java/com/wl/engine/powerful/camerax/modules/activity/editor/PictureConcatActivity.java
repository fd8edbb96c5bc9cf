/*
 * Shows the chosen pictures in a square collage, lets the user switch collage layouts, and saves
 * the result to the gallery. The picture list arrives as a serializable intent extra. After the
 * collage view is resized, run picks a default layout from the picture count and enables only the
 * panels that fit that count. Panel clicks and saving go through ensureVip, which opens the VIP
 * screen instead when the level isn't 1. The activity registers with EventBus in initialView and
 * unregisters in onDestroy, only to consume a sticky picture event.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.ConcatLayoutBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.MediaSaveUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import event.PictureSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureConcatActivity extends BaseActivity<ConcatLayoutBinding> implements Runnable,View.OnClickListener{

    /**
     * These are positions in tabViews, not panel numbers. tabViews holds the first, second,
     * fourth, fifth and third panels in that order, so fourthPanel is TAB_THIRD and thirdPanel is
     * TAB_FIFTH.
     */
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    private static final int TAB_THIRD = 2;
    private static final int TAB_FOURTH = 3;
    private static final int TAB_FIFTH = 4;

    /**
     * Raw list handed straight to setCollageLayout. It stays empty when no extra is given, which
     * makes run do nothing.
     */
    private ArrayList selectedPictures = new ArrayList<>();

    /**
     * Internal mode tags for updateLayoutForCount, separate from the collage layout codes.
     */
    private static final int FLAG_2PIC = 7001;
    private static final int FLAG_3PIC = 7002;

    private List<ViewGroup> tabViews = new ArrayList<>();

    /**
     * Default layout codes for the two- and three-picture modes; they equal the codes that
     * firstPanel and secondPanel send.
     */
    private final int firstTabCode = 5201;
    private final int secondTabCode = 5203;

    @Override
    protected ConcatLayoutBinding getViewBing() {
        return ConcatLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Being sticky, it receives a picture event posted before this screen registered. The event's
     * content is ignored; it is only removed so later registrations don't receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handlePictureSelected(PictureSelectedEvent pictureSelectedEvent) {
        EventBus.getDefault().removeStickyEvent(pictureSelectedEvent);

    }

    @Override
    protected void initialView() {
        // Guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        if (getIntent() != null && getIntent().getSerializableExtra("pic_items") != null){
            selectedPictures = (ArrayList) getIntent().getSerializableExtra("pic_items");
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        // Square collage box: screen width less 32dp, used for both width and height.
        int itemWidth = screenWidth - DensityUtil.dpToPxByXdpi(getContext(), 32);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.concatImageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        binding.concatImageView.setLayoutParams(layoutParams);

        // Queues run on the view's message queue, so it executes after the new layout params are
        // applied and the collage is built at its final size.
        binding.concatImageView.post(this);

        binding.firstImage.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.firstPanel.setOnClickListener(this);
        binding.secondPanel.setOnClickListener(this);
        binding.fourthPanel.setOnClickListener(this);
        binding.fifthPanel.setOnClickListener(this);
        binding.thirdPanel.setOnClickListener(this);

        tabViews.add(binding.firstPanel);
        tabViews.add(binding.secondPanel);
        tabViews.add(binding.fourthPanel);
        tabViews.add(binding.fifthPanel);
        tabViews.add(binding.thirdPanel);

    }

    @Override
    public void onClick(View v) {
        if (v == null) return;

        // Each panel checks VIP, highlights its tabViews position, and asks the collage view for
        // its layout code; the code and the tab index differ by panel.
        if (v == binding.fourthPanel) {
            if (ensureVip()) {
                highlightTab(TAB_THIRD);
                binding.concatImageView.setCollageLayout(5202, selectedPictures);
            }
        } else
            if (v == binding.fifthPanel) {
            if (ensureVip()) {
                highlightTab(TAB_FOURTH);
                binding.concatImageView.setCollageLayout(5204, selectedPictures);
            }
        } else if (v == binding.firstPanel) {
            if (ensureVip()) {
                highlightTab(TAB_FIRST);
                binding.concatImageView.setCollageLayout(5201, selectedPictures);
            }
        } else if (v == binding.secondPanel) {
            if (ensureVip()) {
                highlightTab(TAB_SECOND);
                binding.concatImageView.setCollageLayout(5203, selectedPictures);
            }
        } else if (v == binding.thirdPanel) {
            if (ensureVip()) {
                highlightTab(TAB_FIFTH);
                binding.concatImageView.setCollageLayout(5205, selectedPictures);
            }
        } else if (v == binding.firstImage) {
            onBackPressed();
        } else if (v == binding.actionButton) {
            if (ensureVip()) {
                saveToGallery();
            }
        }
    }

    /**
     * Selects every child of the container at index and clears all others. Disabled children stay
     * unselected, so panels turned off for this picture count never look chosen.
     */
    private void highlightTab(int index) {
        if (tabViews == null || tabViews.isEmpty()) return;
        for (int i = 0; i < tabViews.size(); i++) {
            ViewGroup container = tabViews.get(i);
            for (int j = 0; j < container.getChildCount(); j++) {
                View child = container.getChildAt(j);
                if (child != null) {
                    child.setSelected(index == i && child.isEnabled());
                }
            }
        }
    }

    /**
     * Removes the gray tint from icons of panels that are usable.
     */
    private void resetIconTint(ImageView... imageViews) {
        if (imageViews == null || imageViews.length <= 0) return;
        for (ImageView view : imageViews) {
            if (null != view) {
                view.setColorFilter(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Grays the icons of panels disabled for the current picture count.
     */
    private void applyIconTint(ImageView... imageViews) {
        if (imageViews == null || imageViews.length <= 0) return;
        for (ImageView view : imageViews) {
            if (null != view) {
                view.setColorFilter(Color.parseColor("#FF808691"));
            }
        }
    }

    /**
     * Renders the collage view to a bitmap and stores it in the album. On success it returns to
     * the main screen at index 0 and closes; on failure it shows a toast and stays.
     */
    private void saveToGallery() {
        Bitmap bitmap = UIUtils.convertViewToBitmap(binding.concatImageView);
        boolean saved = MediaSaveUtils.saveBitmapToAlbum(getContext(), bitmap);
        if (saved) {
            Toaster.showShort("保存成功，请您到 相册/图库 中查看");
            MainActivity.launchWithIndex(getContext(), 0);
            finish();
        } else {
            Toaster.showShort(getString(StringRes.copy_save_picture_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void run() {
        // Exactly two pictures select the two-picture mode. Any other non-empty count, including
        // one or four, uses the three-picture mode.
        if (selectedPictures != null && selectedPictures.size() > 0) {
            int layoutMode = (selectedPictures.size() == 2) ? FLAG_2PIC : FLAG_3PIC;
            updateLayoutForCount(layoutMode);
        }
    }

    /**
     * Two-picture mode enables firstPanel and fourthPanel with their icons and disables and grays
     * the other three; three-picture mode enables secondPanel, fifthPanel and thirdPanel instead.
     * Each panel is paired with a differently numbered image, such as fourthPanel with fifthImage.
     */
    private void updateLayoutForCount(int mode) {
        if (mode == FLAG_2PIC) {
            binding.concatImageView.setCollageLayout(firstTabCode, selectedPictures);
            highlightTab(TAB_FIRST);
            binding.fourthPanel.setEnabled(true);
            binding.fifthImage.setEnabled(true);

            binding.firstPanel.setEnabled(true);
            binding.secondImage.setEnabled(true);

            binding.secondPanel.setEnabled(false);
            binding.thirdImage.setEnabled(false);

            binding.fifthPanel.setEnabled(false);
            binding.sixthImage.setEnabled(false);

            binding.thirdPanel.setEnabled(false);
            binding.fourthImage.setEnabled(false);

            applyIconTint(binding.thirdImage, binding.sixthImage,binding.fourthImage);
            resetIconTint(binding.secondImage,binding.fifthImage);

        } else if (mode == FLAG_3PIC) {
            binding.concatImageView.setCollageLayout(secondTabCode, selectedPictures);
            highlightTab(TAB_SECOND);
            binding.fourthPanel.setEnabled(false);
            binding.fifthImage.setEnabled(false);

            binding.firstPanel.setEnabled(false);
            binding.secondImage.setEnabled(false);

            binding.secondPanel.setEnabled(true);
            binding.thirdImage.setEnabled(true);

            binding.fifthPanel.setEnabled(true);
            binding.sixthImage.setEnabled(true);

            binding.thirdPanel.setEnabled(true);
            binding.fourthImage.setEnabled(true);

            resetIconTint(binding.thirdImage, binding.sixthImage,binding.fourthImage);
            applyIconTint(binding.secondImage,binding.fifthImage);
        }
    }

    /**
     * A null list omits the extra, leaving the activity with an empty list and no collage.
     */
    public static void launch(Context context, ArrayList imageItems) {
        Intent intent = new Intent(context, PictureConcatActivity.class);
        if (imageItems != null) {
            intent.putExtra("pic_items", imageItems);
        }
        context.startActivity(intent);
    }

    /**
     * Only VIP level 1 passes. Any other level opens the VIP center and returns false, so the
     * caller skips its action.
     */
    private boolean ensureVip() {
        if (AppStatus.getVipLevel() != 1) {
            VipCenterActivity.start(getContext());
            return false;
        }
        return true;
    }
}
