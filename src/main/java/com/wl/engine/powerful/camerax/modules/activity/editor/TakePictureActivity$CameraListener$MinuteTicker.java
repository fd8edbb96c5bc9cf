package com.wl.engine.powerful.camerax.modules.activity.editor;

class TakePictureActivity$CameraListener$MinuteTicker implements Runnable {
    final TakePictureActivity.CameraListener listener;
    private final long baseTime;

    TakePictureActivity$CameraListener$MinuteTicker(TakePictureActivity.CameraListener cameraListener, long j) {
        this.listener = cameraListener;
        this.baseTime = j;
    }

    public void run() {
        TakePictureActivity.CameraListener.setMinuteCount(this.listener, TakePictureActivity.CameraListener.getMinuteCount(this.listener) + 1);
        this.listener.this$0.updateTime(TakePictureActivity.CameraListener.getMinuteCount(this.listener) * 60000 + this.baseTime);
        TakePictureActivity.getHandler(this.listener.this$0).postDelayed(this, 60000);
    }
}
