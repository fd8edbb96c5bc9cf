/*
 * Shows one page of a three-page guide, chosen by the "guide_index" argument read in initial().
 * For pages 0 to 2, image2 gets a remote cover URL from AppConfig loaded through Glide when that
 * URL is non-empty, otherwise a bundled drawable, and image1 gets the page's fixed image. image3
 * stays invisible except on the last page outside force-pay mode. There it becomes a button that
 * reports the click, opens MainActivity at index 0 and finishes the host activity.
 */
package app.ui.fragments;

import android.text.TextUtils;
import android.view.View;

import app.binding.ImageTriadBinding;
import app.res.DrawableRes;

import com.bumptech.glide.Glide;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.EventReporter;

public class GuideFragment extends BaseFragment<ImageTriadBinding> {

    /**
     * -1 means no page. It stays -1 when arguments are missing, and any value outside 0 to 2
     * leaves every image untouched.
     */
    private int guideIndex = -1;

    @Override
    protected ImageTriadBinding getViewBinding() {
        return ImageTriadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initial() {
        if (getArguments() != null) {
            this.guideIndex = getArguments().getInt("guide_index", -1);
        }
        int i = this.guideIndex;
        if (i >= 0) {
            if (i == 0) {
                // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled
                // cover drawable.
                if (!TextUtils.isEmpty(AppConfig.getConfig().getPageGuideCover1())) {
                    Glide.with(getContext()).load(AppConfig.getConfig().getPageGuideCover1()).into(((ImageTriadBinding) this.binding).image2);
                } else {
                    ((ImageTriadBinding) this.binding).image2.setImageDrawable(getResources().getDrawable(DrawableRes.guideCover1));
                }
                ((ImageTriadBinding) this.binding).image1.setImageDrawable(getResources().getDrawable(DrawableRes.guideImage1));
                ((ImageTriadBinding) this.binding).image3.setVisibility(View.INVISIBLE);
            } else if (i == 1) {
                if (!TextUtils.isEmpty(AppConfig.getConfig().getPageGuideCover2())) {
                    Glide.with(getContext()).load(AppConfig.getConfig().getPageGuideCover2()).into(((ImageTriadBinding) this.binding).image2);
                } else {
                    ((ImageTriadBinding) this.binding).image2.setImageDrawable(getResources().getDrawable(DrawableRes.guideCover2));
                }
                ((ImageTriadBinding) this.binding).image1.setImageDrawable(getResources().getDrawable(DrawableRes.guideImage2));
                ((ImageTriadBinding) this.binding).image3.setVisibility(View.INVISIBLE);
            } else if (i == 2) {
                if (!TextUtils.isEmpty(AppConfig.getConfig().getPageGuideCover3())) {
                    Glide.with(getContext()).load(AppConfig.getConfig().getPageGuideCover3()).into(((ImageTriadBinding) this.binding).image2);
                } else {
                    ((ImageTriadBinding) this.binding).image2.setImageDrawable(getResources().getDrawable(DrawableRes.guideCover3));
                }
                ((ImageTriadBinding) this.binding).image1.setImageDrawable(getResources().getDrawable(DrawableRes.guideImage3));
                // Only the last page offers the start button, and only when force-pay mode is off;
                // in force-pay mode control falls through and the button stays hidden.
                if (!AppStatus.isForcePayMode()) {
                    ((ImageTriadBinding) this.binding).image3.setVisibility(View.VISIBLE);
                    ((ImageTriadBinding) this.binding).image3.setOnClickListener(v -> onGetStartedClick(v));
                    // Returning here skips the INVISIBLE call below, which would otherwise undo
                    // the VISIBLE set just above.
                    return;
                }
                ((ImageTriadBinding) this.binding).image3.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onGetStartedClick(View v) {
        // Only vip level exactly 1 is reported as VIP; every other level counts as non-VIP.
        boolean isVip = AppStatus.getVipLevel() == 1;
        EventReporter.reportGuideStartClick(isVip);
        openMainAndFinish();
    }

    private void openMainAndFinish() {
        MainActivity.launchWithIndex(getContext(), 0);
        // getActivity() is null once the fragment is detached; then only the launch happens and
        // nothing is finished.
        if(getActivity() != null){
            getActivity().finish();
        }
    }
}
