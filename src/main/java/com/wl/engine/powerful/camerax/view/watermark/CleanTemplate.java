/*
 * Builds a bottom-anchored, draggable record watermark with cards and rows for title, time and
 * date, tenement, coordinates, weather, header, work content, work area and remarks. Several
 * toggles depend on stored state: cardTwo follows the showTime and showTitle flags, the choice
 * between rowSix and rowSeven follows the stored tenement string, and rowOne's visibility is
 * recomputed from a WaterMarkDetail that must first be set with setWatermarkDetail. As in the
 * other check-in watermarks, the constructor adds open custom items to contentLayout and then
 * moves rows into rowOne by the saved order, sharing viewMap. The badge icon closes the watermark,
 * removing it from its parent before notifying the listener.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.InfoPanelBinding;
import databinding.TitledItemBinding;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CleanTemplate extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private InfoPanelBinding binding;
    private HashMap viewMap;

    private View rootView;
    /**
     * Both start false; cardTwo is visible whenever at least one of showTime and showTitle is
     * true.
     */
    private boolean showTime;
    private boolean showTitle;
    private DraggableWatermark.CloseListener callback;
    /**
     * Kept so setShowTenement can pick rowSix or rowSeven without the text passed again; null
     * counts as empty.
     */
    private String tenement;
    /**
     * Supplies the flags updateVisibility reads; while it is null, updateVisibility leaves rowOne
     * alone.
     */
    private WaterMarkDetail watermarkDetail;

    public CleanTemplate(Context context) {
        this(context, null);
    }

    public CleanTemplate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewMap = new HashMap();
        rootView = LayoutInflater.from(context).inflate(LayoutIds.cleanTemplate, null);
        binding = InfoPanelBinding.bind(rootView);
        addView(rootView);
        if (null != getCloseView()) {
            getCloseView().setOnClickListener(this);
        }
        addCustomItems();
        // Order matters, because layoutItems reads custom views from viewMap.
        layoutItems();
    }

    @Override
    public View getCloseView() {
        return binding.badgeImage;
    }

    @Override
    public boolean getCurTime() {
        // Follows labelEleven, the time label that setShowTime toggles.
        return UIUtils.isVisible(binding.labelEleven);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> timeFormats = new ArrayList<>();
        //这个格式是时间
        timeFormats.add(new MarkTimeFormat(binding.labelEleven, "HH:mm"));
        //这个格式是日期
        timeFormats.add(new MarkTimeFormat(binding.labelTen, "yyyy.MM.dd"));
        return timeFormats;
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callback) {
        this.callback = callback;
    }

    public void setShowTime(boolean isVisible) {
        this.showTime = isVisible;
        binding.labelEleven.setVisibility(isVisible ? VISIBLE : GONE);
        binding.labelTen.setVisibility(isVisible ? VISIBLE : GONE);

        // Example: after setShowTitle(true), setShowTime(false) still leaves cardTwo visible; only
        // when both flags are false is it gone.
        if (!showTitle && !showTime) {
            binding.cardTwo.setVisibility(GONE);
        } else {
            binding.cardTwo.setVisibility(VISIBLE);
        }
    }

    public void setTime(String time) {
        binding.labelEleven.setText(time);
    }

    public void setDate(String time) {
        binding.labelTen.setText(time);
    }

    public void setTenement(String tenement) {
        this.tenement = tenement;
        // Empty or null shows rowSeven and hides rowSix, any other text does the opposite;
        // labelSix gets the text in both cases.
        if (TextUtils.isEmpty(tenement)) {
            binding.rowSeven.setVisibility(VISIBLE);
            binding.rowSix.setVisibility(GONE);
        } else {
            binding.rowSeven.setVisibility(GONE);
            binding.rowSix.setVisibility(VISIBLE);
        }
        binding.labelSix.setText(tenement);
    }

    public void setShowLalg(boolean isVisible) {
        // Latitude and longitude rows toggle together; rowOne is not recomputed here.
        binding.rowThree.setVisibility(isVisible ? VISIBLE : GONE);
        binding.rowFour.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLa(String locationInfo) {
        binding.labelThree.setText(locationInfo);
    }

    public void setLg(String locationInfo) {
        binding.labelFour.setText(locationInfo);
    }

    public void requestLocation(String la, String lg) {
        // The weather answer arrives through onGetWeather and fills labelSeven.
        WeatherRepository.getInstance().getWeatherInfo(lg, this);
    }

    public void resetLayout() {
        // Resets the root to WRAP_CONTENT both ways and clears the drag state through
        // resetTouchState.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        resetTouchState();
    }

    @Override
    public void onGetWeather(String weather) {
        // Null or empty weather leaves labelSeven unchanged.
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    @Override
    public void onGetWeatherFail(String what) {

    }

    private void setWeather(String weather) {
        binding.labelSeven.setText(weather);
    }

    @Override
    public int getLayoutGravity() {
        // A fixed bottom gravity, where the other check-in watermarks ask WatermarkDefaults.
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        // Ignores every view except the close badge.
        if (v != getCloseView()) {
            return;
        }
        // Removed before the callback, so the listener sees the watermark detached.
        if ((getParent()) != null && (getParent()) instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * 隐藏关闭按钮并清除背景
     */
    @Override
    public void showContent() {
        UIUtils.hideViews(getCloseView());
        clearBackground();
    }

    /**
     * 显示关闭按钮并恢复背景
     */
    @Override
    public void hideContent() {
        UIUtils.showViews(getCloseView());
        setNormalBackground();
    }

    @Override
    public View getActualDisplayRootView() {
        // The three display getters return three different views: cardThree, cardFour and
        // headerLayout.
        return  binding.cardThree;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.cardFour;
    }

    @Override
    public View getActualDisplayView() {
        return  binding.headerLayout;
    }

    public View addCustomItems() {
        // Rebuilt on each call; each open item shows its title and content and is keyed in viewMap
        // by its id, in list order.
        binding.contentLayout.removeAllViews();
        String type = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(type)) {
            CustomItem item = AppPrefs.getCustomItem(type);
            List<CustomItem.Data> list = item.getList();
            if (list != null && list.size() > 0) {
                TitledItemBinding customItem;
                for (CustomItem.Data datum : list) {
                    if (null != datum && datum.isOpen()) {
                        customItem = TitledItemBinding.inflate(LayoutInflater.from(getContext()));
                        customItem.titleText.setText(datum.getTitle());
                        customItem.contentText.setText(datum.getContent());
                        viewMap.put(datum.getId(), customItem.getRoot());
                        binding.contentLayout.addView(customItem.getRoot());
                    }
                }

            }
        }
        return binding.contentLayout;
    }

    private void layoutItems() {
        String id = WatermarkUtils.getWatermarkId(this);
        SortEditItem item = AppPrefs.getSortEditItem(id);
        // Without a saved order the inflated layout stays and the built-in rows are not
        // registered.
        if(item == null || item.getIds() == null || item.getIds().isEmpty()){
            return;
        }
        // rowOne is cleared before registerViews, so its former children are detached before
        // getLaLoView wraps rows three and four.
        binding.rowOne.removeAllViews();
        // Custom items were stored first, so a built-in key replaces a custom item with the same
        // id.
        registerViews(binding);
        for (String itemId : item.getIds()) {
            View targetView = (View) viewMap.get(itemId);
            if (targetView != null) {
                applyPaddingToChildren(targetView);
                // Custom items still belong to contentLayout and must be detached before
                // ViewGroup.addView accepts them.
                if (targetView.getParent() != null) {
                    ((ViewGroup) targetView.getParent()).removeView(targetView);
                }
                binding.rowOne.addView(targetView);
            }
        }
    }

    @Override
    protected float getPaddindVerticalDp() {
        return 4;
    }

    public void setTitle(String title) {
        binding.labelOne.setText(title);
    }

    public void setShowTitle(boolean isVisible) {
        this.showTitle = isVisible;
        binding.labelOne.setVisibility(isVisible ? VISIBLE : GONE);
        // Same rule as setShowTime: cardTwo is hidden only when both flags are false.
        if (!showTime && !showTitle) {
            binding.cardTwo.setVisibility(GONE);
        } else {
            binding.cardTwo.setVisibility(VISIBLE);
        }
    }

    public void setWorkContent(String string) {
        binding.labelEight.setText(string);
    }

    public void setWorkArea(String string) {
        binding.labelNine.setText(string);
    }

    public void setHeader(String wartemarkTitle) {
        binding.labelTwo.setText(wartemarkTitle);
    }

    public void setRemarks(String remarks) {
        binding.labelFive.setText(remarks);
    }

    public void setShowTenement(boolean isVisible) {

        // The shown branch picks the row from the stored tenement, so setTenement should run
        // first; the hidden branch only hides cardOne and leaves both rows as they were.
        if (isVisible) {
            if (TextUtils.isEmpty(tenement)) {
                binding.rowSeven.setVisibility(VISIBLE);
                binding.rowSix.setVisibility(GONE);
            } else {
                binding.rowSeven.setVisibility(GONE);
                binding.rowSix.setVisibility(VISIBLE);
            }
            binding.cardOne.setVisibility(VISIBLE);
        } else {
            binding.cardOne.setVisibility(GONE);
        }
    }


    public void setShowHeader(boolean isVisible) {
        binding.rowTwo.setVisibility(isVisible ? VISIBLE : GONE);
        // updateVisibility reads the watermarkDetail flags, not the row just toggled, so the
        // detail must already hold the new value.
        updateVisibility();
    }

    public void setShowWorkContent(boolean isVisible) {
        binding.rowTen.setVisibility(isVisible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setShowWorkArea(boolean isVisible) {
        binding.rowNine.setVisibility(isVisible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setShowRemarks(boolean isVisible) {

        binding.rowFive.setVisibility(isVisible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setShowWeather(boolean isVisible) {
        // Does not call updateVisibility; rowOne is recomputed only when one of the header, work
        // content, work area or remarks toggles runs.
        binding.rowEight.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void updateVisibility() {

        if (null != watermarkDetail) {
            // Example: with all six flags false rowOne is gone; any single true flag makes it
            // visible.
            if (watermarkDetail.isShowWeather() || watermarkDetail.isShowLalo()
                    || watermarkDetail.isShowWorkContent() || watermarkDetail.isShowWorkArea()
                    || watermarkDetail.isShowHeader() || watermarkDetail.isShowRemarks()) {
                binding.rowOne.setVisibility(VISIBLE);
            } else {
                binding.rowOne.setVisibility(GONE);
            }
        }
    }

    public void setWatermarkDetail(WaterMarkDetail detail) {
        this.watermarkDetail = detail;
    }

    private View getLaLoView() {
        // Wraps rows three and four in a new vertical LinearLayout so LALO moves as one unit;
        // ViewGroup.addView throws if either row still has a parent, so both must be detached
        // before this runs.
        LinearLayout laLoView = new LinearLayout(getContext());
        laLoView.setOrientation(LinearLayout.VERTICAL);
        laLoView.addView(binding.rowThree);
        laLoView.addView(binding.rowFour);
        return laLoView;
    }

    private void registerViews(InfoPanelBinding binding) {
        viewMap.put("WORKCONTENT", binding.rowTen);
        viewMap.put("WORKAREA", binding.rowNine);
        viewMap.put("HEADER", binding.rowTwo);
        // LALO maps to a fresh wrapper built on each registerViews call, not to the rows
        // themselves.
        viewMap.put("LALO", getLaLoView());
        viewMap.put("WEATHER", binding.rowEight);
        viewMap.put("REMARKS", binding.rowFive);
    }

}
