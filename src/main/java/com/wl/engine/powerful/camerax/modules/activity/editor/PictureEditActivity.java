/*
 * Shows one photo or video passed in through the "pic_item" extra and lets the user crop it,
 * rotate it, place watermarks and text stickers on it, and then save the result to the album.
 * initialView registers with EventBus and loads the item: a photo is decoded into previewBitmap,
 * and a video plays in a CustomerVideoView inside firstFrame. Toolbar clicks pass checkVip and
 * then hasMedia before they open the watermark fragment, the text editor, the rotation sheet or
 * crop mode. Watermark edits come back as EventBus events tagged 2031 and become either a
 * draggable view in stickerContainer or a bitmap sticker in stickerLayout. Saving captures
 * cropContainer as a bitmap: a photo stores it directly, and a video re-encodes with that bitmap
 * laid over every frame.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import videoedit.ProgressListener;
import videoedit.VideoEncoder;
import videoedit.VideoFilter;
import videoedit.VideoMergeTask;

import app.binding.CropEditorBinding;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.media.widget.CustomerVideoView;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.BitmapUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.LocationSettingsUtils;
import com.wl.engine.powerful.camerax.utils.MediaSaveUtils;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.DragRelativeLayout2;
import com.wl.engine.powerful.camerax.view.watermark.LaLgWrapView;
import com.wl.engine.powerful.camerax.view.watermark.DraggableWatermark;
import com.wl.engine.powerful.camerax.view.watermark.WatermarkContainer;
import com.wl.engine.powerful.camerax.view.watermark.funny.CoverView;
import com.wl.engine.powerful.camerax.view.watermark.funny.RealTimeShotView;
import com.wl.engine.powerful.camerax.view.watermark.funny.SecurityCodeView;

import config.AppPaths;
import constants.WaterMarkIds;

import app.dialog.LoadingDialog;

import actionsheet.ActionSheetDialog;

import textedit.TextEditDialog;

import event.LocationServiceEnabledEvent;
import event.SavedLocationEvent;
import event.VideoRenderSize;
import event.SloganEditedEvent;
import event.WaterMarkEditEvent;
import event.StickerClickEvent;
import event.StickerRemoveEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.watermark.WaterMarkEditDialog;
import app.watermark.WaterMarkEditDialog3;
import app.watermark.WaterMarkFragment;

import overlay.ItemManager;
import overlay.TransformableItem;
import overlay.WatermarkItem;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 照片预览、编辑
 */
public class PictureEditActivity extends BaseActivity<CropEditorBinding>
        implements TextEditDialog.EditContentCallback,
        BaseVideoView.OnStateChangeListener, View.OnClickListener, ActionSheetDialog.ActionSheetCallback, WaterMarkFragment.EditorCallback, CoverView.CoverListener, StickerLayout.StickerListener, DraggableWatermark.TouchListener {

    /**
     * Non-null only when the opened item is a video. Rotation, crop, save, back handling and the
     * lifecycle methods all branch on it to choose the video path or the photo path.
     */
    private CustomerVideoView videoView;
    /**
     * The photo as currently shown. Each rotation and crop replaces it, so the next step works on
     * pixels that are already transformed. hasMedia also treats null here as "no photo loaded
     * yet".
     */
    private Bitmap previewBitmap;
    private PictureFileItem pictureItem;
    private WaterMarkFragment waterMarkFragment;
    private TextEditDialog textEditDialog;
    /**
     * Source that the encoder reads. It starts as the item's path, and a successful crop export
     * points it at the new file, so a later save encodes the cropped clip.
     */
    private Uri videoUri;
    /**
     * Passed to every DragRelativeLayout2 watermark when it is added. This class never assigns it,
     * so it stays 0 unless outside code sets it.
     */
    public int rotateDegree;
    /**
     * Created on first use by showProgress and reused for every later export and save. The encoder
     * callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled only by the VideoRenderSize event. saveEditedResult reads it for the overlay and
     * output sizes, so a video save depends on that event having arrived.
     */
    private VideoRenderSize videoRenderSize;
    /**
     * The sticker being edited again. While it is set, addWatermarkItem and onAddImgSticker
     * replace its content instead of adding a sticker. onClickSticker sets it and
     * showFragmentAndReset clears it.
     */
    private WatermarkItem editingItem;

    /**
     * 导出裁剪视频
     */
    private void exportCropVideo(int width, int height, int offsetX, int offsetY){
        // Re-encodes the current video cropped to a rectangle given in video pixels, as applyCrop
        // computes it. The output is written at exactly that width and height, and on success the
        // player switches over to it.
        int videoWidth = videoView.getVideoSize()[0];

        int originWidth = videoRenderSize.getWidth();

        String sourcePath = videoUri.toString();
        // The export folder is created on demand so the encoder always has a directory to write
        // into.
        File file = new File(AppPaths.videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A millisecond timestamp in the name keeps successive exports from overwriting each
        // other.
        String targetPath = AppPaths.videoDir + File.separator + "editor-" + System.currentTimeMillis() + ".mp4";
        VideoEncoder.VideoEncoderOptions options = new VideoEncoder.VideoEncoderOptions(targetPath);
        options.setWidth(width);
        options.setHeight(height);
        VideoMergeTask task = new VideoMergeTask(sourcePath);
        task.setCrop(width, height, offsetX, offsetY);
        showProgress(0);
        // Each callback moves to the UI thread with runOnUiThread before it touches views or the
        // dialog, so this works whichever thread the encoder reports from.
        VideoEncoder.encode(task, options, new ProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Progress is treated as a fraction, because showProgress multiplies it by 100.
                // For example, 0.42 shows as 42.
                runOnUiThread(() -> updateProgress(progress));
            }

            private void updateProgress(float progress) {
                showProgress(progress);
            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> handleExported(targetPath));
            }

            @Override
            public void onFailure() {
                runOnUiThread(this::finishExport);
            }

            // Closes crop mode and swaps the player over to the exported file. From then on the
            // editor works on the cropped clip.
            private void handleExported(String newFile){

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                binding.includedPanel.getRoot().setVisibility(View.GONE);
                binding.cropView.setVisibility(View.GONE);
                showEditorControls();

                // Pointing videoUri at the new file makes the next save encode the cropped clip
                // rather than the original.
                videoUri = Uri.parse(newFile);
                // The rotation the user chose is read before release and set again after start, so
                // it survives the player swap.
                float rotation = videoView.getVideoRotation();
                videoView.release();

                videoView.setUrl(newFile);
                videoView.setLooping(true);
                videoView.start();
                videoView.setRotation(rotation);
            }

            // On failure the dialog closes and the editor controls come back. The old video keeps
            // playing and no message is shown.
            private void finishExport(){

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                binding.includedPanel.getRoot().setVisibility(View.GONE);
                binding.cropView.setVisibility(View.GONE);
                showEditorControls();
            }
        });

    }


    /**
     * 保存编辑后的图片或视频
     */
    private void saveEditedResult(){
        // Builds the final media from whatever cropContainer shows. A video gets the snapshot as a
        // full-frame overlay during re-encoding. A photo saves the snapshot itself. Clearing
        // selection in the "tag_pic_edit" group comes first, and that group is the one bound to
        // stickerLayout in initialView.
        ItemManager.getInstance("tag_pic_edit").deselectAll();
        // The draggable watermark's content is shown just for the capture below and hidden again
        // right after, in both branches.
        if(currentView != null){
            if(currentView instanceof DraggableWatermark){
                ((DraggableWatermark) currentView).showContent();
            }
        }
        if (videoView != null) {
            // For a video this snapshot holds only what is drawn over the player. The encoder lays
            // it on top of every frame.
            Bitmap bitmap = UIUtils.drawViewToBitmap(binding.cropContainer);
            if(currentView != null){
                if(currentView instanceof DraggableWatermark){
                    DraggableWatermark watermark = ((DraggableWatermark) currentView);
                    watermark.hideContent();
                }
            }

            VideoMergeTask videoMergeTask = new VideoMergeTask(videoUri.toString());
            // The player's angle is handed to the task with 90 and 270 swapped, while 180 and any
            // other value pass through unchanged. For example, a player at 270 gives a task
            // rotation of 90.
            if(videoView.getVideoRotation() != 0){
                int rotation = (int) videoView.getVideoRotation();
                if((int) videoView.getVideoRotation() == 270){
                    rotation = 90;
                }else if((int) videoView.getVideoRotation() == 90){
                    rotation = 270;
                }
                videoMergeTask.setRotation(rotation, false);
            }

            // The overlay is written to a temporary file because the filter takes a file path, not
            // a Bitmap.
            String bitmapFile = BitmapUtils.saveToTempFile(bitmap, true);

            // At 90 or 270 degrees the overlay's width and height swap. For example, a render size
            // of 1920x1080 with rotation 90 gives a 1080x1920 overlay. The encoder options below
            // still use the unswapped render size.
            boolean isEvenNum = (int) videoView.getVideoRotation() % 180 == 0 ? true : false;
            int realWidth = isEvenNum ? videoRenderSize.getWidth() : videoRenderSize.getHeight();
            int realHeight = isEvenNum ? videoRenderSize.getHeight() : videoRenderSize.getWidth();

            // The filter starts at 0,0 and spans the whole computed size, so the snapshot covers
            // the full frame.
            VideoFilter filterOld = new VideoFilter(bitmapFile, 0, 0, realWidth, realHeight, false);
            videoMergeTask.addFilter(filterOld);

            File file = new File(AppPaths.videoDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String targetPath = AppPaths.videoDir + File.separator + "editor-" + System.currentTimeMillis() + ".mp4";
            VideoEncoder.VideoEncoderOptions options = new VideoEncoder.VideoEncoderOptions(targetPath);
            options.setWidth(videoRenderSize.getWidth());
            options.setHeight(videoRenderSize.getHeight());
            showProgress(0);
            VideoEncoder.encode(videoMergeTask, options, new ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    runOnUiThread(() -> updateProgress(progress));
                }

                private void updateProgress(float progress){
                    showProgress(progress);
                }


                @Override
                public void onSuccess() {
                   // A null Uri from the album insert counts as failure. Only a non-null Uri shows
                   // the success toast, opens tab 0 of MainActivity and closes this screen.
                   Uri insertedUri = MediaSaveUtils.saveVideoToAlbum(getContext(),targetPath);
                   if(loadingDialog != null){
                       loadingDialog.dismiss();
                   }

                   if(insertedUri != null){
                       Toaster.showShort(getString(StringRes.saveSuccess));//保存成功
                       MainActivity.launchWithIndex(getContext(), 0);
                       finish();
                   }else{
                       Toaster.showShort(getString(StringRes.saveFailed));//保存失败
                   }
                }

                @Override
                public void onFailure() {
                    if(loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                }
            });
        }else{
            // The photo path needs no encoding. The captured container is written straight to the
            // album, and the app returns to tab 0 of MainActivity.
            Bitmap bitmap = UIUtils.drawViewToBitmap(binding.cropContainer);
            if(currentView != null){
                if(currentView instanceof DraggableWatermark){
                    ((DraggableWatermark) currentView).hideContent();
                }
            }
            MediaSaveUtils.saveBitmapToAlbum(getContext(), bitmap);

            MainActivity.launchWithIndex(getContext(), 0);
            finish();
        }
    }

    /**
     * Adds the three special watermark views to overlayContainer once. updateExistingViews later
     * finds them there by type. CoverView reports back through onCoverReady and showDefaultCover.
     */
    private void initOverlays() {
        SecurityCodeView view1 = new SecurityCodeView(getContext());
        RealTimeShotView view2 = new RealTimeShotView(getContext());
        CoverView view3 = new CoverView(getContext());
        view3.setCallback(this);
        addViews(view1, view2, view3);
    }

    /**
     * No-op callback handed to every draggable watermark through setOnCallBack.
     */
    private void onWatermarkCallBack(){ }

    /**
     * The latest view built by onHandleShowWaterMarkOnCamera. Saving, cropping, touch handling and
     * counter edits all act on it, and it is replaced each time a new editable watermark arrives.
     */
    private View currentView;

    /**
     * 更新已添加的特殊水印View
     */
    private void updateExistingViews(WaterMarkDetail detail) {
        // Applies a special watermark's settings to its overlay view and then turns that view into
        // a sticker. A view is updated only when both its type and the detail's id match, so one
        // detail touches at most one kind of view. Details that are not special are ignored.
        if (WatermarkUtils.isSpecialId(detail)) {
            ViewGroup contentContainer = binding.overlayContainer;
            if (contentContainer.getChildCount() > 0) {
                for (int i = 0; i < contentContainer.getChildCount(); i++) {
                    View view = contentContainer.getChildAt(i);
                    if (view != null) {
                        if (view instanceof SecurityCodeView && WaterMarkIds.SECURITY_CODE.equals(detail.getId())) {
                            SecurityCodeView codeView = (SecurityCodeView) view;
                            codeView.setTitle(detail.getWatermarkName());
                            codeView.setShowTitle(detail.isShowWatermarkName());
                            codeView.setSecurityCode(detail.getSecurityCode());
                            codeView.setShowSecurityCode(detail.isShowSecurityCode());
                            // post delays the capture until after the view has taken in its new
                            // title and code, so the bitmap passed to addWatermarkItem shows the
                            // updated values.
                            codeView.post(() -> applySecurityCode(codeView, detail));
                        } else if (view instanceof RealTimeShotView && WaterMarkIds.REAL_TIME_SHOT.equals(detail.getId())) {
                            RealTimeShotView shotView = (RealTimeShotView) view;
                            shotView.setMark(detail.getRealtimeMark());
                            shotView.setShotAlpha(detail.getRealTimeShotAlpha(), 100, -1);
                            shotView.post(() -> applyRealTimeShot(shotView, detail));
                        } else if (view instanceof CoverView && WaterMarkIds.COVER.equals(detail.getId())) {
                            CoverView coverView = (CoverView) view;
                            coverView.setShotAlpha(detail.getRealTimeShotAlpha(), 100, -1);
                            // The cover view produces no bitmap here. Its image arrives later
                            // through the CoverListener callbacks, which go through
                            // handleCoverView.
                            coverView.bindDetail(coverView,detail);
                            coverView.setShowBrandLogo(detail.isShowBrandLogo());
                        }
                    }
                }

                boolean b = contentContainer.getChildAt(0) instanceof SecurityCodeView;
            }
        }
    }


    /**
     * Shows a bitmap, then after 100 ms sizes cropView, secondFrame and separatorView to the area
     * where the image is actually drawn. That way crop handles and watermarks line up with the
     * pixels. The delay gives the ImageView time to lay out the new image before its bounds are
     * read.
     */
    private void showPreviewBitmap(Bitmap bitmap){
        binding.overlayImage.setImageBitmap(bitmap);
        previewBitmap = bitmap;

        //适配图片模式
        binding.overlayImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = WatermarkUtils.getImageBounds(binding.overlayImage);
                if (rect != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.cropView.getLayoutParams();
                    lp.width = rect.width();
                    lp.height = rect.height();
                    binding.cropView.setLayoutParams(lp);
                    // cropView and secondFrame get the same LayoutParams object, so they always
                    // end up the same size.
                    binding.secondFrame.setLayoutParams(lp);
                    // The draggable watermark's maximum scale width follows the new frame width,
                    // so it cannot grow past the image.
                    if(currentView != null){
                        if(currentView instanceof DraggableWatermark){
                            if(binding.secondFrame.getLayoutParams() != null){
                                ((DragRelativeLayout2) currentView).setMaxScaleWidth(binding.secondFrame.getLayoutParams().width);
                            }
                        }
                    }
                    // separatorView sits in a RelativeLayout, so it needs its own LayoutParams
                    // type, set to the same size.
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.separatorView.getLayoutParams();
                    lp2.width = rect.width();
                    lp2.height = rect.height();
                    binding.separatorView.setLayoutParams(lp2);
                }
            }
        }, 100);
    }

    /**
     * Sizes the crop and overlay frames to the video, swapping width and height when the rotation
     * is 90 or 270. For example, a 1280x720 render with rotation 90 gives frames of 720x1280.
     */
    private void applyVideoSize(VideoRenderSize renderSize, int rotation) {
        boolean isEvenNum;
        if (rotation % 180 == 0) {
            isEvenNum = true;
        } else {
            isEvenNum = false;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.cropView.getLayoutParams();
        lp.width = isEvenNum ? renderSize.getWidth() : renderSize.getHeight();
        lp.height = isEvenNum ? renderSize.getHeight() : renderSize.getWidth();
        binding.cropView.setLayoutParams(lp);
        binding.secondFrame.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.separatorView.getLayoutParams();
        lp2.width = isEvenNum ? renderSize.getWidth() : renderSize.getHeight();
        lp2.height = isEvenNum ? renderSize.getHeight() : renderSize.getWidth();
        binding.separatorView.setLayoutParams(lp2);
    }

    /**
     * Counts draggable watermark views added by onHandleShowWaterMarkOnCamera. It only ever grows
     * and is passed to the fragment as its sort type.
     */
    private int cameraItemCount = 0;
    /**
     * Counts bitmap watermark stickers and is passed to the fragment as its level.
     * onStickerSelected lowers it but never below 0.
     */
    private int editItemCount = 0;
    /**
     * The angle already applied to previewBitmap, starting at 0. Each rotate handler passes only
     * the difference from this value, because the bitmap is already rotated.
     */
    private int lastRotation;

    private void hideSecondFrame(){
        binding.secondFrame.setVisibility(View.GONE);
    }

    private void showSecondFrame(){
        binding.secondFrame.setVisibility(View.VISIBLE);
    }

    /**
     * commitAllowingStateLoss lets the hide go through even after the activity state is saved. The
     * sticker layer comes back once the panel is gone.
     */
    private void hideWaterMarkFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(waterMarkFragment);
        transaction.commitAllowingStateLoss();
        binding.stickerContainer.setVisibility(View.VISIBLE);
    }

    private void openWaterMarkFragment(){
        showWaterMarkPanel();
    }

    /**
     * Turns a captured bitmap into a sticker. If a sticker is being re-edited, its content is
     * replaced in place and the counter is not touched. Otherwise a new sticker is added.
     * Security-code, real-time-shot and cover stickers are then moved to the bottom-right corner.
     */
    private void addWatermarkItem(Bitmap bitmap, WaterMarkDetail detail){
        if(editingItem != null){
            editingItem.setContent(getContext(), bitmap, null);
            binding.stickerLayout.invalidate();
        }else{
            WatermarkItem newItem = new WatermarkItem(getContext(), bitmap,true, detail);
            binding.stickerLayout.addSticker(newItem);

            if(detail.getId().equals(WaterMarkIds.SECURITY_CODE) || detail.getId().equals(WaterMarkIds.REAL_TIME_SHOT) || detail.getId().equals(WaterMarkIds.COVER)){
                // The shift puts the sticker's right edge flush with the layout. For example, a
                // layout width of 1080, a bitmap width of 300, border padding of 20, pointer count
                // of 0 and offsetX of 0 give transX = 1080 - 320 = 760.
                int transX = (int) (binding.stickerLayout.getWidth() - (newItem.getBitmap().getWidth() + TransformableItem.getBorderPadding() + TransformableItem.getPointerCount()) - newItem.getOffsetX());
                int transY = (int) (binding.stickerLayout.getHeight() - (newItem.getBitmap().getHeight() + TransformableItem.getBorderPadding() + TransformableItem.getPointerCount()) - newItem.getOffsetY());
                newItem.translate(transX,transY);
            }

            // Only new stickers raise the level count. Replacing content leaves it as it is.
            editItemCount++;
            if(waterMarkFragment != null){
                waterMarkFragment.setLevel(editItemCount);
            }
        }
    }

    /**
     * Opens the counter input with editor scene 9 and the text pre-selected. Its result comes back
     * to onTextEdited as MATERIAL_COUNTER_NUM.
     */
    private void showEditCounterDialog(){
        showTextDialog(getString(StringRes.counterNumTitle),"", EditContentType.MATERIAL_COUNTER_NUM,9,true,false, false);
    }

    /**
     * 进入裁剪模式
     */
    private void enterCropMode(){
        // Hides the watermark frame so the crop handles can be reached. Toolbars become INVISIBLE
        // rather than GONE, so they keep their space and the layout does not shift.
        hideSecondFrame();
        binding.cropView.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.INVISIBLE);
        binding.toolLayout.setVisibility(View.INVISIBLE);
        binding.includedPanel.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * The user cancelled text input. The dialog closes only if it is still showing.
     */
    @Override
    public void onCancel() {
        if(textEditDialog != null){
            if(textEditDialog.isShowing()){
                textEditDialog.dismiss();
            }
        }
    }

    /**
     * Only the counter type is handled. The trimmed text must parse as an int. Text that is not a
     * number falls into the empty catch and changes nothing. The value goes into both
     * watermarkDetail and the view, so a later refresh keeps it.
     */
    @Override
    public void onTextEdited(String text, EditContentType type, boolean indexEnable) {
        if(textEditDialog != null){
            if(textEditDialog.isShowing()){
                textEditDialog.dismiss();
            }
        }
        switch (type){
            case MATERIAL_COUNTER_NUM:
                if(!TextUtils.isEmpty(text.trim())){
                    if(currentView != null){
                        if(currentView instanceof AutoIdentityView){
                            try{
                                int counterNum = Integer.parseInt(text.trim());
                                watermarkDetail.setCounterNum(counterNum);
                                ((AutoIdentityView) currentView).setCounterNum(counterNum);
                            }catch (Exception e){
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示输入框
     */
    private void showTextDialog(String title, String defaultStr, EditContentType type, int editorScene, boolean positionSelect, boolean isUserTemplate, boolean isActionDesc) {
        // A new dialog is built for every request. The field always points at the latest one,
        // which onCancel and onTextEdited dismiss.
        textEditDialog = new TextEditDialog(getContext(), this, editorScene);
        textEditDialog.setTitleAndType(title, type);
        textEditDialog.setDefaultText(defaultStr);
        textEditDialog.setFlags(isUserTemplate, isActionDesc);
        if (positionSelect) {
            textEditDialog.selectAll();
        }
        textEditDialog.show();
    }

    /**
     * 文字编辑
     */
    private void openTextEditor() {
        // Passing null starts a new text sticker. The finished sticker comes back as a
        // SloganEditedEvent to onAddImgSticker.
        EditTextActivity.launch4(getContext(),null);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha, which halves the
     * memory used by the decoded photo. Until the image arrives, previewBitmap stays null and
     * hasMedia returns false.
     */
    private void loadImage(PictureFileItem item) {
        Glide.with(this)
                .asBitmap()
                .load(item.getAbsolutePath())
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        previewBitmap = resource;
                        showPreviewBitmap(previewBitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * The fraction is scaled and cut down to a whole percent, so 0.999 shows as 99. show is called
     * on every update, which also reopens the dialog after it has been dismissed.
     */
    private void showProgress(float progress) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setProgress((int) (progress * 100));
        loadingDialog.show();
    }

    /**
     * The sheet reports the chosen angle back through one of the onRotate callbacks below.
     */
    private void showActionSheet() {
        new ActionSheetDialog(this, this).show();
    }

    /**
     * For a video, the angle is set absolutely on the player view and the scale type is set to 0.
     * For a photo, only the difference from lastRotation is applied. For example, going from 90 to
     * 270 rotates the bitmap by 180.
     */
    @Override
    public void onRotate270() {
        if(videoView != null){
            videoView.setRotation(270);
            videoView.setScreenScaleType(0);
        }else{
            Bitmap rotateBitmap = UIUtils.rotateBitmap(270 - lastRotation, previewBitmap);
            lastRotation = 270;
            showPreviewBitmap(rotateBitmap);
        }
    }

    /**
     * Same pattern for 180 degrees. Starting from 270, the bitmap turns by -90.
     */
    @Override
    public void onRotate180() {
        if(videoView != null){
            videoView.setRotation(180);
            videoView.setScreenScaleType(0);
        }else{
            Bitmap rotateBitmap = UIUtils.rotateBitmap(180 - lastRotation, previewBitmap);
            lastRotation = 180;
            showPreviewBitmap(rotateBitmap);
        }
    }

    /**
     * Same pattern for 90 degrees. If lastRotation is 360 after onRotate0, the call passes -270,
     * which gives the same orientation as +90.
     */
    @Override
    public void onRotate90() {
        if(videoView != null){
            videoView.setRotation(90);
            videoView.setScreenScaleType(0);
        }else{
            Bitmap rotateBitmap = UIUtils.rotateBitmap(90 - lastRotation, previewBitmap);
            lastRotation = 90;
            showPreviewBitmap(rotateBitmap);
        }
    }

    /**
     * 360 is used instead of 0 so the difference is never negative. From 90 it turns by 270. From
     * the starting 0 it makes a full 360 turn. lastRotation is then stored as 360.
     */
    @Override
    public void onRotate0() {
        if(videoView != null){
            videoView.setRotation(0);
            videoView.setScreenScaleType(0);
        }else{
            Bitmap rotateBitmap = UIUtils.rotateBitmap(360 - lastRotation, previewBitmap);
            lastRotation = 360;
            showPreviewBitmap(rotateBitmap);
        }
    }

    /**
     * Clears firstFrame and creates a new looping player that fills it. The state listener is this
     * activity, whose state callbacks do nothing.
     */
    private void loadVideo(PictureFileItem item) {
        if(binding.firstFrame.getChildCount() > 0){
            binding.firstFrame.removeAllViews();
        }

        videoView = new CustomerVideoView(getContext());
        videoView.addOnStateChangeListener(this);
        videoView.setUrl(item.getAbsolutePath());
        videoView.setLooping(true);
        videoView.start();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.firstFrame.addView(videoView, params);
    }

    /**
     * A sticker without a slogan config counts as a watermark sticker. Selecting one lowers the
     * level count, floored at 0, and passes it to the fragment.
     */
    @Override
    public void onStickerSelected(WatermarkItem item) {
        if(item.getSloganConfig() == null){
            editItemCount--;
            if(editItemCount < 0){
                editItemCount = 0;
            }
            if(waterMarkFragment != null){
                waterMarkFragment.setLevel(editItemCount);
            }
        }
    }

    /**
     * The order matters: showFragmentAndReset uses waterMarkFragment, so it must already exist.
     */
    private void showWaterMarkPanel(){
        ensureWaterMarkFragment();
        showFragmentAndReset();
    }

    /**
     * Both cover callbacks go through handleCoverView, so a ready cover and a default cover are
     * added the same way.
     */
    @Override
    public void onCoverReady(View rootView, WaterMarkDetail detail){
        handleCoverView(rootView, detail);
    }

    @Override
    public void showDefaultCover(View rootView, WaterMarkDetail detail) {
        handleCoverView(rootView, detail);
    }

    /**
     * post delays the drawing until the view has been laid out, so the captured bitmap has a real
     * size. A null view is ignored.
     */
    public void handleCoverView(View rootView, WaterMarkDetail detail){
        if(rootView != null){
            rootView.post(() -> applyViewWatermark(rootView, detail));
        }
    }

    private void applyViewWatermark(View rootView, WaterMarkDetail detail) {
        addWatermarkItem(UIUtils.drawViewToBitmap(rootView),detail);
    }

    private void applySecurityCode(SecurityCodeView codeView, WaterMarkDetail detail) {
        addWatermarkItem(UIUtils.drawViewToBitmap(codeView),detail);
    }

    private void applyRealTimeShot(RealTimeShotView shotView, WaterMarkDetail detail) {
        addWatermarkItem(UIUtils.drawViewToBitmap(shotView),detail);
    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * The fragment is created and added only once. The flag 2031 matches the request code that
     * onHandleShowWaterMarkOnCamera accepts and the flag set on the edit dialog.
     */
    private void ensureWaterMarkFragment(){
        if(waterMarkFragment == null) {
            waterMarkFragment = new WaterMarkFragment();
            waterMarkFragment.setEditorCallback(this);
            waterMarkFragment.setFlag(2031);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(binding.previewContainer.getId(), waterMarkFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The sticker layer is hidden while the panel is open. editingItem is cleared, so the next
     * watermark becomes a new sticker instead of replacing one.
     */
    private void showFragmentAndReset(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(waterMarkFragment);
        transaction.commitAllowingStateLoss();
        binding.stickerContainer.setVisibility(View.INVISIBLE);
        editingItem = null;
    }

    /**
     * isPictureOrVideo returning true means a photo, just as in initialView. A photo counts only
     * once its bitmap has loaded. A video counts only if its file exists and is not empty. A
     * missing item always returns false.
     */
    private boolean hasMedia() {
        if(pictureItem != null){
            if(pictureItem.isPictureOrVideo()){
                 return previewBitmap != null;
            }else{
                File file = new File(pictureItem.getAbsolutePath());
                return file.exists() && file.length() > 0;
            }
        }
        return false;
    }

    /**
     * Only VIP level 1 passes. Any other level opens the VIP center and returns false. Because
     * onClick checks this first, hasMedia is not even evaluated for other users.
     */
    private boolean checkVip(){
        if (AppStatus.getVipLevel() != 1) {
            VipCenterActivity.start(getContext());
            return false;
        }
        return true;
    }

    /**
     * The latest editable watermark detail. The touch handlers use it to reopen the editor, and
     * onSavedLocationAddress refreshes it.
     */
    private WaterMarkDetail watermarkDetail;

    /**
     * A completed edit is accepted if it carries no dv source, or if its dv hash equals the hash
     * of the dialog this screen last opened. Edits from other screens' dialogs are therefore
     * ignored. The detail's own flag becomes the request code of the rebuilt event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCompleteWaterMarkEdit(WaterMarkDetail detail){
        if(TextUtils.isEmpty(detail.getDvsource())  || (!TextUtils.isEmpty(detail.getDvsource()) && !TextUtils.isEmpty(detail.getDvHash()) && detail.getDvHash().equals(dvHash))){
            onHandleShowWaterMarkOnCamera(new WaterMarkEditEvent(detail.getFlag(), detail));
        }
    }

    /**
     * Replays the current detail through the completion path, so a changed field such as the
     * address rebuilds the watermark.
     */
    private void refreshCompleteEdit(){
        if(watermarkDetail != null){
            onHandleCompleteWaterMarkEdit(watermarkDetail);
        }
    }

    private WaterMarkEditDialog3 waterMarkEditDialog;
    private WaterMarkEditDialog editDialog;

    /**
     * Closes any open edit dialog, then opens a new sheet carrying the detail under
     * "data_water_mark_detail". Its hash code is recorded in dvHash so that
     * onHandleCompleteWaterMarkEdit can recognise edits coming from this sheet.
     */
    @Override
    public void showWatermarkEditor(WaterMarkDetail detail){
        if (editDialog != null) {
            editDialog.dismissAllowingStateLoss();
        }

        if (waterMarkEditDialog != null) {
            waterMarkEditDialog.dismissAllowingStateLoss();
        }

        if (detail.getTag() != null) {
            detail.getTag().equals(WaterMarkIds.SPECIAL_TAG);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_water_mark_detail", detail);

        waterMarkEditDialog = BaseSheetDialogFragment.newInstance(WaterMarkEditDialog3.class, bundle);

        if (waterMarkEditDialog != null) {
            waterMarkEditDialog.setFlag(2031);
            waterMarkEditDialog.show(getSupportFragmentManager(), "EditContent2");
            dvHash = String.valueOf(waterMarkEditDialog.hashCode());
        }
    }

    /**
     * The hash code of the last edit sheet opened here. It is the only dv hash accepted by
     * onHandleCompleteWaterMarkEdit.
     */
    private String dvHash;

    /**
     * Adds each non-null view to the overlay container, in the order given.
     */
    private void addViews(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    binding.overlayContainer.addView(view);
                }
            }
        }
    }

    /**
     * The drag limits for DragRelativeLayout2, stored as left, top, right and bottom of
     * secondFrame.
     */
    private int[] dragBounds = new int[4];
    private boolean boundsCaptured = false;


    /**
     * Records secondFrame's bounds on the first call only. Later size changes from cropping or
     * rotating are not picked up. For example, a frame at screen position 0,300 of size 1080x1440
     * gives {0,300,1080,1740} when raw positions are used and {0,0,1080,1440} otherwise.
     */
    private void captureDragBounds() {
        if (boundsCaptured) return;

        int[] location = new int[2];
        binding.secondFrame.getLocationOnScreen(location);
        int L = location[0];
        int T = DragRelativeLayout2.useRawPosition ? location[1] : 0; // Y: 絕對 or 相對（看你在乎哪種）
        int R = L + binding.secondFrame.getWidth();
        int B = T + binding.secondFrame.getHeight();

        dragBounds[0] = L;
        dragBounds[1] = T;
        dragBounds[2] = R;
        dragBounds[3] = B;

        boundsCaptured = true;
    }

    /**
     * When the incoming detail is editable, every DraggableWatermark and WatermarkContainer is
     * removed from the sticker layer, so only one editable watermark is shown at a time. Views are
     * collected first and removed afterwards, because removing them inside the index loop would
     * shift the remaining children and skip some.
     */
    private void removeEditableViews(WaterMarkDetail detail) {
        if (binding.stickerContainer.getChildCount() > 0) {
            int count = binding.stickerContainer.getChildCount();
            List<View> removeViews = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                View v = binding.stickerContainer.getChildAt(i);
                if (v != null) {
                    if (detail.isEditable()) {
                        if ((v instanceof DraggableWatermark) || (v instanceof WatermarkContainer)) {
                            removeViews.add(v);
                        }
                    }
                }
            }
            if (!removeViews.isEmpty()) {
                for (View v : removeViews) {
                    binding.stickerContainer.removeView(v);
                }
            }
        }
    }

    /**
     * Entry point for every watermark change, and only events with request code 2031 are handled.
     * An editable detail becomes a draggable view in stickerContainer. A plain detail becomes a
     * bitmap sticker built from its icon. A special detail updates the overlay views, which then
     * capture themselves into stickers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleShowWaterMarkOnCamera(WaterMarkEditEvent event) {
        if (event == null || event.getDetail() == null) return;

        if(event.getRequestCode() == 2031){
            WaterMarkDetail detail = event.getDetail();

            removeEditableViews(detail);

            // The stored location address is attached before the view is built, so the watermark
            // shows it.
            detail.setEditLocationAddress(AppPrefs.getLocationAddress());

            if (detail.isEditable()) {
                watermarkDetail = detail;
                View view = WatermarkUtils.createViewFromDetail(detail.getId(), detail);
                if (view != null) {
                    currentView = view;
                    // This activity receives the watermark's touches, which routes taps to
                    // onTouchDown, onTouch2 and onBlankTap below.
                    if (view instanceof DraggableWatermark) {
                        ((DraggableWatermark) view).setTouchListener(this);
                        ((DraggableWatermark) currentView).setOnCallBack(this::onWatermarkCallBack);
                        ((DraggableWatermark) view).setEnableDrag(true);
                    }

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );

                    if (view instanceof DraggableWatermark) {
                        int gravity = ((DraggableWatermark) view).getLayoutGravity();
                        // A negative gravity means the watermark asks for no gravity, so the
                        // layout default is kept.
                        if (gravity >= 0) {
                            lp.gravity = gravity;
                        }
                    }

                    if (view instanceof DragRelativeLayout2) {
                        // Bounds are captured before margins are set, so on the first watermark
                        // they come from secondFrame's current layout.
                        captureDragBounds();

                        DragRelativeLayout2 draggable2 = (DragRelativeLayout2) view;
                        draggable2.setMargins(dragBounds[0], dragBounds[1], dragBounds[2], dragBounds[3]);
                        draggable2.setRotateDegree(rotateDegree);
                        draggable2.resetTranslation();

                        if(currentView != null){
                            if(currentView instanceof DraggableWatermark){
                                if(binding.secondFrame.getLayoutParams() != null){
                                    ((DragRelativeLayout2) currentView).setMaxScaleWidth(binding.secondFrame.getLayoutParams().width);
                                }
                            }
                        }
                    }

                    view.setLayoutParams(lp);

                    binding.stickerContainer.addView(view);

                    cameraItemCount++;
                    if (waterMarkFragment != null) {
                        waterMarkFragment.setSortType(cameraItemCount);
                    }

                    // The LaLg wrapper is inserted at index 0, so it is drawn below the watermark
                    // view added just above.
                    if (detail.getEditWaterMarkType() == EditWaterMarkType.LALG && detail.isShowOnTakePic()) {
                        LaLgWrapView wrapView = new LaLgWrapView(getContext());
                        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        wrapView.setLayoutParams(lp2);
                        binding.stickerContainer.addView(wrapView, 0);
                    }
                }
            } else {
                boolean hasIcon = WatermarkUtils.isSpecialId(detail);

                if (!hasIcon) {
                    // A watermark that is not special is shown as its icon resource, decoded into
                    // a bitmap sticker.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), detail.getIconRes());
                    WatermarkItem newItem = new WatermarkItem(getContext(), bitmap, hasIcon, detail);
                    binding.stickerLayout.addSticker(newItem);
                    editItemCount++;
                    if (waterMarkFragment != null) {
                        waterMarkFragment.setLevel(editItemCount);
                    }
                } else {
                    updateExistingViews(detail);
                }
            }
        }
    }

    /**
     * Tells stickerLayout whether the press landed on the watermark's visible content, using raw
     * screen coordinates. A press anywhere else, or with no editable watermark, reports false.
     */
    @Override
    public void onTouchDown(MotionEvent e) {
        boolean inView = false;
        if (watermarkDetail != null) {
            if(currentView != null){
                if(currentView instanceof DraggableWatermark){
                    View whatView = ((DraggableWatermark) currentView).getActualDisplayView();
                    if(whatView != null && UIUtils.isPointInView(whatView,(int) e.getRawX(), (int) e.getRawY())){
                        inView = true;
                    }
                }
            }
        }
        binding.stickerLayout.setIsOnTouchPointInView(inView);
    }

    /**
     * A tap on the counter panel of an AutoIdentityView opens the counter input. Any other tap on
     * a shown watermark opens the full editor. The return stops the second editor call.
     */
    @Override
    public void onTouch2(MotionEvent e) {
        if (watermarkDetail != null) {
            if(currentView != null){
                if(currentView instanceof DraggableWatermark){
                    View whatView = ((DraggableWatermark) currentView).getActualDisplayView();
                    if(whatView != null){
                        if (currentView instanceof AutoIdentityView) {
                            View topCounterPanel = ((AutoIdentityView) currentView).getTopCounterPanel();
                            if(topCounterPanel != null){
                                Rect rect = new Rect();
                                topCounterPanel.getGlobalVisibleRect(rect);
                                if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                                    showEditCounterDialog();
                                } else {
                                    showWatermarkEditor(watermarkDetail);
                                }
                                return;
                            }
                        }
                        showWatermarkEditor(watermarkDetail);
                    }
                }
            }
        }
    }

    /**
     * A tap that lands inside the watermark's visible content still opens the editor. Taps outside
     * it are ignored.
     */
    @Override
    public void onBlankTap(MotionEvent e) {
        if (watermarkDetail != null) {
            if(currentView != null){
                if(currentView instanceof DraggableWatermark){
                    View whatView = ((DraggableWatermark) currentView).getActualDisplayView();
                    if(whatView != null && UIUtils.isPointInView(whatView,(int) e.getRawX(), (int) e.getRawY())){
                        showWatermarkEditor(watermarkDetail);
                    }
                }
            }
        }
    }

    /**
     * Called by the fragment when it closes the panel.
     */
    @Override
    public void hideWaterMarkPanel() {
        hideWaterMarkFragment();
    }

    /**
     * An edited text sticker replaces the content of the one being re-edited, if there is one. A
     * new one is added to stickerLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddImgSticker(SloganEditedEvent event) {
        if(!event.isNewSticker()){
            if(editingItem != null){
                editingItem.setContent(getContext(), event.getBitmap(), event.getSloganConfig());
                binding.stickerLayout.invalidate();
            }
        }else{
            WatermarkItem newItem = new WatermarkItem(getContext(), event.getBitmap(), event.getSloganConfig());
            binding.stickerLayout.addSticker(newItem);
        }
    }

    /**
     * Stores the player's render size and sizes the frames at once, using the player's current
     * rotation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleVideoRenderSize(VideoRenderSize videoRenderSize) {
        this.videoRenderSize = videoRenderSize;
        applyVideoSize(videoRenderSize, (int) videoView.getVideoRotation());
    }

    /**
     * Text stickers reopen the text editor with their config. Watermark stickers reopen the
     * watermark editor. In both cases the sticker is remembered so the result replaces its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSticker(StickerClickEvent event){
        if(event.getItem() != null && event.getItem().getSloganConfig() != null){
            editingItem = event.getItem();
            EditTextActivity.launch4(getContext(), event.getItem().getSloganConfig());
        }else if(event.getItem() != null && event.getItem().isWatermarkSticker()){
            editingItem = event.getItem();
            WaterMarkDetail detail = event.getItem().getWatermarkDetail();
            showWatermarkEditor(detail);
        }
    }

    /**
     * A new non-empty address is written into the current detail and replayed, so the watermark
     * shows it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(SavedLocationEvent event) {
        if (!TextUtils.isEmpty(event.getAddress())) {
            if (watermarkDetail != null) {
                watermarkDetail.setEditLocationAddress(event.getAddress());
                refreshCompleteEdit();
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playerState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Supplies the layout binding that the base class uses as binding.
     */
    @Override
    protected CropEditorBinding getViewBing() {
        return CropEditorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initialView() {
        initOverlays();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null && getIntent().getSerializableExtra("pic_item") != null) {
            pictureItem = (PictureFileItem) getIntent().getSerializableExtra("pic_item");
            videoUri = Uri.parse(pictureItem.getAbsolutePath());
        }
        if(pictureItem != null){
            if (pictureItem.isPictureOrVideo()) {
                loadImage(pictureItem);
            } else {
                loadVideo(pictureItem);
            }
        }
        binding.thirdToolbar.setOnClickListener(this);
        binding.fourthToolbar.setOnClickListener(this);
        binding.secondToolbar.setOnClickListener(this);
        binding.firstToolbar.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.previewImage.setOnClickListener(this);
        binding.includedPanel.cancelButton.setOnClickListener(this);
        binding.includedPanel.applyButton.setOnClickListener(this);
        // The "tag_pic_edit" group name must match the one saveEditedResult uses with ItemManager.
        binding.stickerLayout.bindGroup("tag_pic_edit",this);
    }


    /**
     * 取消裁剪
     */
    public void cancelCrop() {
        // Leaves crop mode without changes and restores the toolbar, the confirm button and the
        // watermark frame.
        binding.includedPanel.getRoot().setVisibility(View.GONE);
        binding.cropView.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        showEditorControls();
    }

    /**
     * 确定裁剪
     */
    public void applyCrop() {
        // cropBounds holds left, top, right and bottom in crop-view pixels, and each value is
        // scaled to media pixels. For video, with a 540x960 view, a 1080x1920 video and a rect of
        // 54,96,486,864, the result is an offset of 108,192 and a size of 864x1536, which go to
        // exportCropVideo.
        int[] cropBounds = binding.cropView.getCropRect();

        int offsetX, offsetY, width, height;

        if(videoView != null){
             Rect imageBounds = new Rect();

             imageBounds.left = 0;
             imageBounds.right = binding.cropView.getWidth();
             imageBounds.top = 0;
             imageBounds.bottom = binding.cropView.getHeight();


            offsetX = (int) ((cropBounds[0] - imageBounds.left) * 1.0f / imageBounds.width() * videoView.getVideoSize()[0]);
            offsetY = (int) ((cropBounds[1] - imageBounds.top) * 1.0f / imageBounds.height() * videoView.getVideoSize()[1]);

            width = (int) ((cropBounds[2] - cropBounds[0]) * 1.0f / imageBounds.width() * videoView.getVideoSize()[0]);
            height = (int) ((cropBounds[3] - cropBounds[1]) * 1.0f / imageBounds.height() * videoView.getVideoSize()[1]);

            exportCropVideo(width,height,offsetX, offsetY);
        }else{
            Rect imageBounds = new Rect();
            imageBounds.set(0, 0, binding.cropView.getWidth(), binding.cropView.getHeight());


            // Crop rectangle is mapped from the crop view, sized to the drawn image, to bitmap pixels by ratio.
            // Example: a 540-wide rect over a 2160-wide bitmap with crop left at 135 gives offsetX
            // = 135/540*2160 = 540.
            offsetX = (int)((cropBounds[0] - imageBounds.left) * 1.0f/imageBounds.width() * previewBitmap.getWidth());
            offsetY = (int)((cropBounds[1] - imageBounds.top) * 1.0f/imageBounds.height() * previewBitmap.getHeight());
            width = (int)((cropBounds[2] - cropBounds[0]) * 1.0f/imageBounds.width() * previewBitmap.getWidth());
            height = (int)((cropBounds[3] - cropBounds[1]) * 1.0f/imageBounds.height() * previewBitmap.getHeight());

            // createBitmap needs the rectangle to lie inside the source bitmap. The result
            // replaces previewBitmap, and lastRotation is left unchanged.
            previewBitmap = Bitmap.createBitmap(previewBitmap, offsetX, offsetY, width, height);
            showPreviewBitmap(previewBitmap);
            binding.includedPanel.getRoot().setVisibility(View.GONE);
            binding.cropView.setVisibility(View.GONE);
            showEditorControls();
        }
    }

    /**
     * 显示
     */
    public void showEditorControls() {
        // Shows the editing controls again after crop mode, including the watermark frame.
        binding.toolLayout.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        showSecondFrame();
    }

    /**
     * The extra is omitted when the item is null. The screen then opens with nothing loaded, and
     * the gated tools do nothing.
     */
    public static void launch(Context context, PictureFileItem pictureFileItem) {
        Intent intent = new Intent(context, PictureEditActivity.class);
        if (pictureFileItem != null) {
            intent.putExtra("pic_item", pictureFileItem);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoView != null){
           videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(videoView != null){
            videoView.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 7291 comes back from the location settings screen. If location is now on, other
        // screens are told through LocationServiceEnabledEvent.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7291) {
            if (LocationSettingsUtils.isLocationEnabled(getContext())) {
                EventBus.getDefault().post(new LocationServiceEnabledEvent());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.cropView.getVisibility() == View.VISIBLE) {
            cancelCrop();
        } else {
            if(videoView != null){
               if(videoView.onBackPressed()){
                   return;
               }
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.thirdToolbar) {//水印
            if(checkVip() && hasMedia()){
                openWaterMarkFragment();
            }
        } else if(v == binding.fourthToolbar){//文本
            if(checkVip() && hasMedia()){
                openTextEditor();
            }
        } else if (v == binding.secondToolbar) {//旋转
            if(checkVip() && hasMedia()){
                showActionSheet();
            }
        } else if(v == binding.firstToolbar){//裁剪
            if(checkVip() && hasMedia()){
                enterCropMode();
            }
        } else if(v == binding.includedPanel.cancelButton){
            cancelCrop();
        } else if(v== binding.includedPanel.applyButton){
            applyCrop();
        } else if(v== binding.confirmButton){
            if(checkVip() && hasMedia()){
                saveEditedResult();
            }
        }else if(v == binding.previewImage){
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(videoView != null){
            videoView.release();
        }

        if(PermissionUtils.backgroundLocation){
            AppPrefs.clearTempLocationAddress();
        }
        binding.stickerLayout.clearStickers();
        EventBus.getDefault().post(new StickerRemoveEvent());
        EventBus.getDefault().unregister(this);
    }
}
