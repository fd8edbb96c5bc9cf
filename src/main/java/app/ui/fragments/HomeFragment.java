/*
 * Builds the home screen: an image banner with its page indicator, a header image, four feature
 * entries and a two-tab pager of watermark and tutorial lists. initial() wires the clicks, fills
 * the banner from AppConfig or built-in drawables and sets up the pager. The fcam feature flag
 * swaps the banner for one fixed image and hides the tutorial tab plus two entries. Each feature
 * click reports an event and then passes the login/VIP gate. The two picker entries store a
 * request code in pendingPermRequest, which launchPictureSelector reads directly or after onAllow
 * gets storage permission.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding.BannerPageBinding;
import app.res.DrawableRes;

import pager.GuideFragmentAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.bean.BannerBean;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.modules.activity.LoginActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiWaterMarkActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<BannerPageBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Adapter over the one or two tab fragments built in setupPager.
     */
    private GuideFragmentAdapter pagerAdapter;
    /**
     * Request code of the picker waiting for storage permission: 1501 or 1502, 0 before any pick,
     * and -1 after a deny. launchPictureSelector opens nothing for any value other than the two
     * codes.
     */
    private int pendingPermRequest;
    /**
     * Multi-pick code; launchPictureSelector then requires 2 to 3 images.
     */
    private final int requestCodeMultiPick = 1501;
    /**
     * Single-pick code; launchPictureSelector then requires exactly one image.
     */
    private final int requestCodeSinglePick = 1502;

    /**
     * Key of the watermark permission dialog; onAllow skips the storage request only when it
     * receives exactly this one key.
     */
    private final String permWatermarkKey = "perm_use_watermark";

    /**
     * Pager positions of the watermark tab and the tutorial tab; selectTab styles only these two
     * indexes.
     */
    private final int tabIndexFirst = 0;
    private final int tabIndexSecond = 1;

    /**
     * Only vip level 1 counts as VIP.
     */
    private boolean isVipUser() {
        return AppStatus.getVipLevel() == 1;
    }

    /**
     * Gate shared by every feature entry; it opens at most one screen and returns true only when
     * nothing blocked. Setting getLoginFirstIfNeed() to 1 checks the login state before VIP,
     * otherwise VIP goes first. The login screen opens while isSmsLogin() says the user still has
     * to sign in.
     */
    private boolean checkLoginAndVip() {
        boolean needsLogin = AppStatus.isSmsLogin();
        boolean vip = isVipUser();
        if (AppConfig.getConfig().getLoginFirstIfNeed() == 1) {
            if (needsLogin) {
                LoginActivity.launch(getContext());
                return false;
            }
            if (!vip) {
                VipCenterActivity.start(getContext());
                return false;
            }
            return true;
        }
        if (!vip) {
            VipCenterActivity.start(getContext());
            return false;
        }
        if (needsLogin) {
            LoginActivity.launch(getContext());
            return false;
        }
        return true;
    }

    /**
     * The code is stored before the check because launchPictureSelector reads it from the field,
     * both here and later from the grant callback in onAllow.
     */
    private void requestStoragePermThenPick(int requestCode) {
        pendingPermRequest = requestCode;
        if (isStoragePermGranted()) {
            launchPictureSelector();
        } else {
            showStoragePermTip();
        }
    }

    private void setupPlaceholder() {
    }

    private void bindClickListeners() {
        // All six views share this fragment as listener, and onClick tells them apart by identity.
        binding.layoutFooter.setOnClickListener(this);
        binding.layoutBottom.setOnClickListener(this);
        binding.layoutTop.setOnClickListener(this);
        binding.layoutMiddle.setOnClickListener(this);
        binding.buttonPrimary.setOnClickListener(this);
        binding.buttonSecondary.setOnClickListener(this);
    }

    private void setupPager() {
        // The first tab starts styled as selected, matching the pager's initial page 0.
        setTabIndicator(binding.buttonPrimary, true);
        List fragments = new ArrayList();
        fragments.add(BaseFragment.newInstance(WatermarkFragment.class));
        // With the fcam feature on, only the watermark tab exists, and its second tab button is
        // removed with GONE.
        if (!AgreementLinks.isFcamFeatureEnabled()) {
            binding.buttonSecondary.setVisibility(View.VISIBLE);
            fragments.add(BaseFragment.newInstance(LegalLinksFragment.class));
        } else {
            binding.buttonSecondary.setVisibility(View.GONE);
        }
        pagerAdapter = new GuideFragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps every tab page alive (1 or 2 pages), so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Swipes reach onPageSelected and then selectTab, so tab styling follows the pager as well
        // as button taps.
        binding.viewPager.addOnPageChangeListener(this);
    }

    private void launchPictureSelector() {
        // Stays null, and nothing opens, when pendingPermRequest is neither code, for example -1
        // after a denied tip.
        PictureSelectorConfig config = null;
        boolean isVip;
        if (pendingPermRequest == requestCodeMultiPick) {
            // Multi-pick selection is bounded to at least 2 and at most 3 images.
            config = new PictureSelectorConfig(9002).setChooseType(4001).setMaxSelectCount(3).setMinSelectCount(2);
            isVip = AppStatus.getVipLevel() == 1;
            EventReporter.reportMultiPickerOpen(isVip);
            PictureSelectorActivity.start(getContext(), config);
        } else if (pendingPermRequest == requestCodeSinglePick) {
            // Single-pick selection is bounded to exactly one image.
            config = new PictureSelectorConfig(9001).setChooseType(4003).setMaxSelectCount(1).setMinSelectCount(1);
            isVip = AppStatus.getVipLevel() == 1;
            EventReporter.reportSinglePickerOpen(isVip);
            PictureSelectorActivity.start(getContext(), config);
        }
    }

    private void selectTab(int index) {
        // When the index differs from the current page, setCurrentItem also triggers
        // onPageSelected, which re-enters selectTab with the same index; the second pass applies
        // the same styles.
        binding.viewPager.setCurrentItem(index);
        // Selected tab gets dark text at 18sp plus the indicator; the other gets grey text at 16sp
        // and none.
        if (index == tabIndexFirst) {
            binding.buttonPrimary.setTextColor(Color.parseColor("#FF03132E"));
            binding.buttonSecondary.setTextColor(Color.parseColor("#FF566071"));
            binding.buttonPrimary.setTextSize(18.0f);
            binding.buttonSecondary.setTextSize(16.0f);
            setTabIndicator(binding.buttonPrimary, true);
            setTabIndicator(binding.buttonSecondary, false);
        } else if (index == tabIndexSecond) {
            binding.buttonPrimary.setTextColor(Color.parseColor("#FF566071"));
            binding.buttonSecondary.setTextColor(Color.parseColor("#FF03132E"));
            binding.buttonPrimary.setTextSize(16.0f);
            binding.buttonSecondary.setTextSize(18.0f);
            setTabIndicator(binding.buttonPrimary, false);
            setTabIndicator(binding.buttonSecondary, true);
        }
    }

    private void setTabIndicator(TextView textView, boolean selected) {
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's existing bounds.
        Drawable ic_indicator = getResources().getDrawable(DrawableRes.tabIndicator);
        ic_indicator.setBounds(0, 0, ic_indicator.getMinimumWidth(), ic_indicator.getMinimumHeight());
        if (!selected) {
            // A null bottom drawable removes the underline from an unselected tab.
            ic_indicator = null;
        }
        textView.setCompoundDrawables(null, null, null, ic_indicator);
    }

    private void setupBanner() {
        // Source order: the fcam flag forces one built-in banner; otherwise the configured list is
        // used, or two built-in banners when it is null or empty.
        List dataList = AppConfig.getBannerList();
        if (AgreementLinks.isFcamFeatureEnabled()) {
            dataList = new ArrayList();
            dataList.add(new BannerBean(DrawableRes.fcamBanner, 0, "", ""));
        } else if (dataList == null || dataList.isEmpty()) {
            if (dataList == null) {
                // A null list is replaced by a new one, while an empty list gets the defaults
                // added into it.
                dataList = new ArrayList();
            }
            dataList.add(new BannerBean(DrawableRes.defaultBanner1, 0, "", ""));
            dataList.add(new BannerBean(DrawableRes.defaultBanner2, 0, "", ""));
        }
        // Indicator count follows the final list, for example 2 for the default banners or 1 under
        // fcam.
        binding.indicator.setPageCount(dataList.size());
        binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(dataList) {
            // Glide loads each item's image URL into the slot, with the item's resource drawable
            // as placeholder.
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                ((RequestBuilder) Glide.with(holder.itemView).load(data.getImageUrl()).placeholder(data.getResourceId()))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                EventReporter.reportBannerClick();
                // The click is still reported under fcam, but in that case it opens nothing.
                if (AgreementLinks.isFcamFeatureEnabled()) {
                    return;
                }
                TakePictureActivity.start(getContext());
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the separate indicator view in step with the banner's current page.
                binding.indicator.selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected BannerPageBinding getViewBinding() {
        return BannerPageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initial() {
        bindClickListeners();
        setupPlaceholder();
        setupBanner();
        setupPager();
        // Under fcam the AI watermark and take-picture entries are hidden, leaving the two picker
        // entries.
        if (AgreementLinks.isFcamFeatureEnabled()) {
            UIUtils.hideViews(binding.layoutBottom, binding.layoutFooter);
        }
        // The header follows a variant check separate from the feature flag above, so the two can
        // disagree.
        if (AgreementLinks.isFcamVariant()) {
            binding.image.setImageResource(DrawableRes.fcamHomeHeader);
        } else {
            binding.image.setImageResource(DrawableRes.homeHeader);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Home-shown is reported both here and on resume, because a fragment switched by show/hide
        // gets onHiddenChanged rather than onResume.
        if (!isHidden()) {
            EventReporter.reportHomeShown();
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, so a resume behind another tab is not counted.
        if (!isHidden()) {
            EventReporter.reportHomeShown();
        }
    }

    @Override
    public void onClick(View v) {
        // Each entry reports its click with the VIP flag before the gate, so blocked attempts are
        // counted too.
        if (v != null) {
            if (v == binding.layoutFooter) {
                boolean isAi = AppStatus.getVipLevel() == 1;
                EventReporter.reportTakePictureClick(isAi);
                if (checkLoginAndVip()) {
                    TakePictureActivity.startWithModifyFlag(getContext(), true);
                }
            } else if (v == binding.layoutBottom) {
                boolean isAi = AppStatus.getVipLevel() == 1;
                EventReporter.reportAiWaterMarkClick(isAi);
                if (checkLoginAndVip()) {
                    BaseActivity.launch(getContext(), AiWaterMarkActivity.class);
                }
            } else if (v == binding.layoutTop) {
                boolean isAi = AppStatus.getVipLevel() == 1;
                EventReporter.reportSinglePickClick(isAi);
                if (checkLoginAndVip()) {
                    // The gate runs before storage permission, so a user sent to login or the VIP
                    // center is not asked for it.
                    requestStoragePermThenPick(requestCodeSinglePick);
                }
            } else if (v == binding.layoutMiddle) {
                boolean isAi = AppStatus.getVipLevel() == 1;
                EventReporter.reportMultiPickClick(isAi);
                if (checkLoginAndVip()) {
                    requestStoragePermThenPick(requestCodeMultiPick);
                }
            } else if (v == binding.buttonPrimary) {
                selectTab(tabIndexFirst);
            } else if (v == binding.buttonSecondary) {
                selectTab(tabIndexSecond);
            }
        }
    }

    @Override
    public void onAllow(String... permData) {
        super.onAllow(permData);
        // Anything except the single watermark key, including a null or empty array, is taken as
        // the storage tip and requests storage permissions.
        if (permData == null || permData.length != 1 || !permWatermarkKey.equals(permData[0])) {
            XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions()).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean allGranted) {
                    // A partial grant opens nothing; pendingPermRequest keeps its code for a later
                    // attempt.
                    if (!allGranted) {
                        return;
                    }
                    launchPictureSelector();
                }

                @Override
                public void onDenied(List<String> list, boolean neverAskAgain) {
                    // Only after a permanent denial is the user sent to the permission settings
                    // page; a plain denial does nothing here.
                    if (neverAskAgain) {
                        XXPermissions.startPermissionActivity(getContext(), list);
                    }
                }
            });
        }
    }

    @Override
    public void onDeny(String... permData) {
        super.onDeny(permData);
        // Clearing the code makes a later launchPictureSelector call open nothing until a new pick
        // sets it again.
        pendingPermRequest = -1;
    }
}
