/*
 * Shows a five-second progress animation for the chosen picture, then opens the result screen or
 * reports an empty result. The picture path and source label arrive as intent extras written by
 * start and are read in initData before the animation begins. When the animation ends, the details
 * are taken from the stored watermark config, and the source label is mapped to a number for the
 * result screen. The activity finishes itself in either case.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import app.res.StringRes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;

import app.binding.ProgressCardBinding;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import java.util.ArrayList;

import app.viewmodel.WatermarkViewModel2;

public class AiWaterMarkLoadingActivity extends BaseVmActivity<ProgressCardBinding, WatermarkViewModel2> {
    private String picPath;
    private String picSource;
    /**
     * Filled only from AppPrefs when the animation ends; it stays null if the stored config or its
     * details are missing.
     */
    private ArrayList details;

    private ValueAnimator progressAnimator; // 进度动画
    private final int maxProgress = 100; // 最大进度
    private final int animationDuration = 5000; // 动画总时长（5秒）

    @Override
    protected ProgressCardBinding getViewBing() {
        return ProgressCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return WatermarkViewModel2.class;
    }

    @Override
    protected void initialView() {
        binding.leftIcon.setOnClickListener(view -> {
            finish();
        });
        // initData must run before the animation starts, because the end listener reads picPath
        // and picSource.
        initData();
        startProgressAnimation();
        initViews();
        initObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放动画资源
        if (progressAnimator != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would otherwise open the result screen after destruction.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel(); // 取消动画
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initData() {
        Intent intent = getIntent();
        picPath = intent != null ? getIntent().getStringExtra("pic_path") : null;
        // With an intent but no pic_source extra, picSource is null, and resolveSourceType falls
        // back to 1.
        picSource = intent != null ? getIntent().getStringExtra("pic_source") : getString(StringRes.default_pic_source);

        // An empty or missing path leaves rightIcon unloaded, and the end handler then shows the
        // empty-result toast.
        if (picPath != null && !"".equals(picPath)) {
            Glide.with(getContext()).load(picPath).into(binding.rightIcon);
        }
    }

    private void initViews() {
    }

    private void initObservers() {
    }

    /**
     * 开始进度动画（5秒）
     */
    private void startProgressAnimation() {
        // 创建从0到maxProgress的整数动画
        progressAnimator = ValueAnimator.ofInt(maxProgress);
        // With the default accelerate-decelerate interpolator, the bar reads 50 at 2500 ms and 100
        // at 5000 ms.
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setRepeatCount(0);

        // 进度更新监听
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前进度值并更新UI
                int progress = (int) animation.getAnimatedValue();
                binding.progressBar.setProgress(progress);
                // The label shows the same integer as the bar, so 37 becomes "37%".
                binding.primaryText.setText(progress + "%");
            }
        });

        // 动画结束监听
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The details come from the stored config, not from the view model, so the same
                // saved data is shown whatever picture was chosen.
                WaterMarkResult waterMarkResult = AppPrefs.getWaterMarkConfig();
                if (waterMarkResult != null && waterMarkResult.getDetails() != null) {
                    details = waterMarkResult.getDetails();
                }

                if (details != null && picPath != null) {
                    AiResultActivity.start(getContext(), details, resolveSourceType(), picPath);
                } else {
                    Toaster.showShort(StringRes.watermark_result_empty);
                }
                // The activity finishes on both paths, so going back never returns to the loading
                // screen.
                finish();
            }
        });

        // 启动动画
        progressAnimator.start();
    }

    /**
     * Maps the five fixed source labels, in order, to 1 through 5; any other value, including
     * null, gives 1.
     */
    private int resolveSourceType() {
        if ("叮叮".equals(picSource)) {
            return 1;
        }

        if ("飞叔".equals(picSource)) {
            return 2;
        }

        if ("威信".equals(picSource)) {
            return 3;
        }

        if ("水印相机".equals(picSource)) {
            return 4;
        }

        if ("其他".equals(picSource)) {
            return 5;
        }

        return 1;
    }

    /**
     * The extra keys must match those read in initData; watermarkType travels under pic_source.
     */
    public static void start(Context context, String picPath, String watermarkType) {
        Intent intent = new Intent(context, AiWaterMarkLoadingActivity.class);
        intent.putExtra("pic_path", picPath);
        intent.putExtra("pic_source", watermarkType);
        context.startActivity(intent);
    }
}
