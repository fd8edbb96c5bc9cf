/*
 * Displays a picture taken from the launching intent, with a two-column grid of at most
 * MAX_STICKERS stickers chosen by watermark id. From there the user can save a sticker as a local
 * watermark or send the picture as feedback. parseIntentExtras puts up to six ids from the passed
 * details into selectedWids, and when the view model publishes the full sticker list only stickers
 * with those ids are shown. The refresh button swaps the shown set for a random one and rewrites
 * selectedWids to match. Tapping a sticker opens a dialog whose confirm saves it and closes the
 * activity, while the feedback button confirms, compresses the picture and submits it.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;

import res.IdRes;
import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DetailScrollBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.StickerWaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

import app.dialog.ConfirmLayer;
import app.dialog.ConfirmLayerUtils;
import app.dialog.StickerDialog;
import dialog.StickerDialogUtils;

import event.RefreshWaterMarkListEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.Layer;

import app.viewmodel.WatermarkViewModel2;

import decoration.GridSpaceDecoration;

public class AiResultActivity extends BaseVmActivity<DetailScrollBinding, WatermarkViewModel2> implements View.OnClickListener {

    /**
     * The full sticker list from the view model, kept for random refresh. It is null until the
     * first observer callback.
     */
    private List stickers;
    private ConfirmLayer confirmDialog;
    private StickerDialog stickerDialog;
    private StickerWaterMarkAdapter adapter;
    private String picPath;
    // 弹窗当前对应的贴纸
    private Sticker selectedSticker;

    /**
     * Compared against getSource() of each detail; SOURCE_DEFAULT is used when the intent has no
     * "source" extra.
     */
    private final int SOURCE_DEFAULT = 1;
    private final int SOURCE_ALTERNATE = 2;
    private final int MAX_STICKERS = 6;
    /**
     * Ids of the stickers currently chosen for display. parseIntentExtras fills it, the observer
     * filters by it, and refreshRandomStickers replaces it.
     */
    private Set selectedWids;

    // 工具方法：显示贴纸列表
    private void showStickers(List list) {

        // The adapter, item decoration and layout manager are set up only once, so spacing
        // decorations do not pile up; later calls only replace the data.
        if (null == adapter) {

            adapter = new StickerWaterMarkAdapter();

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped position as selected so it stays highlighted while the
                    // dialog is open; dismissing the dialog clears the mark.
                    Sticker sticker = AiResultActivity.this.adapter.getItem(position);
                    if (sticker != null) {
                        AiResultActivity.this.adapter.setSelectedPosition(position);
                        showStickerDialog(sticker);
                    }
                }
            });

            binding.rvStickers.setAdapter(adapter);
            binding.rvStickers.addItemDecoration(new GridSpaceDecoration(2, DensityUtil.dipToPx(getContext(), 12f), false));
            binding.rvStickers.setLayoutManager(new GridLayoutManager(getContext(), 2));

        }

        adapter.setNewData(list);
    }

    private void refreshRandomStickers() {

        // Does nothing until the observer has delivered a non-empty list. With six or fewer
        // stickers, all are shown in list order.
        if (null == stickers || stickers.isEmpty())
            return;

        List newWatermarkList = new ArrayList();
        if (stickers.size() <= MAX_STICKERS) {
            newWatermarkList.addAll(stickers);
        } else {
            // 贴纸多于 MAX_STICKERS 个时，随机挑选未展示过的贴纸
            Random random = new Random();
            // sId holds the ids already picked in this refresh to prevent duplicates. allWids
            // counts the distinct non-null ids, so the target never exceeds what exists, and
            // unseenWids holds the ids not currently shown.
            Set sId = new HashSet();
            Set allWids = new HashSet();
            Set unseenWids = new HashSet();
            for (Sticker s : (List<Sticker>) stickers) {
                if (s != null) {
                    allWids.add(s.getWid());
                    if (selectedWids == null || !selectedWids.contains(s.getWid()))
                        unseenWids.add(s.getWid());
                }
            }
            // Stickers on screen are avoided only when at least MAX_STICKERS others exist;
            // otherwise shown ones may be picked again so the loop can finish.
            boolean avoidShown = unseenWids.size() >= MAX_STICKERS;
            // Example: with 10 stickers of distinct ids and 6 shown, 4 are unseen, so avoidShown
            // is false and the target of 6 may include shown ones. With 14 stickers, 8 are unseen,
            // so all six picks come from unseen ids.
            int target = Math.min(MAX_STICKERS, allWids.size());
            // Random draws with rejection. Each pass picks any index and skips null entries,
            // duplicates and, when avoiding is on, shown ids, until target distinct ids are
            // collected.
            while (newWatermarkList.size() < target) {
                // 随机索引
                int randomIndex = random.nextInt(stickers.size());
                Sticker watermark = (Sticker) stickers.get(randomIndex);
                if (watermark != null) {
                    // 判断新随机生成的贴纸是否在当前展示的贴纸集合中
                    if (avoidShown && selectedWids != null && !selectedWids.isEmpty() && selectedWids.contains(watermark.getWid()))
                        continue;

                    // 判断新随机生成的贴纸是否在已经在随机生成的集合中
                    if (!sId.isEmpty() && sId.contains(watermark.getWid()))
                        continue;

                    newWatermarkList.add(watermark);
                    // 记录新随机生成的贴纸，如果将来再随机生成到该贴纸，则重跳过之
                    sId.add(watermark.getWid());
                }
            }
        }

        // selectedWids is rewritten with the new picks, so the next refresh avoids exactly the
        // stickers now on screen.
        if (null != selectedWids && !selectedWids.isEmpty()) {
            selectedWids.clear();
        }

        for (Sticker s : (List<Sticker>) newWatermarkList) {
            selectedWids.add(s.getWid());
        }


        // adapter already exists here, because stickers is non-empty only after the observer has
        // called showStickers.
        adapter.setNewData(newWatermarkList);
    }

    // 工具方法：加载贴纸数据
    private void loadStickers() {
        viewModel.loadStickers();
    }

    /**
     * Loads the picture with Glide, then chooses ids in two passes. For example, 4 details of the
     * requested source and 5 of others give those 4 plus the first 2 others. Duplicate wids
     * collapse in the set, so that pass adds fewer.
     */
    private void parseIntentExtras() {

        ArrayList<WaterMarkDetailResult> details = null;
        if (getIntent() != null) {
            details = (ArrayList<WaterMarkDetailResult>) getIntent().getSerializableExtra("details");
        }

        int source = SOURCE_DEFAULT;
        if (getIntent() != null) {
            source = getIntent().getIntExtra("source", SOURCE_DEFAULT);
        }

        if (getIntent() != null) {
            picPath = getIntent().getStringExtra("pic_path");
        }

        if (picPath != null) {
            Glide.with(getContext()).load(picPath).into(binding.ivPic);
        }

        selectedWids = new HashSet();

        // The loop reads details.size(), so the activity must be started with a "details" list, as
        // start does.
        for (int i = 0; i < details.size(); i++) {

            if (selectedWids.size() == MAX_STICKERS)
                break;

            if (details.get(i).getSource() == source)
                selectedWids.add(details.get(i).getWid());
        }

        int i = 0;
        // Second pass fills the remaining slots from other sources in list order, stopping when
        // the details run out.
        while (MAX_STICKERS - selectedWids.size() > 0 && i < details.size()) {
            if (details.get(i).getSource() != source) {
                selectedWids.add(details.get(i).getWid());
            }
            i++;
        }
    }

    // 工具方法：绑定点击事件
    private void bindClickListeners() {
        binding.btnBack.setOnClickListener(this);
        binding.btnRefresh.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
    }

    // 上下文跳转
    public static void start(Context context, ArrayList details, int source, String picPath) {
        Intent intent = new Intent(context, AiResultActivity.class);
        intent.putExtra("details", details);
        intent.putExtra("source", source);
        intent.putExtra("pic_path", picPath);
        context.startActivity(intent);
    }

    // 观察 ViewModel 数据变化
    private void observeViewModel() {
        // Stores the full list, then keeps only stickers whose wid is in selectedWids. The grid
        // therefore follows the view model's order, not the order of the details.
        viewModel.getStickers().observe(this, new Observer<List>() {


            @Override
            public void onChanged(List list) {

                stickers = list;

                List sl = new ArrayList();

                for (Sticker s : (List<Sticker>) list) {
                    if (selectedWids.contains(s.getWid()))
                        sl.add(s);
                }
                showStickers(sl);
            }
        });
        viewModel.getSaveSuccess().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it posts RefreshWaterMarkListEvent on the default
                // EventBus and shows a toast.
                if (aBoolean) {
                    EventBus.getDefault().post(new RefreshWaterMarkListEvent(true));
                    Toaster.showShort(StringRes.save_success);
                }
            }
        });
        viewModel.getFeedbackResult().observe(this, new Observer<Boolean>() {


            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Toaster.showShort(StringRes.feedback_success);
                } else {
                    Toaster.showShort(StringRes.feedback_failed);
                }
            }
        });
    }

    //添加贴纸dialog
    private void showStickerDialog(Sticker sticker) {
        selectedSticker = sticker;
        if (null == stickerDialog) {
            stickerDialog = new StickerDialog(getContext(), new StickerDialog.InputDialogListener() {
                @Override
                public void onConfirm(String styleType) {
                    // Builds the detail from the selected sticker's wid, passes the chosen style
                    // type to the view model, and closes the activity right after the call.
                    WaterMarkDetail waterMarkDetail = new WaterMarkDetail(selectedSticker.getWid());
                    viewModel.saveLocalWaterMark(waterMarkDetail, styleType);
                    finish();
                }

                @Override
                public void onCancel() {
                    StickerDialogUtils.cancel(this);
                }
            });
            stickerDialog.addOnDismissListener(new Layer.OnDismissListener() {

                @Override
                public void onDismissing(Layer layer) {
                    // Clears the grid highlight as soon as the dialog starts closing.
                    adapter.setSelectedPosition(-1);
                }

                @Override
                public void onDismissed(Layer layer) {

                }
            });
        }
        if (!stickerDialog.isShown())
            stickerDialog.show();
    }

    private void showConfirmDialog() {
        // Created on first use; its confirm starts compression and upload.
        if (null == confirmDialog) {
            confirmDialog = new ConfirmLayer(getContext(), new ConfirmLayer.ConfirmListener() {
                @Override
                public void onConfirm() {
                    compressAndUpload();
                }

                @Override
                public void onCancel() {
                    ConfirmLayerUtils.showConfirm(this);
                }
            });
        }
        if (!confirmDialog.isShown())
            confirmDialog.show();
    }

    private void compressAndUpload() {
        if (!TextUtils.isEmpty(picPath)) {
            File file = new File(picPath);
            new StringBuilder("oldPicPath: ").append(file.getAbsolutePath());
            new StringBuilder("oldPic: ").append(file.length() / 1024L).append("KB");
        }
        // The filter excludes empty paths and paths ending in ".gif" in any letter case. On
        // success the compressed file is submitted as feedback; onError is empty, so a failed
        // compression sends nothing and shows no message.
        ImageCompressor.with(getContext())
                .load(picPath)
                .ignoreBy(1024)
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        new StringBuilder("newPicPath: ").append(file.getAbsolutePath());
                        new StringBuilder("newPic: ").append(file.length() / 1024L).append("KB");
                        viewModel.submitFeedback(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    protected DetailScrollBinding getViewBing() {
        return DetailScrollBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return WatermarkViewModel2.class;
    }

    @Override
    protected void initialView() {
        // parseIntentExtras must run first, because the sticker observer reads selectedWids.
        parseIntentExtras();

        bindClickListeners();

        observeViewModel();

        loadStickers();
    }

    // 点击监听器
    @Override
    public void onClick(View v) {
        // A null view is ignored; otherwise the view's id is compared with the IdRes constants.
        if (null == v)
            return;

        final int vId = v.getId();

        if (vId == IdRes.btn_back) {
            finish();
        } else if (vId == IdRes.btn_refresh) {
            refreshRandomStickers();
        } else if (vId == IdRes.btn_feedback) {
            showConfirmDialog();
        }
    }
}
