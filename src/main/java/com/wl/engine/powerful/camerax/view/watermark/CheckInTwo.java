/*
 * Builds a draggable check-in watermark from a panel layout whose sections for date and time,
 * address, coordinates, operator and weather can be shown or hidden as whole blocks. The
 * constructor wires the close icon, inflates the user's open custom items into sectionTwo, then
 * moves sections into sectionOne in the saved order, with viewMap shared between those two steps.
 * showAddress sets the address and requests weather, which arrives later through onGetWeather.
 * Clicking the close icon removes the watermark from its parent before calling the close listener.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.PanelLinearBinding;
import app.binding.TitledTextBinding;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckInTwo extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    private DraggableWatermark.CloseListener callback;
    private PanelLinearBinding binding;
    private View rootView;
    /**
     * Maps custom item ids and the built-in keys from registerViews to movable views; raw type, so
     * lookups are cast to View.
     */
    private HashMap viewMap;

    public CheckInTwo(Context context) {
        this(context, null);
    }

    public CheckInTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewMap = new HashMap();
        // Inflated without a parent and added without explicit layout params; resetLayout later
        // sets WRAP_CONTENT.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.checkInTwo, null);
        binding = PanelLinearBinding.bind(rootView);
        addView(rootView);
        if (null != getCloseView()) {
            getCloseView().setOnClickListener(this);
        }
        // addCustomItems must run first so layoutItems can find custom views by id.
        addCustomItems();
        layoutItems();
    }

    @Override
    public View getCloseView() {
        return binding.icon;
    }

    @Override
    public boolean getCurTime() {
        // Tracks sectionFour, the whole date and time block, not a single text view.
        return UIUtils.isVisible(binding.sectionFour);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> timeFormats = new ArrayList<>();
        //这个格式是时间
        timeFormats.add(new MarkTimeFormat(binding.detailText, "HH:mm"));
        //这个格式是日期
        timeFormats.add(new MarkTimeFormat(binding.subtitleText, "yyyy.MM.dd"));
        return timeFormats;
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callback) {
        this.callback = callback;
    }

    public void setShowDateTime(boolean isVisible) {
        // GONE removes the block and frees its space.
        binding.sectionFour.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTime(String time) {
        binding.detailText.setText(time);
    }

    public void setDate(String time) {
        binding.subtitleText.setText(time);
    }

    public void setShowUser(boolean isVisible) {
        // Visibility and text use different views here: sectionSix is toggled while setUser writes
        // footerText.
        binding.sectionSix.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setUser(String user) {
        binding.footerText.setText(user);
    }

    public void setShowAddress(boolean isVisible) {
        binding.sectionThree.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isVisible) {
        binding.sectionFive.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isVisible) {

        binding.sectionSeven.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLaLo(String la, String lg) {
        // Two spaces separate the values, so "31.2" and "121.4" show as "31.2  121.4".
        binding.valueText.setText(la + "  " + lg);
    }

    public void showAddress(String address, String adcode) {
        binding.titleText.setText(address);
        // The address shows at once; statusText is filled only when the repository answers for
        // this adcode.
        WeatherRepository.getInstance().getWeatherInfo(adcode, this);
    }

    public void resetLayout() {
        // Resets the root to WRAP_CONTENT in both directions, then clears the drag state through
        // the base class's resetTouchState.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        resetTouchState();
    }

    @Override
    public void onGetWeather(String weather) {
        // Null or empty weather keeps whatever statusText showed before.
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    private void setWeather(String weather) {
        binding.statusText.setText(weather);
    }

    @Override
    public void onGetWeatherFail(String what) {

    }

    @Override
    public int getLayoutGravity() {
        return WatermarkDefaults.getLayoutGravity(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon starts removal.
        if (v != getCloseView()) {
            return;
        }
        // Detaches before the callback, so the listener runs after the watermark left its parent.
        if ((getParent()) != null && (getParent()) instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void showContent() {
        UIUtils.hideViews(getCloseView());
        clearBackground();
    }

    @Override
    public void hideContent() {
        UIUtils.showViews(getCloseView());
        setNormalBackground();
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.headerLayout;
    }

    @Override
    public View getActualDisplaySubView() {
        // Both sub-view getters return sectionOne, the container that layoutItems fills.
        return binding.sectionOne;
    }

    @Override
    public View getActualDisplayView() {
        return binding.sectionOne;
    }

    public View addCustomItems() {
        // Rebuilt from scratch on each call; closed or null entries are skipped and each open one
        // is keyed by its id.
        binding.sectionTwo.removeAllViews();
        String type = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(type)) {
            CustomItem item = AppPrefs.getCustomItem(type);
            List<CustomItem.Data> list = item.getList();
            if (list != null && list.size() > 0) {
                TitledTextBinding customItem;
                for (CustomItem.Data datum : list) {
                    if (null != datum && datum.isOpen()) {
                        customItem = TitledTextBinding.inflate(LayoutInflater.from(getContext()));
                        customItem.messageText.setText(datum.getContent());
                        viewMap.put(datum.getId(), customItem.getRoot());
                        binding.sectionTwo.addView(customItem.getRoot());
                    }
                }

            }
        }

        return binding.sectionTwo;
    }

    private void layoutItems() {
        String id = WatermarkUtils.getWatermarkId(this);
        SortEditItem item = AppPrefs.getSortEditItem(id);
        // No saved order leaves the inflated layout as is and registers none of the built-in
        // sections.
        if(item == null || item.getIds() == null || item.getIds().isEmpty()){
            return;
        }
        // Clearing sectionOne detaches its children; only sections whose ids are in the saved list
        // return.
        binding.sectionOne.removeAllViews();
        // Runs after custom items are stored, so a built-in key overwrites a custom item with the
        // same id.
        registerViews(binding);
        for (String itemId : item.getIds()) {
            View targetView = (View) viewMap.get(itemId);
            if (targetView != null) {
                applyPaddingToChildren(targetView);
                // Custom items still belong to sectionTwo and must be detached before
                // ViewGroup.addView will accept them.
                if (targetView.getParent() != null) {
                    ((ViewGroup) targetView.getParent()).removeView(targetView);
                }
                binding.sectionOne.addView(targetView);
            }
        }
    }

    private void registerViews(PanelLinearBinding binding) {
        viewMap.put("OPERATOR", binding.sectionSix);
        viewMap.put("WEATHER", binding.sectionSeven);
        viewMap.put("LALO", binding.sectionFive);
        viewMap.put("TAKE_PIC_ADDR", binding.sectionThree);
        // Unlike CheckInThree, the date and time block has a key here and can be placed by the
        // saved order.
        viewMap.put("TIME", binding.sectionFour);
    }
}
