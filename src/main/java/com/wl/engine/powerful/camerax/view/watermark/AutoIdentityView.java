/*
 * Builds a draggable watermark card from an inflated settings layout, fills its labels through
 * setters, and lets a saved per-watermark order rearrange its sections. Construction runs in a
 * fixed sequence: it inflates the layout, wires the close icon, builds the user-defined rows, then
 * applies the saved order. The last two steps share viewsById, which maps an item id to the view
 * that represents it. Weather text arrives later through the WeatherRepository callback after
 * setTitleAndFetchWeather. Visibility setters toggle whole sections, and the
 * showContent/hideContent pair swaps the close icon and the background of the inherited drag
 * layout.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.binding.SettingsBinding;
import app.binding.TwoLineItemBinding;
import app.res.LayoutIds;
import app.res.StringRes;

import android.content.Context;
import android.graphics.Color;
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
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutoIdentityView extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    private SettingsBinding binding;

    /**
     * Raw map from an item id string to its View, so every read needs a cast. buildCustomPanel
     * fills it with custom rows and bindViews with the fixed sections, then applyOrder reads it. A
     * later put with the same id replaces the earlier view.
     */
    private HashMap viewsById=new HashMap<>();

    /**
     * Rebuilds the custom-row panel from the stored custom items for this watermark's id. Only
     * non-null items whose isOpen is true get a row. Each row shows the title with a colon and the
     * content, and is registered in viewsById under the item's id so the saved order can also
     * place it. With an empty id or an empty list the panel stays empty. Returns the panel.
     */
    public View buildCustomPanel(){
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.contentLayoutB.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if(!TextUtils.isEmpty(id)){
           List<CustomItem.Data> list= AppPrefs.getCustomItem(id).getList();
           if(list!=null&&list.size()>0){
               for (int i = 0; i < list.size(); i++) {
                   CustomItem.Data item=list.get(i);
                   if (item==null)
                       continue;
                   if (item.isOpen()){
                       TwoLineItemBinding bindItem=TwoLineItemBinding.inflate(LayoutInflater.from(getContext()));
                       bindItem.subtitleText.setText(withColon(item.getTitle()));
                       bindItem.titleText.setText(item.getContent());
                       viewsById.put(item.getId(),bindItem.getRoot());
                       binding.contentLayoutB.addView(bindItem.getRoot());
                   }
               }
           }
        }
        return  binding.contentLayoutB;
    }

    public AutoIdentityView(Context context) {
        this(context,null);
    }

    public AutoIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null parent and then added explicitly as this layout's child.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.autoIdentity, null);
        binding = SettingsBinding.bind(rootView);
        addView(rootView);
        // The close icon gets this as its listener; onClick compares the clicked view against
        // getCloseView.
        if (getCloseView()!=null){
            getCloseView().setOnClickListener(this);
        }
        // Custom rows must be registered before applyOrder runs. Otherwise their ids would be
        // missing from viewsById and the saved order would skip them.
        buildCustomPanel();
        applyOrder();
    }

    @Override
    protected float getPaddindVerticalDp() {
        return 3.0f;
    }

    //排序 1
    private void bindViews(SettingsBinding binding){
        viewsById.put("TIME",binding.sectionThree);
        viewsById.put("TAKE_PIC_ADDR",binding.sectionOne);

        viewsById.put("WEATHER",binding.sectionTen);

        viewsById.put("LALO",this.getLaloView());

        viewsById.put("MATERIAL_NAME",binding.sectionSeven);
        viewsById.put("UNIT",binding.sectionNine);
        viewsById.put("LENGTH",binding.sectionFive);
        viewsById.put("CHECKER",binding.sectionTwo);

        viewsById.put("REMARKS",binding.sectionEight);

    }
    //排序 2
    private  void applyOrder(){
        // With no saved order, or an empty id list, the layout keeps its inflated arrangement.
        SortEditItem sortEditItem= AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));
        if (sortEditItem==null
                ||sortEditItem.getIds()==null
                ||sortEditItem.getIds().isEmpty()){
            return;
        }
        // Everything is removed from the ordered container, and only views whose ids appear in the
        // saved list are added back, in list order. For ids [WEATHER, TIME] the container ends
        // with sectionTen then sectionThree, and an unknown id is skipped. A custom row's id moves
        // that row out of the custom panel into this container.
        binding.contentLayoutA.removeAllViews();
        bindViews(binding);
        for (String id:sortEditItem.getIds()){
            View view =(View) viewsById.get(id);
            if (view==null){
                continue;
            }
            applyPaddingToChildren(view);
            // A view can have only one parent, so it is detached before being added; otherwise
            // addView throws IllegalStateException.
            binding.contentLayoutA.addView(detachFromParent(view));
        }
    }

    /**
     * Removes the view from its current parent, if any, and returns it so the call can be chained
     * into addView. Null passes through unchanged.
     */
    private View detachFromParent(View view){
        if(view!=null){
            if(view.getParent()!=null){
                ViewGroup parent=(ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
        return view;
    }
    /**
     * Appends a full-width colon to a non-empty label, so "Batch" becomes "Batch："; null or empty
     * yields an empty string so no lone colon shows.
     */
    private String withColon(String label) {
        if (!TextUtils.isEmpty(label)) {
            return label + "：";
        } else {
            return "";
        }
    }


    /**
     * Shows the title and starts a weather lookup for the coordinate string; the answer comes back
     * later through onGetWeather, with this as the callback.
     */
    public void setTitleAndFetchWeather(String title, String la_lg) {
        binding.labelOne.setText(title);
        WeatherRepository.getInstance().getWeatherInfo(la_lg, this);
    }

    public void setCoordinates(String lat, String lg) {
        binding.labelSix.setText(lat);
        binding.labelEight.setText(lg);
    }

    /**
     * An empty or null value shows the placeholder string resource instead of a blank label;
     * setUnit, setLength, setRemark and setChecker follow the same rule.
     */
    public void setMaterialName(String materialName) {
        if (TextUtils.isEmpty(materialName)) {
            binding.labelNine.setText(getContext().getString(StringRes.emptyPlaceholder));
        } else {
            binding.labelNine.setText(materialName);
        }
    }

    public void setUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            binding.labelEleven.setText(getContext().getString(StringRes.emptyPlaceholder));
        } else {
            binding.labelEleven.setText(unit);
        }
    }

    public void setLength(String length) {
        if (TextUtils.isEmpty(length)) {
            binding.labelSeven.setText(getContext().getString(StringRes.emptyPlaceholder));
        } else {
            binding.labelSeven.setText(length);
        }
    }

    public void setRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            binding.labelTen.setText(getContext().getString(StringRes.emptyPlaceholder));
        } else {
            binding.labelTen.setText(remark);
        }
    }

    /**
     * Adds the suffix 只 and passes only the digits to SpanUtils with a size factor and a colour,
     * so only the number is styled. For 12 the text is "12只" and the span covers "12".
     */
    public void setCounterNum(long num) {
        String counterNum = String.valueOf(num);
        String text = counterNum + "只";
        binding.labelThree.setText(SpanUtils.setUnderlineAndSize(text, counterNum, 1.2727273f, Color.parseColor("#FFFFFFFF"), false));
    }

    public void setCounterType(String counterType) {
        binding.labelFour.setText(counterType);
    }

    public void setChecker(String checker) {
        if (TextUtils.isEmpty(checker)) {
            binding.labelTwo.setText(getContext().getString(StringRes.emptyPlaceholder));
        } else {
            binding.labelTwo.setText(checker);
        }
    }


    /**
     * Wraps both coordinate sections in one vertical container so the saved order moves latitude
     * and longitude together as one unit.
     */
    private View getLaloView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(detachFromParent(binding.sectionFour));
        linearLayout.addView(detachFromParent(binding.sectionSix));
        return linearLayout;
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.footerLayout;
    }
    @Override
    public View getActualDisplaySubView() {
        return binding.sectionEleven;
    }
    @Override
    public View getActualDisplayView() {
        return binding.topBar;
    }

    @Override
    public View getCloseView() {
        return binding.iconSecond;
    }

    /**
     * Returns a single entry that binds labelFive to the pattern yyyy-MM-dd HH:mm; a new list is
     * built on every call.
     */
    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        list.add(new MarkTimeFormat(binding.labelFive, "yyyy-MM-dd HH:mm"));
        return list;
    }

    public View getTopCounterPanel() {
        return binding.sectionTwelve;
    }

    public View getCounterPanel() {
        return binding.labelThree;
    }

    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Hides the close icon and clears the background; hideContent restores both.
     */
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
     * Empty weather text is ignored so the label keeps its previous value; onGetWeatherFail leaves
     * the label untouched as well.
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

    private void setWeather(String weather) {
        binding.labelTwelve.setText(weather);
    }

    public void setShowWeather(boolean isShow) {
        binding.sectionTen.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowUnit(boolean isShow) {
        binding.sectionNine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowLength(boolean isShow) {
        binding.sectionFive.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowAddress(boolean isShow) {
        binding.sectionOne.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowMaterialName(boolean isShow) {
        binding.sectionSeven.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowRemark(boolean isShow) {
        binding.sectionEight.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowCounterNum(boolean isShow) {
        binding.labelThree.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowCounterType(boolean isShow) {
        binding.labelFour.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowChecker(boolean isShow) {
        binding.sectionTwo.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowDateTime(boolean isShow) {
        binding.sectionThree.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Coordinates live in two sections, so both are toggled together.
     */
    public void setShowLaLg(boolean isShow) {
        binding.sectionFour.setVisibility(isShow ? VISIBLE : GONE);
        binding.sectionSix.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setDateTime(String dateTime) {
        binding.labelFive.setText(dateTime);
    }

    /**
     * Reports whether the date-time section is currently visible.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.sectionThree);
    }


    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callBack) {
        callback = callBack;
    }

    /**
     * On the close icon, removes this view from its parent first and then notifies the listener
     * set through setOnCallBack, if there is one.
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
     * Replaces the inflated child's params with wrap-content RelativeLayout params, dropping any
     * size set earlier, then resets the inherited touch state.
     */
    public void resetLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
    }
}
