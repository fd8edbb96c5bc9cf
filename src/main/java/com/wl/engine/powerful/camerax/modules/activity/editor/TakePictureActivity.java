/*
 * Shows a live Camera1 preview in a TextureView, lays a watermark view and a sticker layer over
 * it, and builds the photo from those layers. Both the surface listener and onResume/onPause open
 * and release the camera, so openCamera refuses to open a second time. Each preview frame is kept
 * as lastFrame. When the counter template is showing, the frame also goes to the view model, whose
 * LiveData result flows back into the watermark. Watermarks from the intent, the panel event and
 * the editor sheet all pass through showWatermark, which restarts the minute ticker. panelShown,
 * set by the slide animations, gates showPanel and back presses.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.base.BaseSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.MediaSaveUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.DraggableWatermark;
import com.wl.engine.powerful.camerax.view.watermark.funny.CoverView;
import com.wl.engine.powerful.camerax.view.watermark.funny.RealTimeShotView;
import com.wl.engine.powerful.camerax.view.watermark.funny.SecurityCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;

import app.binding.StickerPanelBinding;
import app.viewmodel.WatermarkViewModel2;
import app.watermark.WaterMarkEditDialog3;
import app.watermark.WaterMarkFragment;
import constants.WaterMarkIds;
import event.WaterMarkEditEvent;
import overlay.ItemManager;
import overlay.WatermarkItem;

/**
 * 水印相机: the camera preview with the chosen watermark laid over it. The watermark's time runs on
 * minute by minute from the time it was shown with; the shutter saves the latest preview frame
 * with the stickers and the watermark drawn on it to the album (VIP only). The watermark panel
 * (WaterMarkFragment, flag 2030) slides up from the bottom; its saved choice arrives as a
 * WaterMarkEditEvent, an edited one from the editor sheet as the WaterMarkDetail itself. Templates
 * that are not editable become stickers in the group tag_take_pic; the material counter's template
 * shows the count of circles in the preview frames.
 */
public class TakePictureActivity extends BaseVmActivity<StickerPanelBinding, WatermarkViewModel2>
        implements WaterMarkFragment.EditorCallback, StickerLayout.StickerListener, CoverView.CoverListener {
    /**
     * Request flag given to the panel fragment and the editor sheet. Only events and details
     * carrying it are accepted here, so edits made for other screens are ignored.
     */
    private static final int FLAG_TAKE_PICTURE = 2030;
    private static final int REQUEST_CAMERA = 3001;
    /**
     * Group that the StickerLayout binds to and that capture deselects through ItemManager; the
     * two uses must name the same group.
     */
    private static final String STICKER_GROUP = "tag_take_pic";

    /**
     * Main-looper handler, so the ticker's posts run on the UI thread, where updateTime changes
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraListener cameraListener = new CameraListener(this);
    private TextureView textureView;
    private FrameLayout watermarkLayer;
    private FrameLayout panelContainer;
    private View bottomBar;
    private WaterMarkFragment waterMarkFragment;
    private Camera camera;
    /**
     * Index passed to Camera.open; switchCamera cycles it through 0 to count-1.
     */
    private int cameraIndex;
    /**
     * Raw sensor orientation, used to turn captured frames. Unlike the display orientation, it is
     * not mirrored for the front camera.
     */
    private int sensorAngle;
    /**
     * Preview size read when the camera opens. Frames are NV21 at this size, both for decoding and
     * for the counter.
     */
    private Size frameSize;
    /**
     * Latest preview buffer, written by the preview callback and read by capture; null until the
     * first frame arrives.
     */
    private byte[] lastFrame;
    /**
     * True from the start of the slide-up until the slide-down's animation ends or is cancelled.
     */
    private boolean panelShown;
    /**
     * Detail of the watermark now in watermarkLayer; updateTime writes the ticking time into it.
     */
    private WaterMarkDetail currentDetail;
    /**
     * View now in watermarkLayer. Its type decides whether frames are counted and whether capture
     * toggles its decorations.
     */
    private View watermarkView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TakePictureActivity.class));
    }

    /** modify: open with the watermark panel up, to choose or edit the watermark first. */
    public static void startWithModifyFlag(Context context, boolean modify) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        intent.putExtra("modify_flag", modify);
        context.startActivity(intent);
    }

    /** Opens with the given watermark on the preview and selected in the panel. */
    public static void startWithDetail(Context context, WaterMarkDetail detail) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        intent.putExtra("extra_water_mark", detail);
        context.startActivity(intent);
    }

    static Handler getHandler(TakePictureActivity activity) {
        return activity.handler;
    }

    /** End of the panel's slide: shown true after sliding up, false after sliding down. */
    static void onAnimationFinished(TakePictureActivity activity, boolean shown) {
        // Reached from both end and cancel, so the visibilities settle even when a slide is
        // interrupted.
        activity.panelShown = shown;
        activity.panelContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        activity.bottomBar.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    protected StickerPanelBinding getViewBing() {
        StickerPanelBinding binding = StickerPanelBinding.inflate(getLayoutInflater());
        // The listener is set before the view is added, so the first onSurfaceTextureAvailable is
        // caught and opens the camera.
        textureView = new TextureView(this);
        textureView.setSurfaceTextureListener(cameraListener);
        // -1 is MATCH_PARENT for both width and height, so the preview fills frameOne.
        binding.frameOne.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
        watermarkLayer = binding.frameTwo;
        bottomBar = binding.bottomLayout;
        panelContainer = binding.frameThree;
        binding.listOne.setOnClickListener(v -> showPanel());
        binding.confirmButton.setOnClickListener(v -> capture());
        binding.listTwo.setOnClickListener(v -> switchCamera());
        return binding;
    }

    @Override
    protected Class<WatermarkViewModel2> getViewModelClass() {
        return WatermarkViewModel2.class;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; e.g. at density 2.75, dp(12) = 33 + 0.5 = 33.5, truncated
        // to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void initialView() {
        // Registered before any event can arrive for the panel or editor; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        waterMarkFragment = new WaterMarkFragment();
        waterMarkFragment.setEditorCallback(this);
        waterMarkFragment.setFlag(FLAG_TAKE_PICTURE);
        binding.stickerLayout.bindGroup(STICKER_GROUP, this);
        // Counts reach the screen only while the counter template is shown. The count goes into
        // the detail too, so later time updates redraw with it.
        viewModel.getProcessedImage().observe(this, steel -> {
            if (watermarkView instanceof AutoIdentityView) {
                currentDetail.setCounterNum(steel.iPipes);
                ((AutoIdentityView) watermarkView).setCounterNum(steel.iPipes);
            }
        });
        // A passed-in detail goes to the fragment as arguments under the same key before the
        // fragment is added, so the panel opens with it selected.
        WaterMarkDetail detail = (WaterMarkDetail) getIntent().getSerializableExtra("extra_water_mark");
        if (detail != null) {
            Bundle args = new Bundle();
            args.putSerializable("extra_water_mark", detail);
            waterMarkFragment.setArguments(args);
            showWatermark(detail);
        }
        // The fragment is added even while the panel is hidden; the container's visibility hides
        // it. commitAllowingStateLoss avoids the exception thrown when state is already saved.
        getSupportFragmentManager().beginTransaction().add(panelContainer.getId(), waterMarkFragment).commitAllowingStateLoss();
        if (getIntent().getBooleanExtra("modify_flag", false)) {
            showPanel();
        }
        // Without permission openCamera returns early; the camera opens from
        // onRequestPermissionsResult once permission is granted. With permission it opens from
        // onResume or the surface callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super.
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toaster.showShort("需要相机权限才能拍照");
        }
    }

    /** Opens the camera; its preview goes to the TextureView once that has a surface, its frames to onFrame. */
    private void openCamera() {
        // Both onResume and onSurfaceTextureAvailable call this; while a camera is held, a second
        // call does nothing.
        if (camera != null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            Toaster.showShort("没有可用的相机");
            return;
        }
        try {
            // Camera.open throws when it cannot connect. The catch releases whatever was opened,
            // leaving camera null so a later call can retry.
            camera = Camera.open(cameraIndex);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndex, info);
            // The screen is portrait, so the preview turns by the sensor's mounting angle.
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation % 360) % 360 : info.orientation);
            sensorAngle = info.orientation;
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameSize = new Size(size.width, size.height);
            // With no surface yet, no texture is set here; onSurfaceTextureAvailable later reopens
            // the camera with the texture.
            if (textureView.isAvailable()) camera.setPreviewTexture(textureView.getSurfaceTexture());
            // Camera callbacks go to the looper of the thread that opened it, here the main
            // thread, so onFrame runs on the UI thread.
            camera.setPreviewCallback((data, cam) -> onFrame(data));
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            Toaster.showShort("相机打开失败");
        }
    }

    /** Each preview frame (NV21 at the preview size): kept for the shutter, counted for the material counter. */
    private void onFrame(byte[] data) {
        // The buffer is stored as given; capture reads whichever frame came last.
        lastFrame = data;
        if (watermarkView instanceof AutoIdentityView) {
            viewModel.processPreviewFrame(data, ImageFormat.NV21, frameSize);
        }
    }

    /** The frame turned by the sensor's angle, as the preview shows it. */
    private Bitmap frameToBitmap(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // NV21 has no direct Bitmap decoder, so the whole frame is compressed to JPEG at quality
        // 95 and decoded back.
        new YuvImage(data, ImageFormat.NV21, frameSize.getWidth(), frameSize.getHeight(), null)
                .compressToJpeg(new Rect(0, 0, frameSize.getWidth(), frameSize.getHeight()), 95, out);
        Bitmap frame = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        Matrix matrix = new Matrix();
        // E.g. with the sensor at 90, a 640x480 frame becomes a 480x640 bitmap.
        matrix.postRotate(sensorAngle);
        return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }

    private void releaseCamera() {
        if (camera != null) {
            // The frame callback is cleared before stop and release, so no frame arrives for a
            // released camera; null lets openCamera run again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        // With a single camera nothing changes. With two, index 1 becomes (1 + 1) % 2 = 0.
        if (Camera.getNumberOfCameras() < 2) return;
        releaseCamera();
        cameraIndex = (cameraIndex + 1) % Camera.getNumberOfCameras();
        openCamera();
    }

    /** Saves the latest frame, as large as the preview, with the stickers and the watermark layer drawn over it; saving photos is a VIP feature. */
    private void capture() {
        // Non-VIP users are sent to the VIP center and nothing is saved.
        if (AppStatus.getVipLevel() != 1) {
            VipCenterActivity.start(getContext());
            return;
        }
        // No photo is made while the camera is closed or before the first frame.
        Bitmap frame = camera == null || lastFrame == null ? null : frameToBitmap(lastFrame);
        if (frame == null) {
            Toaster.showShort("拍照失败");
            return;
        }
        // The photo takes the watermark layer's size; the frame is stretched into its full
        // rectangle.
        Bitmap photo = Bitmap.createBitmap(watermarkLayer.getWidth(), watermarkLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawBitmap(frame, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), null);
        // Deselecting first means the stickers are drawn in their unselected state.
        ItemManager.getInstance(STICKER_GROUP).deselectAll();
        // Layer order in the photo: frame at the bottom, then stickers, then the watermark layer
        // on top.
        binding.stickerLayout.draw(canvas);
        // The watermark drops its close button and frame while it is drawn into the photo.
        if (watermarkView instanceof DraggableWatermark) ((DraggableWatermark) watermarkView).showContent();
        watermarkLayer.draw(canvas);
        if (watermarkView instanceof DraggableWatermark) ((DraggableWatermark) watermarkView).hideContent();
        Toaster.showShort(MediaSaveUtils.saveBitmapToAlbum(getContext(), photo) ? "已保存到相册" : "保存失败");
    }

    private void showPanel() {
        if (panelShown) return;
        panelShown = true;
        panelContainer.setVisibility(View.VISIBLE);
        // Starts one screen height below its place and slides to 0 in 250 ms; m settles the
        // visibilities at the end.
        panelContainer.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        panelContainer.animate().translationY(0).setDuration(250).setListener(new m(this)).start();
    }

    private void hidePanel() {
        if (!panelShown) return;
        // panelShown stays true until n fires, so showPanel does nothing during the slide-down.
        panelContainer.animate().translationY(panelContainer.getHeight()).setDuration(250).setListener(new n(this)).start();
    }

    /** Lays the watermark over the preview and starts its clock from the time it shows; a template that is not editable becomes a sticker. */
    private void showWatermark(WaterMarkDetail detail) {
        // Non-editable templates leave the watermark layer, currentDetail and the ticker as they
        // were.
        if (!detail.isEditable()) {
            addSticker(detail);
            return;
        }
        // Only one watermark is shown at a time; the previous one is removed.
        watermarkLayer.removeAllViews();
        currentDetail = detail;
        View view = WatermarkUtils.createViewFromDetail(detail.getId(), detail);
        // Ids with no view of their own show their icon instead.
        if (view == null) {
            ImageView image = new ImageView(this);
            image.setImageResource(detail.getIconRes());
            view = image;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        // The watermark sits 12dp from the left and 140dp above the bottom.
        lp.setMargins(dp(12), 0, 0, dp(140));
        watermarkLayer.addView(view, lp);
        watermarkView = view;
        // An editTs above 0 resumes from the saved time, otherwise from now. Each showWatermark
        // call restarts the count.
        cameraListener.startTicker(detail.getEditTs() > 0 ? detail.getEditTs() : System.currentTimeMillis());
    }

    /** The security code and real-time shot stickers are drawn from their views (the cover from its own once its image is ready), the others are their icon. */
    private void addSticker(WaterMarkDetail detail) {
        // For other ids view stays null, so their icon resource is decoded as the sticker.
        View view = null;
        if (WaterMarkIds.SECURITY_CODE.equals(detail.getId())) {
            SecurityCodeView codeView = new SecurityCodeView(this);
            codeView.setTitle(detail.getWatermarkName());
            codeView.setShowTitle(detail.isShowWatermarkName());
            codeView.setSecurityCode(detail.getSecurityCode());
            codeView.setShowSecurityCode(detail.isShowSecurityCode());
            view = codeView;
        } else if (WaterMarkIds.REAL_TIME_SHOT.equals(detail.getId())) {
            RealTimeShotView shotView = new RealTimeShotView(this);
            shotView.setMark(detail.getRealtimeMark());
            shotView.setShotAlpha(detail.getRealTimeShotAlpha(), 100, -1);
            view = shotView;
        } else if (WaterMarkIds.COVER.equals(detail.getId())) {
            CoverView coverView = new CoverView(this);
            coverView.setCallback(this);
            // The cover returns without adding a sticker; onCoverReady or showDefaultCover adds it
            // once the cover view is ready.
            coverView.bindDetail(coverView, detail);
            coverView.setShotAlpha(detail.getRealTimeShotAlpha(), 100, -1);
            coverView.setShowBrandLogo(detail.isShowBrandLogo());
            return;
        }
        addStickerItem(view == null ? BitmapFactory.decodeResource(getResources(), detail.getIconRes()) : drawOffScreen(view), detail);
    }

    private Bitmap drawOffScreen(View view) {
        // The view was never attached. Measuring with UNSPECIFIED gives it its natural size, and
        // laying it out at the origin lets it be drawn to a bitmap.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return UIUtils.drawViewToBitmap(view);
    }

    private void addStickerItem(Bitmap bitmap, WaterMarkDetail detail) {
        binding.stickerLayout.addSticker(new WatermarkItem(getContext(), bitmap, WatermarkUtils.isSpecialId(detail), detail));
    }

    @Override
    public void onCoverReady(View view, WaterMarkDetail detail) {
        // Both cover callbacks add the same kind of sticker, rendered from the view they pass.
        addStickerItem(drawOffScreen(view), detail);
    }

    @Override
    public void showDefaultCover(View view, WaterMarkDetail detail) {
        addStickerItem(drawOffScreen(view), detail);
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onStickerSelected(WatermarkItem sticker) {
    }

    @Override
    public void onBlankTap(MotionEvent event) {
    }

    @Override
    public void onTouchDown(MotionEvent event) {
    }

    /** Shows the watermark's time as ms (called each minute by the ticker). */
    void updateTime(long ms) {
        // Does nothing until an editable watermark has been shown.
        if (currentDetail != null && watermarkView != null) {
            currentDetail.setEditTs(ms);
            WatermarkUtils.updateViewFromDetail(watermarkView, currentDetail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterMarkEdit(WaterMarkEditEvent event) {
        // Events for other flags or without a detail are ignored.
        if (event != null && event.getRequestCode() == FLAG_TAKE_PICTURE && event.getDetail() != null) {
            showWatermark(event.getDetail());
        }
    }

    /** A watermark's edited copy from its editor sheet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterMarkEdited(WaterMarkDetail detail) {
        // Details carrying another screen's flag are ignored.
        if (detail != null && detail.getFlag() == FLAG_TAKE_PICTURE) {
            showWatermark(detail);
        }
    }

    /** Opens the editor sheet for the panel's chosen watermark. */
    @Override
    public void showWatermarkEditor(WaterMarkDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_water_mark_detail", detail);
        // When newInstance returns null, no sheet is shown. The flag set below makes the sheet's
        // edited detail come back to onWaterMarkEdited.
        WaterMarkEditDialog3 dialog = BaseSheetDialogFragment.newInstance(WaterMarkEditDialog3.class, bundle);
        if (dialog != null) {
            dialog.setFlag(FLAG_TAKE_PICTURE);
            dialog.show(getSupportFragmentManager(), "EditContent2");
        }
    }

    @Override
    public void hideWaterMarkPanel() {
        hidePanel();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only with the panel down does it leave the screen.
        if (panelShown) {
            hidePanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens nothing until the surface or the permission is ready, thanks to openCamera's own
        // checks.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is freed on every pause, so other apps can use it.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the ticker removes its pending post, so no update reaches the destroyed
        // activity.
        cameraListener.stopTicker();
        binding.stickerLayout.clearStickers();
        EventBus.getDefault().unregister(this);
    }

    /** Opens the camera once the preview surface exists, and keeps the watermark's clock. */
    static class CameraListener implements TextureView.SurfaceTextureListener {
        /**
         * The owning activity, used for its handler and its camera and time methods.
         */
        final TakePictureActivity this$0;
        /**
         * Minutes since the last startTicker; reset to 0 there.
         */
        private int minuteCount;
        private MinuteTicker ticker;

        CameraListener(TakePictureActivity activity) {
            this.this$0 = activity;
        }

        /**
         * Static accessors through which MinuteTicker reads and writes minuteCount.
         */
        static int getMinuteCount(CameraListener listener) {
            return listener.minuteCount;
        }

        static void setMinuteCount(CameraListener listener, int count) {
            listener.minuteCount = count;
        }

        void startTicker(long baseTime) {
            // Any running ticker is removed first, so only one chain of posts exists at a time.
            stopTicker();
            minuteCount = 0;
            ticker = new MinuteTicker(this, baseTime);
            // The first tick comes one minute after the watermark is shown.
            getHandler(this$0).postDelayed(ticker, 60000);
        }

        void stopTicker() {
            if (ticker != null) {
                getHandler(this$0).removeCallbacks(ticker);
                ticker = null;
            }
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // Release then open, so the reopened camera takes this new surface as its preview
            // texture.
            this$0.releaseCamera();
            this$0.openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            this$0.releaseCamera();
            // Returning true tells the TextureView it may release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }

        static class MinuteTicker implements Runnable {
            final TakePictureActivity.CameraListener listener;
            private final long baseTime;

            MinuteTicker(TakePictureActivity.CameraListener cameraListener, long j) {
                this.listener = cameraListener;
                this.baseTime = j;
            }

            public void run() {
                // E.g. with baseTime T, the first run shows T + 60000 and the third T + 180000.
                // Time is counted in posts, not read from the clock.
                TakePictureActivity.CameraListener.setMinuteCount(this.listener, TakePictureActivity.CameraListener.getMinuteCount(this.listener) + 1);
                this.listener.this$0.updateTime(TakePictureActivity.CameraListener.getMinuteCount(this.listener) * 60000 + this.baseTime);
                // Reposts itself each minute; stopTicker's removeCallbacks ends the chain.
                TakePictureActivity.getHandler(this.listener.this$0).postDelayed(this, 60000);
            }
        }
    }

    /**
     * Listener for the slide-up. A cancelled slide-up still counts as shown.
     */
    static class m implements Animator.AnimatorListener {

        final TakePictureActivity activity;

        m(TakePictureActivity takePictureActivity) {
            this.activity = takePictureActivity;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            TakePictureActivity.onAnimationFinished(this.activity, true);
        }

        public void onAnimationCancel(Animator animator) {
            TakePictureActivity.onAnimationFinished(this.activity, true);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Listener for the slide-down. Both end and cancel leave the panel hidden and the bottom bar
     * visible.
     */
    static class n implements Animator.AnimatorListener {

        final TakePictureActivity activity;

        n(TakePictureActivity takePictureActivity) {
            this.activity = takePictureActivity;
        }

        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            TakePictureActivity.onAnimationFinished(this.activity, false);
        }

        public void onAnimationCancel(Animator animator) {
            TakePictureActivity.onAnimationFinished(this.activity, false);
        }

        public void onAnimationRepeat(Animator animator) {
        }
    }
}
