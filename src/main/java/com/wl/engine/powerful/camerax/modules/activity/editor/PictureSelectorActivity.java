/*
 * Shows a three-column grid of media loaded by GalleryViewModel, lets the user pick between a
 * minimum and a maximum number of pictures, and on confirm passes the pick on. Depending on the
 * config's launch type, the pick goes to the edit, concat or logo-crop screen; with no config it
 * is returned as an activity result. initialView reads the config, builds the grid, then registers
 * the observer and requests loading, and the adapter is created on the first media list that
 * arrives. The selection is tracked twice: the adapter's own count drives the button label, while
 * selectedItems is filled through onItemSelected and is what dispatchSelection sends. The activity
 * is an EventBus subscriber from initialView until onDestroy, and it closes itself when a brand
 * logo is chosen.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding3;
import event.BrandLogoChosenEvent;
import event.PictureAddEvent;
import app.res.StringRes;
import app.viewmodel.GalleryViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.PictureAdapter;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.modules.activity.CropLogoActivity;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureSelectorActivity extends BaseVmActivity<RecyclerListBinding3, GalleryViewModel> implements OnItemClickListener, View.OnClickListener, PictureAdapter.PictureSelectListener {
    /**
     * Shared by the GridLayoutManager and the spacing decoration, so columns and offsets always
     * agree.
     */
    private final int spanCount = 3;
    private PictureAdapter adapter;
    /**
     * Both limits default to 1 and are clamped to at least 1 in initialView, whatever the config
     * holds.
     */
    private int maxSelectCount = 1;
    private int minSelectCount = 1;
    private int chooseType;

    /**
     * Holds PictureFileItem objects in the order they were picked. It stays an ArrayList for the
     * activity's lifetime, which the ArrayList cast in dispatchSelection relies on.
     */
    private List selectedItems = new ArrayList<>();
    private PictureSelectorConfig config;

    /**
     * The config is optional. Without the extra, the screen runs in single-pick mode and
     * dispatchSelection takes the result path instead of launching another screen.
     */
    public static void start(Context context, PictureSelectorConfig config) {
        Intent intent = new Intent(context, PictureSelectorActivity.class);
        if (config != null) {
            intent.putExtra("config_picture_selector", config);
        }
        context.startActivity(intent);
    }

    @Override
    protected RecyclerListBinding3 getViewBing() {
        return RecyclerListBinding3.inflate(getLayoutInflater());
    }

    @Override
    protected Class<GalleryViewModel> getViewModelClass() {
        return GalleryViewModel.class;
    }

    @Override
    protected void initialView() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addAllClickListener(this, binding.iconImage, binding.actionButton);
        if (getIntent() != null && getIntent().getSerializableExtra("config_picture_selector") != null) {
            config = (PictureSelectorConfig)
                    getIntent().getSerializableExtra("config_picture_selector");
            maxSelectCount = config.getMaxSelectCount();
            minSelectCount = config.getMinSelectCount();
            chooseType = config.getChooseType();
        } else {
            maxSelectCount = 1;
            minSelectCount = 1;
            chooseType = 4001;
        }
        // A config value of 0 or below becomes 1. For example, min 0 turns into 1, so the concat
        // path still needs at least one picked item.
        maxSelectCount = Math.max(maxSelectCount, 1);
        minSelectCount = Math.max(minSelectCount, 1);


        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // The same 3.5dp value is used for the horizontal gaps between columns and for the gap
        // under each row.
        int spacing = DensityUtil.dipToPx(getContext(), 3.5f);
        GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount, spacing, spacing);
        binding.recyclerView.addItemDecoration(decoration);

        // Runs before any adapter exists, so the button first shows a selected count of 0.
        updateCounter();
        // The observer is registered before loadMedia is called, and it dismisses the loading
        // indicator shown by loadData.
        observeViewModel();
        loadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.iconImage) {
            onBackPressed();
        } else if (v == binding.actionButton) {
            dispatchSelection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleChooseBrandLogo(BrandLogoChosenEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlePictureAdd(PictureAddEvent event) {
        if (adapter != null) {
            PictureFileItem fileItem = new PictureFileItem();
            fileItem.setSelect(false);
            throw new NullPointerException();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelect(position);
    }

    @Override
    public void onLimitReached(int maxSelectCount) {
        Toaster.showShort(getString(StringRes.max_select_toast, maxSelectCount));
    }

    /**
     * Keeps selectedItems in step with the item's new isSelect state. In single mode the list is
     * cleared first, so it never holds more than one item.
     */
    @Override
    public void onItemSelected(PictureFileItem pictureItem) {
        if (selectedItems != null) {
            if (maxSelectCount == 1) {
                selectedItems.clear();

                if (pictureItem.isSelect()) {
                    selectedItems.add(pictureItem);
                }
                updateCounter();
                return;
            }
            // In multi mode a deselected item is removed and a selected one is appended, which
            // keeps the order in which items were picked.
            if (!pictureItem.isSelect()) {
                selectedItems.remove(pictureItem);
            } else {
                selectedItems.add(pictureItem);
            }
        }
        updateCounter();
    }

    /**
     * Does nothing on an empty selection. Only the 9002 path checks minSelectCount; every other
     * path uses just the first picked item.
     */
    private void dispatchSelection() {
        if (selectedItems == null || selectedItems.isEmpty()) return;
        if (config == null) {
            // no config: hand the picked picture back to the caller
            Intent intent = new Intent();
            // With no config, maxSelectCount is 1, so the list holds exactly one item here.
            intent.putExtra("pic_item", (Serializable) selectedItems.get(0));
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        switch (config.getLaunchType()) {
            case 9001:
                PictureEditActivity.launch(getContext(), (PictureFileItem) selectedItems.get(0));
                break;
            case 9002:
                if (selectedItems.size() < minSelectCount) {
                    Toaster.showShort(getString(StringRes.min_select_toast, minSelectCount));
                    return;
                }
                // The cast holds because selectedItems is created as an ArrayList and never
                // reassigned.
                PictureConcatActivity.launch(getContext(), (ArrayList<PictureFileItem>) selectedItems);
                break;
            case 9003:
                String path3 = ((PictureFileItem) selectedItems.get(0)).getAbsolutePath();
                CropLogoActivity.startForLogo(getContext(), path3);
                break;
            case 9004:
                String path = ((PictureFileItem) selectedItems.get(0)).getAbsolutePath();
                CropLogoActivity.startForBrandLogo(getContext(), path);
                break;
            // An unknown launch type does nothing, and the selector stays open.
            default:
                break;
        }
    }

    private void loadData() {
        showLoading();
        viewModel.loadMedia(chooseType);
    }

    /**
     * Example: with max 9, min 2 and 3 picked, the hint gets (9, 2) and the button gets (3, 9).
     */
    private void updateCounter() {
        if (maxSelectCount == 1) {
            binding.emptyText.setText(getString(StringRes.single_select_hint, maxSelectCount));
            binding.actionButton.setText(getString(StringRes.single_select_confirm, getSelectedCount(), maxSelectCount));
        } else if (maxSelectCount > 1) {
            binding.emptyText.setText(getString(StringRes.multi_select_hint, maxSelectCount, minSelectCount));
            binding.actionButton.setText(getString(StringRes.multi_select_confirm, getSelectedCount(), maxSelectCount));
        }
    }

    /**
     * Returns 0 until the first media list has created the adapter.
     */
    private int getSelectedCount() {
        if (adapter != null) {
            return adapter.getSelectedCount();
        }
        return 0;
    }

    private void observeViewModel() {
        // The adapter is created only once. Later lists replace its data through setNewData, so
        // the listeners set here stay attached.
        viewModel.getMediaList().observe(this, list -> {
            dismissLoading();
            if (adapter == null) {
                adapter = new PictureAdapter(maxSelectCount, this);
                adapter.setOnItemClickListener(this);
                binding.recyclerView.setAdapter(adapter);
            }
            adapter.setNewData(list);
        });
    }

    /**
     * Splits each gap between columns into two halves so that the outer edges of the grid get no
     * horizontal offset.
     */
    private final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;
        private int bottomSpacing;

        public GridSpacingDecoration(int spanCount, int spacing, int bottomSpacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null) {
                int position = parent.getChildAdapterPosition(view);
                if (spanCount > 1) {
                    // horizontal spacing depends on the column
                    switch ((position + 1) % spanCount) {
                        case 0:
                            outRect.left = spacing / 2;
                            break;
                        case 1:
                            outRect.right = spacing / 2;
                            break;
                        default:
                            outRect.left = spacing / 2;
                            outRect.right = spacing / 2;
                            break;
                    }
                }
                //bottom margin
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
