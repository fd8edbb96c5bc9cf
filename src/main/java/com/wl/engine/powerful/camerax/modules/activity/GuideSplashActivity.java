/*
 * Runs a three-page onboarding pager whose last page leads to the VIP center. initialView builds
 * the pager and a matching row of dot views, marks the first dot, and wires the bottom label as a
 * "next" button. Page changes reach updateIndicator through onPageSelected, which keeps one dot
 * selected by index. The activity registers with ActivityStackUtils on setup and unregisters in
 * onDestroy, so the two calls stay paired.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.DrawableRes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.PagerBinding;

import pager.GuideFragmentAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

import app.ui.fragments.GuideFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.LoginViewModel;

public class GuideSplashActivity extends BaseVmActivity<PagerBinding, LoginViewModel> implements Runnable, ViewPager.OnPageChangeListener{
    private final String logTag = SplashActivity.class.getSimpleName();
    private Handler handler = new Handler(Looper.getMainLooper());
    private final long splashDelay = 1000;
    private final long hideDelay = 1500;
    private GuideFragmentAdapter adapter;

    /**
     * Every page is the same fragment class, told which step to show only through the
     * "guide_index" int argument.
     */
    private Fragment createGuideFragment(int guideIndex){
        Bundle bundle = new Bundle();
        bundle.putInt("guide_index", guideIndex);
        return BaseFragment.newInstance(GuideFragment.class, bundle);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createGuideFragment(0));
        fragments.add(createGuideFragment(1));
        fragments.add(createGuideFragment(2));
        adapter = new GuideFragmentAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the page count, 3, so all guide pages stay created while swiping rather
        // than being rebuilt.
        binding.contentPager.setOffscreenPageLimit(fragments.size());
        binding.contentPager.addOnPageChangeListener(this);
        binding.contentPager.setAdapter(adapter);

    }

    private void initIndicators() {
        // The count of 3 is kept apart from the fragment list in initViewPager; a page added there
        // needs a dot here too. Each dot is 8dp square with 3.5dp on each side, so neighbouring
        // dots sit 7dp apart.
        for (int index = 0; index < 3; index++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPxByXdpi(getContext(),8), DensityUtil.dpToPxByXdpi(getContext(),8));
            layoutParams.leftMargin = DensityUtil.dipToPx(getContext(),3.5f);
            layoutParams.rightMargin = DensityUtil.dipToPx(getContext(),3.5f);
            view.setLayoutParams(layoutParams);
            view.setBackground(getContext().getResources().getDrawable(DrawableRes.guide_indicator_bg));
            binding.tabRow.addView(view);
        }
    }

    @Override
    protected PagerBinding getViewBing() {
        return PagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void initialView() {
        ActivityStackUtils.addActivity(this);
        initViewPager();
        initIndicators();
        // The first dot is marked here directly because the pager starts on page 0 without the
        // listener reporting a selection.
        updateIndicator(0);
        binding.titleLabel.setOnClickListener(this::onNextClick);
    }

    /**
     * Moves one page per tap and opens the VIP center from the last page; with three pages, a tap
     * on index 2 gives 2 < 2 false and calls gotoVip. Only users whose VIP level is not 1 have the
     * click reported, with the index they were on before moving.
     */
    private void onNextClick(View view){
        if (AppStatus.getVipLevel() != 1){
            EventReporter.reportGuideContinueClicked(false, binding.contentPager.getCurrentItem());
        }
        if (binding.contentPager.getCurrentItem() < adapter.getCount() - 1){
            binding.contentPager.setCurrentItem(binding.contentPager.getCurrentItem() + 1);
        }else {
            gotoVip();
        }
    }

    private void gotoVip(){
        VipCenterActivity.start(getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackUtils.removeActivity(this);
    }

    @Override
    public void run() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    private void updateIndicator(int selectedIndex){
        int childCount = binding.tabRow.getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View child = binding.tabRow.getChildAt(index);
                // Exactly the child at selectedIndex gets selected and all others are cleared; an
                // index past the child count clears every dot.
                child.setSelected(selectedIndex == index);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
        if (position == adapter.getCount() - 1){
            AppStatus.isForcePayMode();
        }
    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.titleLabel.getLayoutParams();
        // Recomputed on each resume: 30dp under gesture navigation, otherwise 30dp plus the
        // navigation bar height, because fitsSystemWindows is off and the layout must clear the
        // bar itself.
        if (ImmersionBar.isGesture(this)) {
            layoutParams.bottomMargin = DensityUtil.dpToPxByXdpi(getContext(), 30);
        }else {
            layoutParams.bottomMargin = DensityUtil.dpToPxByXdpi(getContext(), 30) + BarUtils.getNavBarHeight();
        }
        binding.titleLabel.setLayoutParams(layoutParams);
    }

    @Override
    protected void setStatusbar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .init();
    }
}
