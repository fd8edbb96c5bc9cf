/*
 * Shows a draggable inspection watermark with rows for weather, latitude, longitude, remark,
 * address, inspector, inspection theme and content, photographer and date/time, plus user-defined
 * entries. It removes itself when its close button is tapped. The remark, inspector, theme,
 * content and photographer toggles also call updateVisibility. That method shows or hides two
 * whole groups based on the WaterMarkDetail given to setWatermarkDetail, so the detail should be
 * set before those toggles. Weather text arrives later through the callback that
 * setTitleAndLocation starts.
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
import android.widget.RelativeLayout;

import app.binding.DetailScreenBinding;
import app.binding.TwoTextItemBinding;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.List;

public class CheckInInspection extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private DetailScreenBinding binding;
    private View rootView;
    private DraggableWatermark.CloseListener callBack;
    /**
     * Stays null until setWatermarkDetail is called, and while it is null updateVisibility leaves
     * both groups alone.
     */
    private WaterMarkDetail watermarkDetail;

    public CheckInInspection(Context context) {
        this(context, null);
    }

    public CheckInInspection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInInspection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(LayoutIds.check_in_inspection, null);
        binding = DetailScreenBinding.bind(rootView);
        addView(rootView);

        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);

        }
        // No saved sort order is applied here, so rows keep their XML positions.
        loadCustomItems();
    }


    private String formatTitle(String input) {
        if (!TextUtils.isEmpty(input)) {
            return input + ":";
        } else {
            return "";
        }
    }

    /**
     * Rebuilds customContainer from this watermark's stored custom items, skipping null or closed
     * entries and adding a title/content row for each other one. These rows are not kept in any id
     * map. An empty watermark id or list leaves the container empty.
     */
    public View loadCustomItems() {
        binding.customContainer.removeAllViews();

        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            List<CustomItem.Data> dataList = AppPrefs.getCustomItem(id).getList();
            if (dataList != null && dataList.size() > 0) {
                for (CustomItem.Data data : dataList) {
                    if (data == null || !data.isOpen()) {
                        continue;
                    }
                    TwoTextItemBinding itemBinding = TwoTextItemBinding.inflate(LayoutInflater.from(getContext()));
                    itemBinding.titleText.setText(formatTitle(data.getTitle()));
                    itemBinding.contentText.setText(data.getContent());
                    binding.customContainer.addView(itemBinding.getRoot());
                }
            }
        }
        return binding.customContainer;
    }


    private void setWeather(String weather) {
        binding.weatherText.setText(weather);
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

    /**
     * UI settings
     */
    @Override
    public void showContent(){
        UIUtils.hideViews(getCloseView());
        clearBackground();
    }

    @Override
    public void hideContent(){
        UIUtils.showViews(getCloseView());
        setNormalBackground();
    }

    public void setupLayout() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        resetTouchState();
    }

    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.displayRoot;
    }
    @Override
    public View getActualDisplaySubView() {
        return binding.displaySub;
    }

    public void setShowWeather(boolean show) {
        // Each setShow* switches between VISIBLE and GONE, so a hidden row takes no space.
        binding.weatherRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean show) {
        // Latitude and longitude rows are shown or hidden together.
        binding.latitudeRow.setVisibility(show ? VISIBLE : GONE);
        binding.longitudeRow.setVisibility(show ? VISIBLE : GONE);
    }
    public void setLa(String la) {
        binding.latitudeText.setText(la);
    }

    public void setLg( String lo) {
        binding.longitudeText.setText(lo);
    }

    public void setShowRemark(boolean show) {
        binding.remarkRow.setVisibility(show ? VISIBLE : GONE);
        // The group update reads the stored detail flags, not the row visibility set just above.
        updateVisibility();
    }

    public void setRemark(String remark) {
        binding.remarkText.setText(remark);
    }

    public void setShowAddress(boolean show) {
        binding.addressRow.setVisibility(show ? VISIBLE : GONE);
    }
    public void setTitleAndLocation(String title,String location){
        binding.addressText.setText(title);
        // Results go to onGetWeather, which ignores an empty string, or to onGetWeatherFail, which
        // does nothing.
        WeatherRepository.getInstance().getWeatherInfo(location,this);
    }

    public void setShowInspector( boolean show) {
        binding.inspectorRow.setVisibility(show ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setInspector( String inspector) {
        binding.inspectorText.setText(inspector);
    }

    public void setShowInspectionTheme(boolean show) {
        binding.inspectionThemeRow.setVisibility(show ? VISIBLE : GONE);
        updateVisibility();
    }


    public void setInspectionTheme(String theme) {
        binding.inspectionThemeText.setText(theme);
    }

    public void setShowInspectionContent( boolean show) {
        binding.inspectionContentRow.setVisibility(show ? VISIBLE : GONE);
        updateVisibility();
    }


    public void setInspectionContent(String content) {
        binding.inspectionContentText.setText(content);
    }


    public void setShowPhotographer(boolean show) {
        binding.photographerRow.setVisibility(show ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setPhotographer(String photographer) {
        binding.photographerText.setText(photographer);
    }

    public void setShowDateTime( boolean show) {
        binding.dateTimeRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDate(String date) {
        binding.dateText.setText(date);
    }

    public void setTime(String time) {
        binding.timeText.setText(time);
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener clickListener) {
        callBack = clickListener;
    }
    @Override
    public View getActualDisplayView() {
        return binding.displayView;
    }
    @Override
    public View getCloseView() {
        return binding.closeButton;
    }

    @Override
    public boolean getCurTime() {
        // True while the whole date/time row is visible.
        return UIUtils.isVisible(binding.dateTimeRow) ;
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> timeFormats=new ArrayList<>();
        MarkTimeFormat hourTime=new MarkTimeFormat(binding.timeText,"HH:mm");
        timeFormats.add(hourTime);

        // The date pattern uses dots and, unlike the time entry, is passed an extra argument of 1.
        MarkTimeFormat dataTime=new MarkTimeFormat(binding.dateText,"yyyy.MM.dd",1);
        timeFormats.add(dataTime);
        return timeFormats;
    }

    @Override
    public  void onClick(View v) {
        // The view is removed from its parent first, then onClose runs if a listener was set.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if(this.callBack!=null){
                callBack.onClose();
            }
        }
    }

    /**
     * Sets the two groups from the detail flags. inspectionGroup is visible when any of remarks,
     * inspector, theme or content is on, and userGroup follows the user-name flag alone. With only
     * remarks on, inspectionGroup shows; with all four off, it is GONE.
     */
    public void updateVisibility() {
        if (watermarkDetail == null) {
            return;
        }

        int visibility1 = (watermarkDetail.isShowRemarks() || watermarkDetail.isShowInspector() || watermarkDetail.isShowInspectTheme() || watermarkDetail.isShowInspectionContent()) ? VISIBLE : GONE;
        binding. inspectionGroup.setVisibility(visibility1);
        int visibility2 = watermarkDetail.isShowUserName() ? VISIBLE : GONE;
        binding. userGroup.setVisibility(visibility2);
    }

    /**
     * Only stores the detail. The groups change on the next updateVisibility call, made directly
     * or through a setShow* that calls it.
     */
    public void setWatermarkDetail(WaterMarkDetail data) {
        watermarkDetail = data;
    }
}
