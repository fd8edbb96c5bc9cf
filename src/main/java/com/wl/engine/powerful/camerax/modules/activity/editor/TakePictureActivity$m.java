package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.animation.Animator;

class TakePictureActivity$m implements Animator.AnimatorListener {

    final TakePictureActivity activity;

    TakePictureActivity$m(TakePictureActivity takePictureActivity) {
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
