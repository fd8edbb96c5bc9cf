/*
 * Hosts two tab fragments, home and mine, in one container and a centre button that opens the
 * camera. beforeInitialView creates or restores the fragments and adds them once; initialView then
 * loads OpenCV, picks the starting tab and wires the tab rows. switchTab updates the tab icons and
 * text colours and calls showFragment, which shows one fragment and hides the other. currentIndex
 * is shared by these paths and saved in onSaveInstanceState, so a restored activity returns to the
 * tab it was on.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.DrawableRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.GifHeaderBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import app.ui.fragments.HomeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.InstallCallbackInterface;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import pl.droidsonroids.gif.GifDrawable;

import mine.MineFragment;

import app.viewmodel.PlaceholderViewModel;

public class MainActivity extends BaseVmActivity<GifHeaderBinding, PlaceholderViewModel> implements View.OnClickListener {
    private final String logTag = MainActivity.class.getSimpleName();
    private List fragments;
    private final String homeKey = "key_home";
    private final String mineKey = "key_mine";
    private final String savedIndexKey = "saved_index";
    private Fragment homeFragment;
    private Fragment mineFragment;
    /**
     * -1 means no tab has been chosen yet; initTabs falls back to the intent's "index" extra only
     * while it is still -1.
     */
    private int currentIndex = -1;

    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            // SUCCESS needs no action here; any other status is passed to the base callback's own
            // handling.
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }

        @Override
        public void onPackageInstall(int operation, InstallCallbackInterface callback) {

        }
    };

    @Override
    protected boolean saveOutState() {
        return true;
    }

    @Override
    protected void beforeInitialView(Bundle savedInstanceState) {
        super.beforeInitialView(savedInstanceState);
        initFragments(savedInstanceState);
    }

    private void showFragment(int index) {
        currentIndex = index;
        // Both fragments stay added and are only shown or hidden, so each keeps its state when the
        // user switches tabs.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            if (index == i) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }

        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // from onNewIntent.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void switchTab(int index){
        if (index == 0){
            try {
                // A one-loop GIF plays the tab animation once and then stays on its last frame; if
                // loading fails, the stack trace is printed and the text colours and fragment
                // switch still run.
                GifDrawable gifDrawable = new GifDrawable(getResources(), DrawableRes.tab_home_gif);
                gifDrawable.setLoopCount(1);
                binding.gifTop.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            binding.titleText.setTextColor(Color.parseColor("#ff3778ee"));
            binding.gifBottom.setImageResource(DrawableRes.ic_tab_mine_normal);
            binding.subtitleText.setTextColor(Color.parseColor("#ffe0e1f2"));
        }else if (index == 1){
            try {
                GifDrawable gifDrawable = new GifDrawable(getResources(), DrawableRes.tab_mine_gif);
                gifDrawable.setLoopCount(1);
                binding.gifBottom.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            binding.subtitleText.setTextColor(Color.parseColor("#ff3778ee"));
            binding.gifTop.setImageResource(DrawableRes.ic_tab_home_normal);
            binding.titleText.setTextColor(Color.parseColor("#ffe0e1f2"));
        }
        // Runs for any index, but only 0 and 1 update the tab visuals; another value matches no
        // fragment in showFragment, which then hides both.
        showFragment(index);
    }

    private boolean isVip(){
        return AppStatus.getVipLevel() == 1;
    }

    /**
     * Decides whether the camera may open, sending the user to login or the VIP center instead.
     * With loginFirstIfNeed == 1, login is checked before VIP: a non-VIP user who still needs SMS
     * login goes to LoginActivity. With any other value that same user goes to VipCenterActivity
     * first. The method returns true only when neither check applies.
     */
    private boolean checkAccess() {
        boolean needsLogin = AppStatus.isSmsLogin();
        boolean isVip = isVip();
        if (AppConfig.getConfig().getLoginFirstIfNeed() == 1) {
            if (needsLogin) {
                LoginActivity.launch(getContext());
                return false;
            } else if (!isVip) {
                VipCenterActivity.start(getContext());
                return false;
            }
            return true;
        } else if (!isVip) {
            VipCenterActivity.start(getContext());
            return false;
        } else if (needsLogin) {
            LoginActivity.launch(getContext());
            return false;
        }
        return true;
    }

    private void initNoop() {
    }

    private void initFragments(Bundle savedInstanceState) {
        if (fragments == null) {
            fragments = new ArrayList();
        }
        // The list is cleared because this runs again whenever the activity is recreated, and
        // appending would leave duplicate entries.
        fragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // On restore the fragment manager returns the instances saved in onSaveInstanceState
            // instead of new ones, so the restored fragments keep their state.
            homeFragment = fragmentManager.getFragment(savedInstanceState, homeKey);
            mineFragment = fragmentManager.getFragment(savedInstanceState, mineKey);
            currentIndex = savedInstanceState.getInt(savedIndexKey);
        } else {
            homeFragment = BaseFragment.newInstance(HomeFragment.class);
            mineFragment = BaseFragment.newInstance(MineFragment.class);
        }

        fragments.add(homeFragment);
        fragments.add(mineFragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : (List<Fragment>) fragments) {
            // Fragments the manager already holds after recreation are skipped, so the same
            // fragment is never added to the container twice.
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(binding.frameContainer.getId(), fragment);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    private void initTabs(Intent intent) {
        binding.rowThree.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);

        // A restored currentIndex wins over the launching intent; a fresh start uses the "index"
        // extra, defaulting to 0.
        int initialIndex = currentIndex > -1 ? currentIndex :
                (intent != null ? intent.getIntExtra("index", 0) : 0);
        switchTab(initialIndex);
    }

    public static void launchWithIndex(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected GifHeaderBinding getViewBing() {
        return GifHeaderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return PlaceholderViewModel.class;
    }

    @Override
    protected void initialView() {
        // initDebug loads OpenCV from the app's own native libraries; only if that fails does
        // initAsync ask for an external OpenCV install, reporting through mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }

        initTabs(getIntent());
        binding.rowThree.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        if(AgreementLinks.isFcamFeatureEnabled()){
            // INVISIBLE rather than GONE keeps the camera button's space, so the tab rows do not
            // shift.
            binding.rowTwo.setVisibility(View.INVISIBLE);
        } else {
            binding.rowTwo.setVisibility(View.VISIBLE);
        }
        initNoop();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rowThree) {
            switchTab(0);
        } else if (v == binding.rowTwo) {
            EventReporter.reportCameraButtonClicked();
            // The camera button is reported before the access check, so a click counts even when
            // checkAccess sends the user elsewhere.
            if (!checkAccess()) {
                return;
            }
            TakePictureActivity.start(getContext());
        } else if (v == binding.rowFive) {
            switchTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch through launchWithIndex lands here if this instance is reused, so the
        // requested tab is applied; without an extra, tab 0 is shown.
        int index = 0;
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
        }
        switchTab(index);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, homeKey, homeFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, mineKey, mineFragment);
        }
        // Saved together with the fragment references so initFragments and initTabs can restore
        // both the fragments and the chosen tab.
        outState.putInt(savedIndexKey, currentIndex);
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
