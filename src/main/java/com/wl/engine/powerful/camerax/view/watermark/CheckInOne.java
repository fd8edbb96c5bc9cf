/*
 * Shows a draggable check-in watermark with user name, weather, latitude and longitude, address,
 * time, date and user-defined entries, and removes itself when its close button is tapped. The
 * constructor runs loadCustomItems before arrangeItems because both share viewsById. The first
 * records the custom entries there. The second adds the default rows and re-adds every matched
 * view to the single item list in the saved order. Weather text arrives later through the callback
 * that setTitleAndLocation starts.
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

import app.binding.StatsPanelBinding2;
import app.binding.TitleTextBinding;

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

public class CheckInOne extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private StatsPanelBinding2 binding;
    private View rootView;
    private DraggableWatermark.CloseListener callBack;

    /**
     * Maps sort ids to views. Custom entries are keyed by their own ids and default rows by the
     * fixed keys in registerViews.
     */
    private HashMap<String, View> viewsById = new HashMap<>();

    public CheckInOne(Context context) {
        this(context, null);
    }

    public CheckInOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(LayoutIds.check_in_one, null);
        binding = StatsPanelBinding2.bind(rootView);
        addView(rootView);

        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        loadCustomItems();
        // Must follow loadCustomItems so that custom ids are already in viewsById.
        arrangeItems();
    }

    private void arrangeItems() {

        // If there is no saved order, or it is empty, the XML arrangement stays and registerViews
        // never runs.
        SortEditItem item = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if(item==null||item.getIds()==null||item.getIds().isEmpty()){
            return;
        }

        // Rows not named in the saved order are not re-added, so they leave the list.
        binding.itemsContainer.removeAllViews();

        // Register default views
        registerViews(binding);

        for (String id : item.getIds()) {
            // Unknown ids are skipped. For ["WEATHER", "X", "OPERATOR"] with "X" unregistered, the
            // list becomes weather, then user.
            View v = viewsById.get(id);
            if (v == null) {
                continue;
            }

            // Padding is applied before the view is detached. A view may have only one parent, and
            // custom entries still sit in customContainer.
            applyPaddingToChildren(v);
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            binding.itemsContainer.addView(v);
        }
    }

    /**
     * This runs after loadCustomItems, so a custom entry using one of these keys is replaced in
     * the map by the default view.
     */
    private void registerViews(StatsPanelBinding2 binding) {
        viewsById.put("OPERATOR", binding.userText); // user
        viewsById.put("WEATHER", binding.weatherLayout);
        // Latitude and longitude are wrapped into one view so they move as a single sorted item.
        viewsById.put("LALO", getLaloView());
        viewsById.put("TAKE_PIC_ADDR", binding.addressLayout); // location
    }

    private String formatTitle(String input) {
        if (!TextUtils.isEmpty(input)) {
            return input + ":";
        } else {
            return "";
        }
    }

    /**
     * Moves the latitude row, then the longitude row, into a new vertical LinearLayout and returns
     * that wrapper.
     */
    private View getLaloView() {

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        root.addView(binding.latitudeLayout);
        root.addView(binding.longitudeLayout);

        return root;
    }

    /**
     * Reached only through setShowDateTime, so date and time share one toggle.
     */
    private void setShowDate(boolean show) {
        binding.dateText.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Rebuilds customContainer from this watermark's stored custom items, skipping null or closed
     * entries. Each other entry becomes a title/content row, also recorded in viewsById so the
     * saved order can place it. An empty watermark id or list leaves the container empty.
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
                    itemBinding.titleText.setText(formatTitle(data.getTitle()));
                    itemBinding.contentText.setText(data.getContent());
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
        // Gives the parentless inflated root wrap-content size before the touch state is reset.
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
        binding.weatherLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean show) {
        binding.latitudeLayout.setVisibility(show ? VISIBLE : GONE);
        binding.longitudeLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLa(String la) {
        binding.latitudeText.setText(la);
    }

    public void setLg( String lg) {
        binding.longitudeText.setText( lg);
    }




    public void setShowAddress(boolean show) {
        // Toggles the address text and its icon rather than the whole address layout.
        binding.addressText.setVisibility(show ? VISIBLE : GONE);
        binding.addressIcon.setVisibility(show ? VISIBLE : GONE);
    }
    public void setTitleAndLocation(String title,String location){
        binding.addressText.setText(title);
        // The weather lookup for location reports back to onGetWeather or onGetWeatherFail.
        WeatherRepository.getInstance().getWeatherInfo(location,this);
    }

    public void setShowUserName( boolean show) {
        binding.userText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setUser( String user) {
        binding.userText.setText(user);
    }

    public void setShowDateTime( boolean show) {
        binding.timeText.setVisibility(show ? VISIBLE : GONE);
        setShowDate(show);
    }

    public void setTime(String time) {
        binding.timeText.setText(time);
    }

    public void setDate(String date) {
        binding.dateText.setText(date);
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
        List<MarkTimeFormat> timeFormats=new ArrayList<>();
        MarkTimeFormat hourTime=new MarkTimeFormat(binding.timeText,"HH:mm");
        timeFormats.add(hourTime);

        // Time uses "HH:mm" and the date uses dots, in that order.
        MarkTimeFormat dataTime=new MarkTimeFormat(binding.dateText,"yyyy.MM.dd");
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
}
