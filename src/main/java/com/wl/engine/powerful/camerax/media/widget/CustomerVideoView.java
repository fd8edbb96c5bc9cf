package com.wl.engine.powerful.camerax.media.widget;

import android.content.Context;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import event.VideoRenderSize;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * DKPlayer's video view that remembers the rotation it was given (getVideoRotation) and posts a
 * VideoRenderSize each time the picture's on-screen size changes.
 */
public class CustomerVideoView extends VideoView {
    private float videoRotation;
    private View watchedRenderView;

    public CustomerVideoView(Context context) {
        super(context);
    }

    @Override
    public void setRotation(float rotation) {
        videoRotation = rotation;
        super.setRotation(rotation);
    }

    public float getVideoRotation() {
        return videoRotation;
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        super.onVideoSizeChanged(videoWidth, videoHeight);
        View renderView = mRenderView == null ? null : mRenderView.getView();
        if (renderView == null || renderView == watchedRenderView) {
            return;
        }
        watchedRenderView = renderView;
        renderView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (r - l > 0 && b - t > 0 && (r - l != oldR - oldL || b - t != oldB - oldT)) {
                EventBus.getDefault().post(new VideoRenderSize(r - l, b - t));
            }
        });
        if (renderView.getWidth() > 0 && renderView.getHeight() > 0) {
            EventBus.getDefault().post(new VideoRenderSize(renderView.getWidth(), renderView.getHeight()));
        }
    }
}
