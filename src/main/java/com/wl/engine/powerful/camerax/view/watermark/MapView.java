/*
 * Builds a draggable watermark card with an osmdroid map of the last saved location, plus address,
 * date, time, coordinates, weather and remark text. The constructor inflates the layout, sizes
 * frameLayout from the screen width, and wires the close icon. It then creates the map in initMap,
 * rebuilds custom rows in rowThree and, if a saved sort order exists, rebuilds rowTwo through
 * viewsById. The map is display-only, since its touches are consumed. The host drives the map
 * lifecycle through pauseMap, resumeMap and releaseMap, and setAddress starts a weather request
 * that is answered through onGetWeather.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.CardItemBinding;
import app.binding.LabelRowBinding;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.TiandituMapUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.osmdroid.views.CustomZoomButtonsController;

public class MapView extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback{
    private CardItemBinding binding;
    private DraggableWatermark.CloseListener closeCallback;
    private final String TAG = MapView.class.getSimpleName();
    /**
     * Fully qualified because this class shares the simple name MapView; it is null until initMap
     * and again after releaseMap.
     */
    private org.osmdroid.views.MapView mapView;

    /**
     * Raw id-to-View map read by applyOrder; it is filled by registerViews and, with custom item
     * ids, by refreshCustomItems, and is never cleared.
     */
    private HashMap viewsById = new HashMap();
    private View rootView;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.mapWatermark, null);
        this.rootView = rootView;
        binding = CardItemBinding.bind(rootView);

        addView(rootView);

        // frameLayout is at least as wide as the screen in pixels; setShowMap below sets its
        // minimum height.
        binding.frameLayout.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));

        if (getCloseView() != null) getCloseView().setOnClickListener(this);
        // The map card starts visible, which gives frameLayout a minimum height of 0.7 of the
        // screen width, e.g. 756 px on a 1080 px wide screen.
        setShowMap(true);
        Bundle bundle = new Bundle();
        // An empty Bundle is passed, and initMap does not read it.
        initMap(bundle);

        // Custom rows come first so their ids are in viewsById when applyOrder runs.
        refreshCustomItems();
        applyOrder();

    }

    /**
     * Only three fixed ids can be ordered here; any other saved id is skipped unless it matches a
     * custom item id.
     */
    private void registerViews(CardItemBinding binding) {
        viewsById.put("WEATHER", binding.textSeven);
        viewsById.put("LALO", getLaloView());
        viewsById.put("REMARKS", binding.textFive);
    }

    private View detachView(View view){
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        return view;
    }


    /**
     * Pulls textThree and textFour out of their current parent into a new vertical wrapper, so
     * LALO moves them as one entry; each call makes a new wrapper and moves them again.
     */
    private View getLaloView() {
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(detachView(binding.textThree));
        wrapper.addView(detachView(binding.textFour));
        return wrapper;
    }

    // 应用保存的顺序
    private void applyOrder() {
        SortEditItem item = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if (item == null || item.getIds() == null || item.getIds().isEmpty()) {
            return;
        }
        // Clearing rowTwo means only ids found in both the saved list and viewsById return to it,
        // in list order; e.g. [REMARKS, WEATHER] gives textFive then textSeven.
        binding.rowTwo.removeAllViews();
        registerViews(binding);
        for (String id : item.getIds()) {
            View view = (View) viewsById.get(id);
            if (view != null) {
                // Detaching is needed because a custom row still sits in rowThree, and a view that
                // has a parent cannot be added elsewhere.
                binding.rowTwo.addView(detachView(view));
            }
        }
    }

    public View refreshCustomItems() {
        // Cleared so repeated calls rebuild rather than duplicate; unlike LaLgView, these rows
        // show only the item content, with no title.
        binding.rowThree.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            CustomItem item = AppPrefs.getCustomItem(id);
            List<CustomItem.Data> list = item.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        // This local binding is a LabelRowBinding that shadows the field, so the
                        // container is reached through this.binding.
                        LabelRowBinding binding = LabelRowBinding.inflate(LayoutInflater.from(getContext()));
                        binding.labelText.setText(data.getContent());
                        viewsById.put(data.getId(), binding.getRoot());
                        this.binding.rowThree.addView(binding.getRoot());
                    }
                }
            }
        }
        // Here binding is the field again, since the local one is scoped inside the loop.
        return binding.rowThree;
    }


    /**
     * Detaches the map and clears the field so a later initMap builds a new one; a second call
     * does nothing.
     */
    public void releaseMap(){
        if(mapView != null){
            mapView.onDetach();
            mapView = null;
        }
    }

    /**
     * Forwards the pause to the map; this and resumeMap do nothing before initMap or after
     * releaseMap.
     */
    public void pauseMap(){
        if(mapView != null){
            mapView.onPause();
        }
    }

    public void resumeMap(){
        if(mapView != null){
            mapView.onResume();
        }
    }

    public void restoreState(Bundle bundle){
    }

    public void setAddress(String address, String cityCode){
        // An empty or null address falls back to a string resource; the weather lookup runs either
        // way with the given city code.
        if(TextUtils.isEmpty(address)){
            address = getContext().getString(StringRes.defaultAddress);
        }
        binding.textOne.setText(address);
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);
    }

    public void setDateAndWeek(String date) {
        binding.textTwo.setText(date);
    }

    public void setTime(String time) {
        binding.textSix.setText(time);
    }

    public void setLa(String la) {
        binding.textThree.setText(la);
    }

    public void setLg(String lg) {
        binding.textFour.setText(lg);
    }

    public void setRemark(String remark) {
        // An empty remark, like an empty weather value in setWeather, falls back to a default
        // string resource, so these setters never leave the field blank.
        if (TextUtils.isEmpty(remark)) {
            remark = getContext().getString(StringRes.defaultRemark);
        }
        binding.textFive.setText(remark);
    }
    public void setWeather(String weather) {
        if (TextUtils.isEmpty(weather)) {
            weather = getContext().getString(StringRes.defaultWeather);
        }
        binding.textSeven.setText(weather);
    }

    public void fillParent(){
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        resetTouchState();
    }

    public void resetBottomMargin(){
        // Changes rowOne's existing params object in place. The cast requires those params to be
        // this layout's LayoutParams type, or a ClassCastException is thrown.
        LayoutParams params = (LayoutParams) binding.rowOne.getLayoutParams();
        params.bottomMargin = 0;
    }

    public void initMap(Bundle savedInstanceState){
        // The map and marker are built only on the first call; later calls only rerun
        // configureMap.
        if(mapView == null){
            double lg = 0;
            double la = 0;
            // Index 0 goes to la and index 1 to lg after the °N and °E suffixes are stripped, e.g.
            // {"31.23°N", "121.47°E"} gives la 31.23 and lg 121.47; a null array, or one of
            // another length, leaves both at 0.
            String[] lalgInfo = AppPrefs.getTempLocationLalg();
            if (lalgInfo != null && lalgInfo.length == 2) {
                lg = parseCoordinate(lalgInfo[1].replace("°N", "").replace("°E",""));
                la = parseCoordinate(lalgInfo[0].replace("°N", "").replace("°E",""));
            }
            mapView = new org.osmdroid.views.MapView(getContext());
            // Longitude is passed before latitude.
            TiandituMapUtils.setupMapView(mapView, lg, la, 13);

            // configureMap below replaces this listener; both listeners consume every event.
            mapView.setOnTouchListener(MapView::ignoreTouchEvent);

            ViewGroup.LayoutParams mapParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            binding.cardView.addView(mapView, mapParams);

            // 标记
            ImageView markerView = new ImageView(getContext());
            markerView.setImageResource(DrawableRes.mapMarker);
            // The marker is added after the map, so it draws above it, centered in the card at 18
            // by 29 dp converted to pixels.
            FrameLayout.LayoutParams markerParams = new FrameLayout.LayoutParams(DensityUtil.dpToPxByXdpi(getContext(), 18), DensityUtil.dpToPxByXdpi(getContext(), 29));
            markerParams.gravity = Gravity.CENTER;
            binding.cardView.addView(markerView, markerParams);
        }
        configureMap();
    }

    private static boolean ignoreTouchEvent(View v, MotionEvent event) {
        return true;
    }

    /**
     * Turns off pinch zoom, the built-in zoom buttons and the zoom controller, then consumes every
     * touch so the user cannot pan or zoom the map.
     */
    private void configureMap() {
        if (mapView == null) {
            return;
        }

        // 禁用多点触摸缩放
        mapView.setMultiTouchControls(false);

        // 禁用内置缩放按钮
        mapView.setBuiltInZoomControls(false);

        // 隐藏缩放按钮控制器
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);

        // 设置触摸监听器，拦截所有触摸事件
        mapView.setOnTouchListener(MapView::ignoreMapTouch);
    }

    private static boolean ignoreMapTouch(View v, MotionEvent event) {
        // 返回true表示事件已消费，防止地图交互
        return true;
    }

    /**
     * Returns 0 for anything Double.parseDouble rejects, including null, so a bad saved value
     * centers the map on 0 instead of failing.
     */
    private double parseCoordinate(String coordinate) {
        double lg = 0;
        try {
            lg = Double.parseDouble(coordinate);
        } catch (Exception e) {
        }
        return lg;
    }

    @Override
    public void showContent() {
        // Hides the close icon and drops the background; hideContent does the reverse with the
        // normal background.
        UIUtils.hideViews(getCloseView());
        clearBackground();
    }

    @Override
    public void hideContent() {
        UIUtils.showViews(getCloseView());
        setNormalBackground();
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener closeListener) {
        closeCallback = closeListener;
    }

    @Override
    public void onGetWeather(String addressLong) {
        // Non-empty results go through setWeather; empty results and failures leave the current
        // text.
        if(!TextUtils.isEmpty(addressLong)){
            setWeather(addressLong);
        }
    }

    @Override
    public void onGetWeatherFail(String errorMsg) {
    }

    public void setShowMap(boolean isShow) {
        // Only cardView's visibility changes, and frameLayout's minimum height switches between
        // 0.7 and 0.4 of the screen width, e.g. 756 or 432 px at 1080 px.
        binding.cardView.setVisibility(isShow ? VISIBLE : GONE);
        if(isShow){
            binding.frameLayout.setMinimumHeight((int) (DensityUtil.getScreenWidth(getContext()) * 0.7f));
        }else{
            binding.frameLayout.setMinimumHeight((int) (DensityUtil.getScreenWidth(getContext()) * 0.4f));
        }
    }

    public void setShowDateTime(boolean isShow) {
        // Date and time are shown or hidden together.
        binding.textTwo.setVisibility(isShow ? VISIBLE : GONE);
        binding.textSix.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isShow) {
        binding.textSeven.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowAddress(boolean isShow) {
        binding.textOne.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isShow) {
        binding.textThree.setVisibility(isShow ? VISIBLE : GONE);
        binding.textFour.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowRemark(boolean isShow) {
        // The remark shows only when requested and when its current text is non-empty.
        binding.textFive.setVisibility(isShow && !TextUtils.isEmpty(binding.textFive.getText()) ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v){
        if(v == getCloseView()){
            // The view removes itself from its parent before the close listener runs.
            if(getParent() != null && getParent() instanceof ViewGroup){
                ((ViewGroup) getParent()).removeView(this);
            }
            if(closeCallback != null){
                closeCallback.onClose();
            }
        }
    }


    @Override
    public boolean useRootDisplayView() {
        return true;
    }

    @Override
    public View getActualDisplayView() {
        // Both display getters return rowEight; the sub view is rowOne, and the close view is
        // imageView.
        return binding.rowEight;
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.rowEight;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.rowOne;
    }

    @Override
    public View getCloseView() {
        return binding.imageView;
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        // Each call returns a new list: the time in textSix as HH:mm, then the date in textTwo as
        // yyyy-MM-dd, with an extra argument of 1 passed to MarkTimeFormat.
        MarkTimeFormat time1 = new MarkTimeFormat(binding.textSix, "HH:mm");
        MarkTimeFormat time2 = new MarkTimeFormat(binding.textTwo, "yyyy-MM-dd", 1);
        list.add(time1);
        list.add(time2);
        return list;
    }

    @Override
    public boolean getCurTime() {
        // True when textSix, the time text, reports as visible.
        return UIUtils.isVisible(binding.textSix);
    }

    @Override
    public int getLayoutGravity() {
        // Delegates to WatermarkDefaults, which returns -1.
        return com.wl.engine.powerful.camerax.view.watermark.WatermarkDefaults.getLayoutGravity(this);
    }
}
