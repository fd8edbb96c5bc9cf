/*
 * Builds a draggable check-in watermark whose inflated layout fills the view and whose text fields
 * show time, date, operator, address, coordinates, weather and an app label, each with its own
 * visibility toggle. The constructor wires the close icon, adds the user's custom items from
 * AppPrefs into the end container, then moves views into the start container in a saved order.
 * Both steps share viewMap, so custom items must exist before layoutItems looks them up.
 * showAddress starts a weather lookup whose answer comes back through onGetWeather. Clicking the
 * close icon detaches the watermark from its parent and then notifies the close listener.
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

import app.binding.RelativeDetailBinding;
import app.binding.SingleTextBinding;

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

public class CheckInThree extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {


    private RelativeDetailBinding binding;
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    /**
     * Maps item ids (custom item ids plus the built-in keys from registerViews) to the views
     * layoutItems may move; it is a raw map, so each lookup is cast to View.
     */
    private HashMap viewMap;

    public CheckInThree(Context context) {
        this(context, null);
    }

    public CheckInThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewMap = new HashMap();
        // Inflated with a null parent, so the root's XML layout attributes are not applied and the
        // layout params have to be set on the next line.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.checkInThree, null);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = RelativeDetailBinding.bind(rootView);
        addView(rootView);
        if (null != getCloseView()) {
            getCloseView().setOnClickListener(this);
        }
        // Order matters: layoutItems finds custom views by id in viewMap, which addCustomItems
        // fills.
        addCustomItems();
        layoutItems();
    }


    @Override
    public View getCloseView() {
        return binding.startIcon;
    }

    @Override
    public boolean getCurTime() {
        // Reflects the last setShowDateTime call, since that is what toggles infoText.
        return UIUtils.isVisible(binding.infoText);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        // Time goes into infoText and date into hintText; "HH:mm" renders a quarter past two in
        // the afternoon as 14:15.
        List<MarkTimeFormat> timeFormats = new ArrayList<>();
        //这个格式是时间
        timeFormats.add(new MarkTimeFormat(binding.infoText, "HH:mm"));
        //这个格式是日期
        timeFormats.add(new MarkTimeFormat(binding.hintText, "yyyy.MM.dd"));
        return timeFormats;
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callback) {
        this.callback = callback;
    }

    public void setShowDateTime(boolean isVisible) {
        // INVISIBLE keeps the space of the time and date fields, so the layout does not shift when
        // they are hidden; the other toggles here use GONE and free the space.
        binding.infoText.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        binding.hintText.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setTime(String time) {
        binding.infoText.setText(time);
    }

    public void setDate(String time) {
        binding.hintText.setText(time);
    }

    public void setShowUser(boolean isVisible) {
        binding.noteText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setUser(String user) {
        binding.noteText.setText(user);
    }

    public void setShowAddress(boolean isVisible) {
        binding.labelText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isVisible) {
        binding.summaryText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isVisible) {
        binding.footerText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setShowApp(boolean isVisible) {
        // The app icon and its text share one toggle.
        binding.endIcon.setVisibility(isVisible ? VISIBLE : GONE);
        binding.valueText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setApp(String locationInfo) {
        binding.valueText.setText(locationInfo);
    }

    public void setLaLo(String la, String lg) {
        // Joined with two spaces, so "31.2" and "121.4" show as "31.2  121.4".
        binding.summaryText.setText(la + "  " + lg);
    }

    public void showAddress(String address, String adcode) {
        binding.labelText.setText(address);
        // The address shows at once; the weather text is filled later, when the repository answers
        // this adcode through onGetWeather.
        WeatherRepository.getInstance().getWeatherInfo(adcode, this);
    }

    @Override
    protected float getPaddindVerticalDp() {
        return 4;
    }

    public void resetLayout() {
        // Restores MATCH_PARENT in both directions, as the constructor set it, then calls the base
        // class's resetTouchState.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
    }

    @Override
    public void onGetWeather(String weather) {
        // Null or empty weather is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    private void setWeather(String weather) {
        binding.footerText.setText(weather);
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
        // Only the close icon triggers removal; any other view using this listener is ignored.
        if (v != getCloseView()) {
            return;
        }
        // The view removes itself before the callback runs, so the listener sees it already
        // detached.
        if ((getParent()) != null && (getParent()) instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void showContent() {
        // Hides the close icon and clears the background; hideContent does the reverse.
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
        return binding.contentLayout;
    }

    @Override
    public View getActualDisplaySubView() {
        return rootView;
    }

    @Override
    public View getActualDisplayView() {
        return rootView;
    }


    public View addCustomItems(){
        // Cleared first so a repeat call does not duplicate entries; only items with isOpen true
        // are inflated, in list order, each keyed in viewMap by its id.
        binding.endContainer.removeAllViews();
        String type = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(type)) {
            CustomItem item = AppPrefs.getCustomItem(type);
            List<CustomItem.Data> list = item.getList();
            if (list != null && list.size() > 0) {
                SingleTextBinding customItem;
                for (CustomItem.Data datum : list) {
                    if (null != datum && datum.isOpen()) {
                        customItem = SingleTextBinding.inflate(LayoutInflater.from(getContext()));
                        customItem.titleText.setText(datum.getContent());
                        viewMap.put(datum.getId(), customItem.getRoot());
                        binding.endContainer.addView(customItem.getRoot());
                    }
                }

            }
        }

        return binding.endContainer;
    }

    private void layoutItems() {
        String id = WatermarkUtils.getWatermarkId(this);
        SortEditItem item = AppPrefs.getSortEditItem(id);
        // With no saved order the inflated arrangement stays, and the built-in views are never put
        // into viewMap.
        if(item == null || item.getIds() == null || item.getIds().isEmpty()){
            return;
        }
        // Clearing the start container detaches its children so listed views can be re-added; a
        // former child whose id is not in the list is not put back.
        binding.startContainer.removeAllViews();
        // Registered after the custom items, so a custom item whose id equals one of these keys is
        // replaced by the built-in view.
        registerViews(binding);
        // For saved ids WEATHER, LALO, X with no item X, footerText then summaryText are added and
        // X is skipped.
        for (String itemId : item.getIds()) {
            View targetView = (View) viewMap.get(itemId);
            if (targetView != null) {
                applyPaddingToChildren(targetView);
                // Custom items still sit in the end container, so they are detached there first;
                // ViewGroup.addView throws for a child that already has a parent.
                if (targetView.getParent() != null) {
                    ((ViewGroup) targetView.getParent()).removeView(targetView);
                }
                binding.startContainer.addView(targetView);
            }
        }
    }

    private void registerViews(RelativeDetailBinding binding) {
        viewMap.put("OPERATOR", binding.noteText);
        viewMap.put("WEATHER", binding.footerText);
        viewMap.put("LALO", binding.summaryText);
        viewMap.put("TAKE_PIC_ADDR", binding.labelText);
    }
}
