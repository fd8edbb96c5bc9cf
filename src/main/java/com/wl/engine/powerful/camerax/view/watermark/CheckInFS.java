/*
 * Shows a draggable watermark whose rows in headerRow can be put in an order saved per watermark
 * id. The constructor builds the user-defined items into secondRow and records each one in viewMap
 * under its id. refreshItems then adds the fixed rows to viewMap and re-adds rows to headerRow in
 * the stored order, which can move custom items out of secondRow. The setShow* methods switch
 * whole rows between VISIBLE and GONE. Time text uses a date-and-time pattern, and weather replies
 * are written into footerText.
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

import app.binding.ImageTextItemBinding;
import app.binding.SettingsPanelBinding2;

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

public class CheckInFS extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    private SettingsPanelBinding2 binding;
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    /**
     * Maps string ids to row views: the fixed keys from registerViews and each custom item's
     * getId(). Entries are added or overwritten here but never removed.
     */
    private HashMap viewMap = new HashMap();

    public CheckInFS(Context context) {
        this(context, null);
    }

    public CheckInFS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInFS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = LayoutIds.checkInFs;
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        binding = SettingsPanelBinding2.bind(rootView);
        addView(rootView);
        if (this.getCloseView() != null) {
            this.getCloseView().setOnClickListener(this);
        }

        // This has to run before refreshItems, so that custom ids are already in viewMap when the
        // stored order is applied.
        refreshCustomItems();

        refreshItems();

        // Turning clipping off lets children draw outside this layout's bounds and its padding.
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Does nothing unless a non-empty id list is stored. Otherwise headerRow is cleared and
     * rebuilt in list order, and ids with no view are skipped. For ["TIME", "c1", "WEATHER"],
     * headerRow becomes fifthRow, custom view c1, seventhRow. Fixed rows that are not listed, such
     * as "LALO", stay out of headerRow.
     */
    private void refreshItems() {
        SortEditItem items = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(CheckInFS.this));
        if (items != null && items.getIds() != null && !items.getIds().isEmpty()) {
            binding.headerRow.removeAllViews();
            registerViews(binding);
            List<String> list = items.getIds();
            for (String id : list) {
                View view = (View) viewMap.get(id);
                if (view != null) {
                    applyPaddingToChildren(view);
                    // Custom views still sit in secondRow at this point, so they must be detached
                    // or addView would throw.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    binding.headerRow.addView(view);
                }
            }
        }
    }

    private void registerViews(SettingsPanelBinding2 binding) {
        viewMap.put("OPERATOR", binding.sixthRow);
        viewMap.put("WEATHER", binding.seventhRow);
        viewMap.put("LALO", binding.fourthRow);
        viewMap.put("TIME", binding.fifthRow);
        viewMap.put("TAKE_PIC_ADDR", binding.thirdRow);
    }

    /**
     * Gives the base class a vertical padding value of 5.
     */
    @Override
    protected float getPaddindVerticalDp() {
        return 5;
    }

    private void setWeather(String w) {
        binding.footerText.setText(w);
    }

    /**
     * Works like CheckInDuty's version, but each open item shows only its content in an
     * ImageTextItem and is also registered in viewMap under data.getId() for refreshItems.
     */
    public View refreshCustomItems() {
        binding.secondRow.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            CustomItem customItem = AppPrefs.getCustomItem(id);
            List<CustomItem.Data> list = customItem.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(getContext()));
                        binding.labelText.setText(data.getContent());
                        viewMap.put(data.getId(), binding.getRoot());
                        this.binding.secondRow.addView(binding.getRoot());
                    }
                }
            }
        }
        return binding.secondRow;
    }


    @Override
    public int getLayoutGravity() {
        return WatermarkDefaults.getLayoutGravity(this);
    }

    /**
     * 设置位置
     */
    public void setLocationAndListen(String address, String cityCode) {
        binding.subtitleText.setText(address);
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);
    }

    public void resetLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
    }

    public void setAddressText(String Address, String lAddr) {
        // Joins the two parts with four spaces, so "A" and "B" give "A    B"; a null part appears
        // as the text "null".
        binding.valueText.setText(Address + "    " + lAddr);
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
    public void onGetWeather(String weather) {
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    @Override
    public void onGetWeatherFail(String error) {

    }

    @Override
    public View getActualDisplayRootView() {
        return binding.footerLayout;
    }

    @Override
    public View getActualDisplaySubView() {
        // Both this and getActualDisplayView return headerRow.
        return binding.headerRow;
    }

    @Override
    public View getActualDisplayView() {
        return binding.headerRow;
    }

    @Override
    public View getCloseView() {
        return binding.iconImage;
    }

    /**
     * Reads the visibility of fifthRow, the row that setShowTime switches and that viewMap stores
     * under "TIME".
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.fifthRow);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        // Unlike the "HH:mm" used by the other panels, this pattern includes the date as well as
        // the time.
        list.add(new MarkTimeFormat(binding.captionText, "yyyy.MM.dd HH:mm"));
        return list;
    }

    @Override
    public void onClick(View view) {
        if (view == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckInFS.this);
            }
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    public void setAddrType(String addr_type) {
        binding.titleText.setText(addr_type);
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callBack) {
        callback = callBack;
    }

    /**
     * sixthRow is the view that viewMap stores under the "OPERATOR" key. This setter and those
     * below only switch visibility and trigger no relayout.
     */
    public void setShowAddrType(boolean show) {
        binding.sixthRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowAddress(boolean show) {
        binding.thirdRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean show) {
        binding.fourthRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowTime(boolean show) {
        binding.fifthRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean show) {
        binding.seventhRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTime(String time) {
        binding.captionText.setText(time);
    }
}
