/*
 * Shows a cover image in a FrameLayout: either a bundled default drawable or the last saved
 * watermark picture loaded with Glide. The outcome is reported through a CoverListener. Set the
 * listener with setCallback and the target view and detail with bindDetail before calling
 * setShowBrandLogo, because those two values are handed back unchanged in every callback.
 * setShotAlpha fades the same image view that shows the cover.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.binding.PhotoPreviewBinding;
import res.DrawableIds;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;

public class CoverView extends FrameLayout implements View.OnClickListener {
    private final String logTag = CoverView.class.getSimpleName();

    private View contentView;
    private PhotoPreviewBinding binding;
    /**
     * May stay null; each callback call checks it first.
     */
    private CoverListener callback;
    private View targetView;
    private WaterMarkDetail watermarkDetail;//水印配置

    /**
     * Receives the result of setShowBrandLogo: showDefaultCover at once when the default image is
     * used, or onLoadFailed or onCoverReady later, when the asynchronous Glide load finishes.
     */
    public interface CoverListener {
        void onLoadFailed();

        void showDefaultCover(View view, WaterMarkDetail detail);

        void onCoverReady(View view, WaterMarkDetail detail);
    }

    public CoverView(Context context) {
        this(context, null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = LayoutInflater.from(context).inflate(LayoutIds.view_cover, null);
        binding = PhotoPreviewBinding.bind(contentView);
        addView(contentView);
        // No listener is set yet here, so this only puts the default image in place and fires no
        // callback.
        setShowBrandLogo(false);
    }

    public void bindDetail(View targetView, WaterMarkDetail watermarkDetail) {
        this.targetView = targetView;
        this.watermarkDetail = watermarkDetail;
    }

    @Override
    public void onClick(View v) {

    }

    public void setShotAlpha(int position, int max, int type) {
        WatermarkUtils.computeColor(position, max, type);
        // Maps position over max onto the 0–255 alpha range, e.g. position 3 of max 6 gives 127.5,
        // cast down to 127; with max 0 the float division gives Infinity or NaN, which the cast
        // turns into Integer.MAX_VALUE or 0.
        int mainImgAlpha = (int) (position * 1f / max * 255f);
        binding.closeButton.setImageAlpha(mainImgAlpha);
    }

    public void setShowBrandLogo(boolean showCover) {
        // The default image is used when no picture path is stored or the caller passes false; the
        // stored path is loaded only otherwise.
        if (TextUtils.isEmpty(AppPrefs.getLastWatermarkPic()) || !showCover) {
            binding.closeButton.setImageResource(DrawableIds.ic_default_cover);
            if (callback != null) {
                callback.showDefaultCover(targetView, watermarkDetail);
            }
        } else {
            Glide.with(getContext())
                    .load(AppPrefs.getLastWatermarkPic())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onLoadFailed();
                            }
                            // Returning false in both listener methods lets Glide go on with its
                            // normal handling, so it still sets the loaded image or applies its
                            // usual failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onCoverReady(targetView, watermarkDetail);
                            }
                            return false;
                        }
                    })
                    .into(binding.closeButton);
        }
    }

    public void setCallback(CoverListener callback) {
        this.callback = callback;
    }

}
