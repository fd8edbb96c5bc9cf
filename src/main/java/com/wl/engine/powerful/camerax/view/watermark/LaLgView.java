/*
 * Builds a draggable watermark card from an inflated layout whose rows show address, altitude,
 * latitude and longitude, phone, remark, time and weather. Construction inflates the layout, wires
 * the close icon, rebuilds user-defined rows from AppPrefs into rowTwo, and then, if a saved sort
 * order exists, rebuilds rowOne in that order. Both steps use viewsById, an id-to-row map they
 * both fill. Callers push text through the setters and visibility through the setShow methods, and
 * setAddress also starts a weather request whose answer returns through onGetWeather.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ContentFrameBinding;
import app.binding.TextPairRowBinding;

import app.res.LayoutIds;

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

public class LaLgView extends  DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback{
    private ContentFrameBinding binding;
    private DraggableWatermark.CloseListener closeCallback;
    private final String TAG = LaLgView.class.getSimpleName();

    private View rootView;
    /**
     * Raw map from string id to row View, cast back on each read. Keys are the fixed names from
     * registerViews plus the ids of custom items added by refreshCustomItems. Entries are never
     * removed, so applyOrder can place both kinds.
     */
    private HashMap viewsById = new HashMap();

    public LaLgView(@NonNull Context context) {
        this(context, null);
    }

    public LaLgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaLgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stacks the two coordinate rows, rowFive and rowSix, in a new vertical LinearLayout so the
     * saved order moves them as one entry under the id LALO; each call builds a fresh wrapper.
     */
    private View getLaloView() {
        return wrapViews(binding.rowFive, binding.rowSix);
    }

    // 应用保存的顺序
    private void applyOrder() {
        // Reads the saved order for this watermark's id; a null order, or a null or empty id list,
        // leaves the inflated layout untouched.
        SortEditItem item = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if (item == null || item.getIds() == null || item.getIds().isEmpty()) {
            return;
        }
        // Clearing rowOne first means only ids found both in the saved list and in viewsById come
        // back into it, in list order; e.g. ids [TIME, PHONE] leave rowOne with just rowNine then
        // rowSeven.
        binding.rowOne.removeAllViews();
        registerViews(binding);
        for (String id : item.getIds()) {
            View view = (View) viewsById.get(id);
            if (view != null) {
                applyPaddingToChildren(view);
                // detachView takes the row out of whatever parent holds it, such as rowTwo for a
                // custom item, because Android's addView throws for a child that already has a
                // parent.
                binding.rowOne.addView(detachView(view));
            }

        }
    }

    /**
     * Null entries are skipped, and a null or empty array yields an empty vertical layout.
     */
    private View wrapViews(View... views) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    linearLayout.addView(view);
                }
            }
        }
        return linearLayout;
    }

    private void initView(){
        // Inflated with a null parent, so the XML root's layout params are not applied; addView
        // gives it this view's default params, and fillParent can replace them later.
        rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.lalgWatermark, null);
        binding = ContentFrameBinding.bind(rootView);
        addView(rootView);

        if (getCloseView() != null) getCloseView().setOnClickListener(this);
        // Custom rows are built before applyOrder so their ids are already in viewsById when the
        // saved order is applied.
        refreshCustomItems();
        applyOrder();
    }

    private void registerViews(ContentFrameBinding binding) {
        viewsById.put("PHONE", binding.rowSeven);
        viewsById.put("LALO", getLaloView());
        viewsById.put("TAKE_PIC_ADDR", binding.rowThree);
        viewsById.put("TIME", binding.rowNine);
        viewsById.put("ALTITUDE", binding.rowFour);
        viewsById.put("WEATHER", binding.rowTen);
        viewsById.put("REMARKS", binding.rowEight);
    }

    /**
     * Removes the view from its current parent, if it has one, and returns the same view; null
     * passes through, and the parent is cast to ViewGroup.
     */
    private View detachView(View view){
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        return view;
    }

    /**
     * Appends a colon to a non-empty title, e.g. "Note" becomes "Note:"; a null or empty title
     * gives an empty string, so no stray colon shows.
     */
    private String formatTitle(String title) {
        if (!TextUtils.isEmpty(title)) return title + ":";
        return "";
    }

    public View refreshCustomItems() {
        // rowTwo is cleared so repeated calls rebuild the list instead of appending duplicates;
        // each custom id in viewsById is overwritten with its new row view.
        binding.rowTwo.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            CustomItem item = AppPrefs.getCustomItem(id);
            List<CustomItem.Data> list = item.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    // Only items marked open get a row, which shows the formatted title beside the
                    // content.
                    if (data != null && data.isOpen()) {
                        // This local binding shadows the field, which is why the container below
                        // is reached through this.binding.
                        TextPairRowBinding binding = TextPairRowBinding.inflate(LayoutInflater.from(getContext()));
                        binding.subtitleText.setText(formatTitle(data.getTitle()));
                        binding.titleText.setText(data.getContent());

                        viewsById.put(data.getId(), binding.getRoot());
                        this.binding.rowTwo.addView(binding.getRoot());
                    }
                }
            }
        }
        return this.binding.rowTwo;
    }

    public void setAddress(String address, String cityCode){
        binding.textOne.setText(address);
        // The weather text is not set here; the repository answers through onGetWeather or
        // onGetWeatherFail on this view.
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);
    }

    private void setWeather(String weather){
        binding.textEight.setText(weather);
    }

    public void setDateTime(String dateTime) {
        binding.textSeven.setText(dateTime);
    }

    public void setAltitude(String altitude) {
        binding.textTwo.setText(altitude);
    }

    public void setLa(String la) {
        binding.textThree.setText(la);
    }

    public void setLg(String lg) {
        binding.textFour.setText(lg);
    }

    public void setPhone(String phone) {
        binding.textFive.setText(phone);
    }

    public void setRemark(String remark) {
        binding.textSix.setText(remark);
    }


    public void fillParent(){
        // Replaces the root's params with full width and height, then calls resetTouchState.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        resetTouchState();
    }

    public void setShowDateTime(boolean isShow) {
        binding.rowNine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowOnTakePicInMiniMode(boolean isShow) {
        // Both this and setShowTakePicMark toggle iconTwo; GONE here frees its space, while
        // INVISIBLE there keeps it.
        binding.iconTwo.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowTakePicMark(boolean isShow) {
        binding.iconTwo.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setShowAltitude(boolean isShow) {
         binding.rowFour.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isShow) {
        binding.rowFive.setVisibility(isShow ? VISIBLE : GONE);
        binding.rowSix.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowPhone(boolean isShow) {
        binding.rowSeven.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowAddress(boolean isShow) {
        binding.rowThree.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isShow) {
        binding.rowTen.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowRemark(boolean isShow) {
        binding.rowEight.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v){
        // The view removes itself from its parent before the close listener runs, so the listener
        // sees it already detached.
        if(v == getCloseView()){
            if(getParent() != null && getParent() instanceof ViewGroup){
                ((ViewGroup) getParent()).removeView(this);
            }
            if(closeCallback != null){
                closeCallback.onClose();
            }
        }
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
        // Empty results are ignored and leave the previous weather text in place; failures are
        // ignored as well.
        if(!TextUtils.isEmpty(addressLong)){
            setWeather(addressLong);
        }
    }

    @Override
    public void onGetWeatherFail(String errorMsg) {
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        // Each call returns a new one-element list that pairs the date-time text with the pattern
        // yyyy-MM-dd HH:mm.
        List<MarkTimeFormat> list = new ArrayList<>();
        MarkTimeFormat time1 = new MarkTimeFormat(binding.textSeven, "yyyy-MM-dd HH:mm");
        list.add(time1);
        return list;
    }

    @Override
    public boolean getCurTime() {
        // Follows rowNine, the row that setShowDateTime toggles.
        return UIUtils.isVisible(binding.rowNine);
    }

    @Override
    public int getLayoutGravity() {
        // Delegates to WatermarkDefaults, which returns -1 for every watermark.
        return com.wl.engine.powerful.camerax.view.watermark.WatermarkDefaults.getLayoutGravity(this);
    }

    @Override
    public boolean useRootDisplayView() {
        return true;
    }

    @Override
    public View getActualDisplayView() {
        // Both display getters return detailLayout, while the sub view is rowOne, the container
        // that applyOrder rebuilds.
        return binding.detailLayout;
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.detailLayout;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.rowOne;
    }

    @Override
    public View getCloseView() {
        return binding.iconOne;
    }


}
