/*
 * Builds a check-in watermark card from an inflated summary layout, with setters for address,
 * user, coordinates, date, time and weather. Construction inflates the layout, wires the close
 * icon, builds custom rows into the body layout and then applies a saved order to the header
 * layout; the last two steps share viewsById. When the order is applied, the coordinate rows and
 * the time labels are each grouped into new vertical containers. Weather arrives later through the
 * WeatherRepository callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.binding.LabelPairBinding;
import app.binding.SummaryBinding;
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

public class CheckIn extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private View rootView;
    private DraggableWatermark.CloseListener callback;
    private SummaryBinding binding;
    /**
     * Raw id-to-View map that buildCustomPanel and bindViews fill and applyOrder reads; reads need
     * a cast to View.
     */
    private HashMap viewsById=new HashMap<>();


    /**
     * Rebuilds the body rows from this watermark's stored custom items. Only non-null open items
     * get a row, with a colon-suffixed title and the content. Each row is registered by id so the
     * saved order can move it into the header. An empty id or list leaves the body empty.
     */
    public View buildCustomPanel(){
        binding.bodyLayout.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if(!TextUtils.isEmpty(id)){
            List<CustomItem.Data> list= AppPrefs.getCustomItem(id).getList();
            if(list!=null&&list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    CustomItem.Data item=list.get(i);
                    if (item==null)
                        continue;
                    if (item.isOpen()){
                        LabelPairBinding bindItem=LabelPairBinding.inflate(LayoutInflater.from(getContext()));
                        bindItem.descriptionText.setText(withColon(item.getTitle()));
                        bindItem.titleText.setText(item.getContent());
                        viewsById.put(item.getId(),bindItem.getRoot());
                        binding.bodyLayout.addView(bindItem.getRoot());
                    }
                }
            }
        }
        return binding.bodyLayout;
    }

    public CheckIn(Context context) {
        this(context, null);
    }

    public CheckIn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckIn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(LayoutIds.checkIn, null);
        binding = SummaryBinding.bind(rootView);
        addView(rootView);
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        // Runs before applyOrder so the custom ids already exist in viewsById when the order is
        // read.
        buildCustomPanel();
        applyOrder();
    }

    //排序 1
    private void bindViews(SummaryBinding binding) {
        //操作人
        viewsById.put("OPERATOR", binding.valueSix);

        //天气
        viewsById.put("WEATHER", binding.rowThree);

        // These two calls build new containers and move the coordinate rows and the time labels
        // into them, so a LALO or TIME id places each pair as one unit.
        viewsById.put("LALO", this.getLaloView());
        viewsById.put("TIME", getTimeView());

        //选点地址
        viewsById.put("TAKE_PIC_ADDR", binding.valueOne);
    }

    //排序 2
    private void applyOrder() {
        // Without a saved order the header keeps its inflated layout.
        SortEditItem sortEditItem = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if (sortEditItem == null
                || sortEditItem.getIds() == null
                || sortEditItem.getIds().isEmpty()) {
            return;
        }
        // The header is emptied and refilled only with views whose ids are in the saved list, in
        // that order; ids with no mapped view are skipped.
        binding.headerLayout.removeAllViews();
        bindViews(binding);
        for (String id : sortEditItem.getIds()) {
            View view = (View) viewsById.get(id);
            if (view == null) {
                continue;
            }
            applyPaddingToChildren(view);
            // Detaches the view from whichever parent it has, because addView rejects a child that
            // already has a parent.
            if (view.getParent()!=null){
                ViewGroup parent=(ViewGroup) view.getParent();
                parent.removeView(view);
            }
            binding.headerLayout.addView(view);
        }
    }

    /**
     * Appends an ASCII colon to a non-empty label, so "Shop" becomes "Shop:"; null or empty gives
     * an empty string.
     */
    private String withColon(String label) {
        if (!TextUtils.isEmpty(label)) {
            return label + ":";
        } else {
            return "";
        }
    }

    public void setUser(String user) {
        binding.valueSix.setText(user);
    }

    /**
     * Sets the address text and requests weather for the coordinate string; the result comes back
     * through onGetWeather.
     */
    public void setTitleAndFetchWeather(String title, String la_lg) {
        binding.valueOne.setText(title);
        WeatherRepository.getInstance().getWeatherInfo(la_lg, this);
    }

    public void setLa(String la) {
        binding.valueThree.setText(la);
    }

    public void setLg(String lg) {
        binding.valueFour.setText(lg);
    }

    /**
     * 天气
     */
    public void setShowWeather(boolean isShow) {
        binding.rowThree.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void setWeather(String weather) {
        binding.valueSeven.setText(weather);
    }

    public void setShowAddress(boolean isShow) {
        binding.valueOne.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Date and time share one switch, so both labels change together.
     */
    public void setShowDateTime(boolean isShow) {
        binding.valueTwo.setVisibility(isShow ? VISIBLE : GONE);
        setShowTime(isShow);
    }

    public void setShowLalg(boolean isShow) {
        binding.rowOne.setVisibility(isShow ? VISIBLE : GONE);
        binding.rowTwo.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void setShowTime(boolean isShow) {
        binding.valueFive.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowUser(boolean isShow) {
        binding.valueSix.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setDate(String date) {
        binding.valueTwo.setText(date);
    }

    public void setTime(String time) {
        binding.valueFive.setText(time);
    }

    /**
     * Reports whether the time label is visible.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.valueFive);
    }


    @Override
    public View getActualDisplayRootView() {
        return binding.summaryPanel;
    }

    /**
     * The sub view and the display view both resolve to the header layout.
     */
    @Override
    public View getActualDisplaySubView() {
        return binding.headerLayout;
    }

    @Override
    public View getActualDisplayView() {
        return binding.headerLayout;
    }

    @Override
    public View getCloseView() {
        return binding.iconImage;
    }

    /**
     * Returns two entries, time with HH:mm and date with yyyy.MM.dd, built fresh on each call.
     */
    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        list.add(new MarkTimeFormat(binding.valueFive, "HH:mm"));
        list.add(new MarkTimeFormat(binding.valueTwo, "yyyy.MM.dd"));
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
     * Empty weather text leaves the label unchanged; onGetWeatherFail does nothing.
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
     * On the close icon, removes this card from its parent, then notifies the close listener if
     * one was set.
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
     * Replaces the root child's params with wrap-content ones and resets the inherited touch
     * state.
     */
    public void resetLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
    }

    /**
     * Groups the latitude and longitude rows in a new vertical container.
     */
    private View getLaloView() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(binding.rowOne);
        container.addView(binding.rowTwo);
        return container;
    }

    /**
     * Groups the time and date labels in a new vertical container, time first.
     */
    private View getTimeView() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(binding.valueFive);
        container.addView(binding.valueTwo);
        return container;
    }
}
