/*
 * Builds a customer-visit check-in watermark card. It has fixed fields for title, coordinates,
 * weather, date, time, visitor, visit object, visit content, remark and photographer, plus
 * user-defined rows. Construction inflates the layout, wires the close icon and builds the custom
 * rows; there is no saved ordering here. Each visit-related visibility setter also recomputes the
 * remark group from the WaterMarkDetail in watermarkDetail, so setWatermarkDetail must be called
 * before those setters for the group to change. Weather text arrives later through the
 * WeatherRepository callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.binding.CheckInCustomerBinding;
import app.binding.CustomerItemBinding;
import app.res.LayoutIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到管理-客户拜访
 */
public class CheckInCustomer extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    private CheckInCustomerBinding binding;
    /**
     * Holds the show flags that updateRemarkVisibility reads. It stays null until
     * setWatermarkDetail is called, and while it is null that method does nothing.
     */
    private WaterMarkDetail watermarkDetail;

    public CheckInCustomer(Context context) {
        this(context, null);
    }

    public CheckInCustomer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInCustomer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(LayoutIds.checkInCustomer, null);
        binding = CheckInCustomerBinding.bind(rootView);
        addView(rootView);
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        buildCustomPanel();
    }
    private String withColon(String label) {
        if (!TextUtils.isEmpty(label)) {
            return label + ":";
        } else {
            return "";
        }
    }
    /**
     * Rebuilds the custom panel from this watermark's stored items; only non-null open items get a
     * row with a colon-suffixed title and the content. The rows are not registered anywhere else,
     * since this view has no saved order. An empty id or list leaves the panel empty.
     */
    public View buildCustomPanel(){
        binding.customPanel.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if(!TextUtils.isEmpty(id)){
            List<CustomItem.Data> list= AppPrefs.getCustomItem(id).getList();
            if(list!=null&&list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    CustomItem.Data item=list.get(i);
                    if (item==null)
                        continue;
                    if (item.isOpen()){
                        CustomerItemBinding bindItem=CustomerItemBinding.inflate(LayoutInflater.from(getContext()));
                        bindItem.titleText.setText(withColon(item.getTitle()));
                        bindItem.contentText.setText(item.getContent());
                        // Each title gets a minimum width of 145 dp converted to pixels, so short
                        // titles take the same width in every row.
                        bindItem.titleText.setMinWidth(DensityUtil.dpToPxByXdpi(getContext(),145));
                        binding.customPanel.addView(bindItem.getRoot());
                    }
                }
            }
        }
        return binding.customPanel;
    }

    /**
     * Sets the title text and requests weather for the coordinate string, with this as the
     * callback.
     */
    public void setTitleAndFetchWeather(String title, String la_lg) {
        binding.titleText.setText(title);
        WeatherRepository.getInstance().getWeatherInfo(la_lg, this);
    }

    public void setLa(String la) {
        binding.laText.setText(la);
    }

    public void setLg(String lg) {
        binding.lgText.setText(lg);
    }

    private void setWeather(String weather) {
        binding.weatherText.setText(weather);
    }


    public void setRemark(String remark) {
        binding.remarkText.setText(remark);
    }

    public void setPhotographer(String photographer) {
        binding.photographerText.setText(photographer);
    }

    public void setShowVisitor(boolean isShow) {
        binding.visitorLayout.setVisibility(isShow ? VISIBLE : GONE);
        updateRemarkVisibility();
    }

    public void setVisitor(String visitor) {
        binding.visitorText.setText(visitor);
    }
    public void setShowVisitorObject(boolean isShow) {
        binding.visitorObjectLayout.setVisibility(isShow ? VISIBLE : GONE);
        updateRemarkVisibility();
    }
    public void setVisitObject(String visitor) {
        binding.visitorObjectText.setText(visitor);
    }

    public void setShowVisitContent(boolean isShow) {
        binding.visitContentLayout.setVisibility(isShow ? VISIBLE : GONE);
        updateRemarkVisibility();
    }
    public void setVisitContent(String visitor) {
        binding.visitContentText.setText(visitor);
    }


    /**
     * Shows remarkGroup when any of the remark, visitor, visit-content or visitor-object flags in
     * watermarkDetail is set, and hides it otherwise; the user-name view follows isShowUserName.
     * The flags come from watermarkDetail, not from the caller's isShow argument. So
     * setShowVisitor(false), with a detail whose isShowVisitor is still true, keeps the group
     * visible.
     */
    public void updateRemarkVisibility() {
        if (watermarkDetail!=null){
           if (watermarkDetail.isShowRemarks()||watermarkDetail.isShowVisitor()||watermarkDetail.isShowVisitContent()||watermarkDetail.isShowVisitorObject()){
               binding.remarkGroup.setVisibility(VISIBLE);
           }else {
               binding.remarkGroup.setVisibility(GONE);
           }
            if (watermarkDetail.isShowUserName()) {
                binding.userNameView.setVisibility(VISIBLE);
            } else {
                binding.userNameView.setVisibility(GONE);
            }
        }
    }

    public void setWatermarkDetail(WaterMarkDetail watermarkDetail) {
        this.watermarkDetail = watermarkDetail;
    }
    /**
     * The photographer flag is not among those updateRemarkVisibility checks, so this call only
     * refreshes the group and the user-name view from the detail.
     */
    public void setShowPhotographer(boolean isShow) {
        binding.photographerLayout.setVisibility(isShow ? VISIBLE : GONE);
        updateRemarkVisibility();
    }

    public void setShowWeather(boolean isShow) {
        binding.weatherLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowAddress(boolean isShow) {
        binding.addressView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowDateTime(boolean isShow) {
        binding.dateTimeView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Latitude and longitude views are toggled together.
     */
    public void setShowLalg(boolean isShow) {
        binding.latText.setVisibility(isShow ? VISIBLE : GONE);
        binding.lgView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowRemark(boolean isShow) {
        binding.remarkLayout.setVisibility(isShow ? VISIBLE : GONE);
        updateRemarkVisibility();
    }

    public void setDate(String date) {
        binding.dateText.setText(date);
    }

    public void setTime(String time) {
        binding.timeText.setText(time);
    }

    /**
     * Reports whether the combined date-time view is visible.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.dateTimeView);
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.actualRoot;
    }
    @Override
    public View getActualDisplaySubView(){
        return binding.actualSub;
    }
    @Override
    public View getActualDisplayView() {
        return binding.actualView;
    }

    @Override
    public View getCloseView() {
        return binding.closeIcon;
    }

    /**
     * Returns time with HH:mm and date with yyyy.MM.dd; the date entry also passes the extra
     * argument 1 to MarkTimeFormat.
     */
    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        list.add(new MarkTimeFormat(binding.timeText, "HH:mm"));
        list.add(new MarkTimeFormat(binding.dateText, "yyyy.MM.dd", 1));
        return list;
    }


    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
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

    /**
     * Empty weather leaves the label unchanged; onGetWeatherFail does nothing.
     */
    @Override
    public void onGetWeather(String weather) {
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    @Override
    public void onGetWeatherFail(String msg) {

    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callBack) {
        callback = callBack;
    }

    /**
     * Removes this card from its parent before notifying the close listener, if one was set.
     */
    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    /**
     * Resets the root child to wrap-content params and resets the inherited touch state.
     */
    public void resetLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
    }
}
