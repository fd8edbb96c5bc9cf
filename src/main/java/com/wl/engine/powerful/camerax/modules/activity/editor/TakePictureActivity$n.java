package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.animation.Animator;

class TakePictureActivity$n implements Animator.AnimatorListener {

    final TakePictureActivity activity;

    TakePictureActivity$n(TakePictureActivity takePictureActivity) {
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
