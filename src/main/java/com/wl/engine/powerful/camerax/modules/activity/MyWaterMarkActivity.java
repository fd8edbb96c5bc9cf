/*
 * Lists the user's saved watermarks and lets them delete one after a confirmation dialog.
 * initialView sets up the list, starts observing the view model and asks it to load; the loaded
 * list replaces the adapter data. A delete tap stores the row position and opens the dialog;
 * confirming asks the view model to delete, and its result closes the dialog and on success
 * removes that row and posts RefreshWaterMarkListEvent. Cancelling resets the stored position to
 * -1.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerImageBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.wl.engine.powerful.camerax.adapter.MyWaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

import app.dialog.WatermarkLayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.viewmodel.WatermarkViewModel;

import event.RefreshWaterMarkListEvent;

public class MyWaterMarkActivity extends BaseVmActivity<RecyclerImageBinding, WatermarkViewModel> implements MyWaterMarkAdapter.WaterMarkListener, WatermarkLayer.WatermarkListener{
    private MyWaterMarkAdapter adapter;
    private WatermarkLayer waterMarkDialog;
    /**
     * Row chosen for deletion, held between onDeleteClick and the save result; -1 after a cancel,
     * which the bounds check rejects.
     */
    private int selectedPosition;

    private void loadWaterMarks() {
        viewModel.loadWatermarks();
    }

    private void observeViewModel() {
        viewModel.getWatermarkList().observe(this, new Observer<List<LocalWaterMark>>() {
            @Override
            public void onChanged(List<LocalWaterMark> list) {
                if (adapter != null) {
                    adapter.setNewData(list);
                }
            }
        });
        viewModel.getSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // The dialog is closed whatever the result, so a failed delete does not leave it
                // open.
                if (waterMarkDialog != null && waterMarkDialog.isShown()) {
                    waterMarkDialog.dismiss();
                }
                if (success) {
                    if (adapter != null && !adapter.getData().isEmpty()) {
                        // Removes the row locally instead of reloading, and only when the stored
                        // position is still in range, so a stale or reset position removes
                        // nothing.
                        if (selectedPosition >= 0 && selectedPosition < adapter.getData().size()){
                            adapter.getData().remove(selectedPosition);
                            adapter.notifyItemRemoved(selectedPosition);
                            EventBus.getDefault().post(new RefreshWaterMarkListEvent(false));
                        }
                    }
                }
            }
        });
    }

    private void showEditDialog(LocalWaterMark item) {
        if (waterMarkDialog == null) {
            // One dialog is created lazily and reused for every delete; each use only swaps in the
            // new item.
            waterMarkDialog = new WatermarkLayer(getContext(), this);
        }
        waterMarkDialog.setWatermark(item);
    }

    @Override
    protected RecyclerImageBinding getViewBing() {
        return RecyclerImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusbar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(false).init();
    }

    @Override
    public void onEditClick(int position) {
    }

    @Override
    public void onDeleteClick(int position) {
        // The position must be stored before the dialog opens, because the save-result observer
        // reads it after the user confirms.
        selectedPosition = position;
        showEditDialog(adapter.getItem(position));
    }

    @Override
    protected Class getViewModelClass() {
        return WatermarkViewModel.class;
    }

    @Override
    public void onCancel() {
        selectedPosition = -1;
        if (waterMarkDialog != null) {
            waterMarkDialog.dismiss();
        }
    }

    @Override
    public void onConfirm(LocalWaterMark waterMark) {
        viewModel.deleteWatermark(waterMark);
    }

    private class WaterMarkItemDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                int postion = parent.getChildAdapterPosition(view);
                // Offsets by position: the first row gets 14.5dp on top, the last gets 10dp on top
                // and 14.5dp below, others 10dp on top. A single-row list takes only the first
                // branch, so it gets no bottom margin.
                if (postion == 0) {
                    outRect.top = DensityUtil.dipToPx(parent.getContext(), 14.5f);
                }else if (postion == itemCount - 1) {
                    outRect.top = DensityUtil.dipToPx(parent.getContext(), 10);
                    outRect.bottom = DensityUtil.dipToPx(parent.getContext(), 14.5f);
                } else {
                    outRect.top = DensityUtil.dipToPx(parent.getContext(), 10);
                }
            }
        }
    }

    @Override
    protected void initialView() {
        adapter = new MyWaterMarkAdapter(this);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The check stops a second decoration being added if this runs again, which would double
        // every gap.
        if (binding.itemList.getItemDecorationCount() <= 0) {
            binding.itemList.addItemDecoration(new WaterMarkItemDecoration());
        }

        binding.itemList.setAdapter(adapter);
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Observers are attached before loading so the first list result is received.
        observeViewModel();
        loadWaterMarks();

    }

}
