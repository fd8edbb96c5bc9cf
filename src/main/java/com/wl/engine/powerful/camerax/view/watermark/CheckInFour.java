/*
 * Shows a draggable check-in watermark with weather, coordinates, remark, address, date, time,
 * weekday and user-defined entries, and removes itself when its close button is tapped. The
 * constructor runs loadCustomItems before arrangeItems because both share viewsById. The first
 * fills it with custom entries, and the second reads it to apply the saved order, putting the
 * first matched view in the header and the rest in the item list. Weather text arrives later
 * through the callback that setTitleAndLocation starts.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;
import app.res.StringRes;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.ScreenFrameBinding;
import app.binding.TitleTextBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CheckInFour extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private ScreenFrameBinding binding;
    private View rootView;
    private DraggableWatermark.CloseListener callBack;

    /**
     * Maps a sort id to its view. Custom entries are keyed by their own ids and default rows by
     * the fixed keys in registerViews.
     */
    private HashMap<String, View> viewsById = new HashMap<>();

    public CheckInFour(Context context) {
        this(context, null);
    }

    public CheckInFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(LayoutIds.check_in_four, null);
        binding = ScreenFrameBinding.bind(rootView);
        addView(rootView);

        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        // Custom entries must be in viewsById before arrangeItems reads it. With the calls
        // swapped, custom ids would find no view and be skipped.
        loadCustomItems();
        arrangeItems();
    }

    private void arrangeItems() {

        // If there is no saved order, or it is empty, the method returns here and the XML
        // arrangement stays.
        SortEditItem item = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if(item==null||item.getIds()==null||item.getIds().isEmpty()){
            return;
        }

        // Only views named in the saved order are re-added below, so any other row drops out of
        // the item list.
        binding.itemsContainer.removeAllViews();

        // Register default views
        registerViews(binding);

        // Counts placed views only, so unknown ids do not use up the header slot. For ["X",
        // "LALO", "WEATHER"] with "X" unregistered, LALO goes to the header and WEATHER to the
        // list.
        int index = 0;
        for (String id : item.getIds()) {
            View v = viewsById.get(id);
            if (v == null) {
                continue;
            }

            // A view may have only one parent, so it is detached first. A custom entry still sits
            // in customContainer at this point.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            // The first item goes into the header, the rest into the item list
            if (index == 0) {
                // The header item gets a fixed padding value of 0, while list items go through
                // applyPaddingToChildren.
                applyPaddingWithValue(v, 0);
                binding.headerContainer.addView(v);
            } else {
                applyPaddingToChildren(v);
                binding.itemsContainer.addView(v);
            }
            index++;
        }
    }

    /**
     * This runs after loadCustomItems, so a custom entry using one of these keys is replaced in
     * the map by the default view.
     */
    private void registerViews( ScreenFrameBinding binding) {
        viewsById.put("WEATHER", binding.weatherText);
        viewsById.put("LALO", binding.latLngText);
        viewsById.put("REMARKS", binding.remarkText);
        viewsById.put("TAKE_PIC_ADDR", binding.addressText);
    }

    /**
     * Appends a colon to a non-empty title, so "Area" becomes "Area:". A null or empty title gives
     * "" so no stray colon shows.
     */
    private String formatTitle(String input) {
        if (!TextUtils.isEmpty(input)) {
            return input + ":";
        } else {
            return "";
        }
    }

    /**
     * Rebuilds customContainer from this watermark's stored custom items. Null or closed entries
     * are skipped, and each other entry becomes a title/content row at size 13 that is also
     * recorded in viewsById. An empty id or list leaves the container empty.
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
                    TitleTextBinding itemBinding = TitleTextBinding.inflate(LayoutInflater.from(getContext()));
                    itemBinding.getRoot().setGravity(Gravity.TOP);
                    itemBinding.titleText.setText(formatTitle(data.getTitle()));
                    itemBinding.titleText.setTextSize(13);
                    itemBinding.contentText.setText(data.getContent());
                    itemBinding.contentText.setTextSize(13);
                    viewsById.put(data.getId(), itemBinding.getRoot());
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
        // An empty result is ignored so the previous text stays, and onGetWeatherFail changes
        // nothing.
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
        // Gives the root, which was inflated without a parent, wrap-content size before the touch
        // state is reset.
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
        return binding.displayContainer;
    }

    public void setShowWeather(boolean show) {
        binding.weatherText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean show) {
        binding.latLngText.setVisibility(show ? VISIBLE : GONE);
    }
    public void setLaLo(String la, String lo) {
        // Produces the label, a colon, two spaces, then la and lo joined by a bare comma. For
        // example, "30.5" and "114.3" give "<label>:  30.5,114.3".
        binding.latLngText.setText(getContext().getString(StringRes.lat_lng) + ":" + "  " + la + ","+ lo);
    }

    public void setShowRemark(boolean show) {
        binding.remarkText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRemark(String remark) {
        String title = getContext().getString(StringRes.remark);
        // An empty remark falls back to the placeholder text.
        String content = TextUtils.isEmpty(remark)?getContext().getString(StringRes.remark_placeholder):remark;
        binding.remarkText.setText( title+ ":" +"  "+ content);
    }

    public void setShowAdress(boolean show) {
        binding.addressText.setVisibility(show ? VISIBLE : GONE);
    }
    public void setTitleAndLocation(String title,String location){
        // An empty title shows the address placeholder. The weather lookup then reports to
        // onGetWeather or onGetWeatherFail.
        binding.addressText.setText(TextUtils.isEmpty(title)? getContext().getString(StringRes.address_placeholder):title);
        WeatherRepository.getInstance().getWeatherInfo(location,this);
    }

    public void setShowDateTime(boolean show) {
        binding.dateText.setVisibility(show ? VISIBLE : GONE);
        binding.timeText.setVisibility(show ? VISIBLE : GONE);
        binding.dayText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDateTime(long time) {
        // All three fields come from one instant, and the time is written with a dot between hours
        // and minutes.
        binding.dayText.setText(TimeUtils.getChineseWeek(new Date(time)));
        binding.timeText.setText(TimeUtils.date2String(new Date(time), "HH.mm"));
        binding.dateText.setText(TimeUtils.date2String(new Date(time), "yyyy-MM-dd"));
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener clickListener) {
        callBack = clickListener;
    }
    @Override
    public View getActualDisplayView() {
        return binding.displayContainer;
    }
    @Override
    public View getCloseView() {
        return binding.closeButton;
    }

    @Override
    public boolean getCurTime() {
        // True while timeText is visible, which setShowDateTime controls.
        return UIUtils.isVisible(binding.timeText) ;
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        // Lists the time view with "HH:mm" first, then the date view with "yyyy-MM-dd".
        List<MarkTimeFormat> timeFormats=new ArrayList<>();
        MarkTimeFormat hourTime=new MarkTimeFormat(binding.timeText,"HH:mm");
        timeFormats.add(hourTime);

        MarkTimeFormat dataTime=new MarkTimeFormat(binding.dateText,"yyyy-MM-dd");
        timeFormats.add(dataTime);
        return timeFormats;
    }

    @Override
    public  void onClick(View v) {
        // The view is removed from its parent before onClose runs, and a missing listener is
        // skipped.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if(this.callBack!=null){
                callBack.onClose();
            }
        }
    }
}
