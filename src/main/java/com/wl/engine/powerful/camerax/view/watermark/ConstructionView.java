/*
 * Builds a draggable construction watermark from an inflated settings-page layout, fills its rows
 * through text setters and toggles rows through setShow methods. At construction it first builds
 * rows for enabled custom items, then reorders rows by the saved SortEditItem for this watermark.
 * Rows before a "divider" id go to itemAbout with their children selected, and rows after it go to
 * itemPrivacy unselected. viewsById links string ids to views and is shared by both steps. Weather
 * text arrives asynchronously through the WeatherCallback methods, and tapping the close badge
 * removes the view from its parent and notifies the listener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.SettingsPageBinding;
import app.binding.ListItemTwoLineBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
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

/**
 * 工程文本水印
 */
public class ConstructionView extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private final String TAG = ConstructionView.class.getSimpleName();


    private View rootView;


    private SettingsPageBinding binding;

    private DraggableWatermark.CloseListener listener;

    /**
     * Maps sort ids to the views arrangeItemViews places. loadCustomItems adds each open custom
     * item under its own id, and registerViews adds the fixed ids, so a later put under the same
     * id replaces the earlier view.
     */
    private HashMap viewsById = new HashMap();

    public ConstructionView(Context context) {
        this(context, null);
    }

    public ConstructionView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ConstructionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // addView then gives it default params from this layout.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.settingsPage, null);
        binding = SettingsPageBinding.bind(rootView);
        addView(rootView);

        // onClick recognises the close badge by comparing the clicked view with getCloseView.
        if (getCloseView()!=null) {
            getCloseView().setOnClickListener(this);
        }

        // Custom items must be registered in viewsById before arrangeItemViews runs, otherwise
        // their saved ids would find no view and be skipped.
        loadCustomItems();
        arrangeItemViews();

    }


    /**
     * 根据 SortEditItem 排序，将各项放入 item_about 和 item_privacy；没有排序信息时选中全部分组
     */
    private void arrangeItemViews() {
        // A null record or a null or empty id list leaves the inflated order as it is and only
        // marks the default rows selected.
        String watermarkId = WatermarkUtils.getWatermarkId(this);
        SortEditItem sortEditItem = AppPrefs.getSortEditItem(watermarkId);
        if (sortEditItem == null || sortEditItem.getIds() == null || sortEditItem.getIds().isEmpty()) {
            selectAllGroups();
            return;
        }

        // 清空原有 item_about 内容（如果需要重新排序）
        binding.itemAbout.removeAllViews();

        // Each call wraps the fixed rows and their dividers into new columns and registers those
        // columns, replacing any earlier entries under the same ids.
        registerViews(binding);

        boolean isSorting=false;
        // Example: ids ["TIME", "divider", "WEATHER"] put the time column into itemAbout with its
        // children selected, switch at "divider", then put the weather column into itemPrivacy
        // with its children unselected.
        for (String id : sortEditItem.getIds()) {
            View view = (View) viewsById.get(id);

            // The "divider" id is a marker; unless a view is registered under it, nothing is
            // placed for it, and every later id goes to itemPrivacy.
            if(id.equals("divider")){
                isSorting =true;
            }
            // Ids with no registered view are skipped. The view is detached first because a view
            // can have only one parent, so a duplicate id moves the same view again and its last
            // occurrence decides where it ends up.
            if (view != null) {
                // 先从原父布局中移除
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if(view instanceof ViewGroup){
                    setChildrenSelected((ViewGroup)view,!isSorting);
                }

                if(isSorting){
                    binding.itemPrivacy.addView(view);
                }else{
                    binding.itemAbout.addView(view);
                }
            }
        }
    }


    /**
     * Stacks the given views vertically in a new LinearLayout, skipping null entries; with no
     * arguments it returns an empty container.
     */
    private View wrapInColumn(View... views) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        if(views!=null && views.length>0){
            for(View view : views){
                if(view!=null){
                    container.addView(view);
                }
            }
        }
        return container;
    }

    /**
     * Each main-content id maps to a column holding one item row and its divider, while the five
     * department ids map to bare rows with no divider.
     */
    private void registerViews(SettingsPageBinding binding) {
        // 主要内容容器
        viewsById.put("TIME", getTimeView());
        viewsById.put("CONSTRUCTION_AREA", getConstructionAreaView());
        viewsById.put("CONSTRUCTION_CONTENT", getConstructionContentView());
        viewsById.put("CONSTRUCTION_HEADER", getConstructionHeaderView());
        viewsById.put("MANAGE_HEADER", getManageHeaderView());
        viewsById.put("WEATHER", getWeatherView());
        viewsById.put("TAKE_PIC_ADDR", getAddressView());
        viewsById.put("ALTITUDE", getAltitudeView());
        viewsById.put("LALO", getLaloView());
        viewsById.put("REMARKS", getRemarkView());

        // 底部附加项
        viewsById.put("BUILD_DEPA", binding.itemNotify);
        viewsById.put("MANAGE_DEPA", binding.itemSwitchA);
        viewsById.put("CONSTRUCTION_DEPA", binding.itemHelp);
        viewsById.put("DESIGN_DEPA", binding.itemSpacerA);
        viewsById.put("SURVEY_DEPA", binding.itemSwitchD);
    }

    /**
     * 选择所有分组
     */
    private void selectAllGroups() {

        // Marks the children of the ten rows used by the main-content ids as selected; the
        // department rows are not touched here.
        setChildrenSelected(binding.itemLogout,true);
        setChildrenSelected(binding.itemCache,true);
        setChildrenSelected(binding.itemFeedback,true);
        setChildrenSelected(binding.itemTerms,true);
        setChildrenSelected(binding.itemSwitchB,true);
        setChildrenSelected(binding.itemSwitchE,true);
        setChildrenSelected(binding.itemLanguage,true);
        setChildrenSelected(binding.itemSpacerB,true);
        setChildrenSelected(binding.itemStorage,true);
        setChildrenSelected(binding.itemSwitchC,true);


    }


    /**
     * 选中布局内容
     */
    private void setChildrenSelected(ViewGroup parent, boolean selected) {
        // A null parent is ignored, and only direct children get the flag, not deeper descendants.
        if (parent == null) return;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child != null) {
                child.setSelected(selected); // 直接通过 View 的 selected 属性设置
            }
        }
    }

    private String ensureText(String text) {
        TextUtils.isEmpty(text);
        return text;
    }

    private View getAddressView() {
        return wrapInColumn(binding.itemLanguage, binding.dividerA);
    }

    private View getAltitudeView() {
        return wrapInColumn(binding.itemStorage,binding.dividerB);
    }

    private View getConstructionAreaView() {
        return wrapInColumn(binding.itemCache,binding.dividerC);
    }

    private View getConstructionContentView() {
        return wrapInColumn(binding.itemFeedback,binding.dividerE);
    }

    private View getConstructionHeaderView() {
        return wrapInColumn(binding.itemTerms,binding.dividerD);
    }

    private View getLaloView() {
        return wrapInColumn(binding.itemSpacerB,binding.dividerG);
    }

    private View getManageHeaderView() {
        return wrapInColumn(binding.itemSwitchB,binding.dividerH);
    }

    private View getRemarkView() {
        return wrapInColumn(binding.itemSwitchC,binding.dividerI);
    }

    private View getTimeView() {
        return wrapInColumn(binding.itemLogout,binding.dividerF);
    }

    private View getWeatherView() {
        return wrapInColumn(binding.itemSwitchE,binding.dividerJ);
    }


    private void setWeather(String weather) {
        // Called only from onGetWeather, with text already checked to be non-empty.
        binding.valueCache.setText(weather);
    }

    @Override
    protected float getPaddindVerticalDp() {
        // Overrides the base class's vertical padding value with 2 dp.
        return 2f;
    }

    public View loadCustomItems() {
        // Cleared first so repeated calls rebuild the list instead of appending duplicates.
        binding.customItemsLayout.removeAllViews();
        String watermarkId = WatermarkUtils.getWatermarkId(this);
        // Without a watermark id there is no stored custom list, so the cleared container is
        // returned empty.
        if(TextUtils.isEmpty(watermarkId)){
            return binding.customItemsLayout;
        }
        CustomItem customItem = AppPrefs.getCustomItem(watermarkId);
        List<CustomItem.Data> itemList = customItem.getList();
        if(itemList!=null && itemList.size()>0){
            for(CustomItem.Data item : itemList){
                // Closed and null entries are skipped; the item title is shown in subtitleText and
                // its content in titleText.
                if(item!=null && item.isOpen()){
                   ListItemTwoLineBinding  mViewBinding2=ListItemTwoLineBinding.inflate(LayoutInflater.from(getContext()));
                    mViewBinding2.subtitleText.setText(ensureText(item.getTitle()));
                    mViewBinding2.titleText.setText(item.getContent());

                    // Registered under the item's own id so a saved sort order can move custom
                    // rows like the fixed ones.
                    viewsById.put(item.getId(), mViewBinding2.getRoot());
                    binding.customItemsLayout.addView(mViewBinding2.getRoot());
                }
            }
        }
        return  binding.customItemsLayout;
    }


    public void setHeaderAndLoadWeather(String title, String weatherCode) {
        binding.titleText.setText(title);
        // The title is set at once; the weather result comes back later through onGetWeather or
        // onGetWeatherFail.
        WeatherRepository.getInstance().getWeatherInfo(weatherCode, this);
    }

    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
    }


    public void resetLayout() {
        // Replaces the inflated root's params with wrap-content RelativeLayout params before
        // resetting the base class's touch state.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resetTouchState();
    }

    @Override
    public void showContent() {
        // Hides the close badge and clears the background; hideContent restores both.
        UIUtils.hideViews(getCloseView());
        clearBackground();
    }

    @Override
    public void hideContent() {
        UIUtils.showViews(getCloseView());
        setNormalBackground();
    }

    @Override
    public void onGetWeather(String weather) {
        // An empty result is ignored, so the previously shown weather text stays.
        if(!TextUtils.isEmpty(weather)){
            setWeather(weather);
        }
    }


    /**
     * Failures change nothing on screen.
     */
    @Override
    public void onGetWeatherFail(String message) {

    }


    /**
     * These three overrides tell the base class which inflated views serve as display root, sub
     * view and main view.
     */
    @Override
    public View getActualDisplayRootView() {
        return binding.footer;
    }


    @Override
    public View getActualDisplaySubView() {
        return binding.footerRow;
    }

    @Override
    public View getActualDisplayView() {
        return binding.titleBar;
    }

    @Override
    public View getCloseView() {
        return binding.badgeImage;
    }

    @Override
    public boolean getCurTime() {
        // True only while the time row is visible, which setShowTime controls.
        return UIUtils.isVisible(binding.itemLogout);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        // One entry: valueUpdate is paired with the pattern year.month.day hour:minute.
        list.add(new MarkTimeFormat(binding.valueUpdate,"yyyy.MM.dd HH:mm"));
        return list;
    }

    @Override
    public void onClick(View v) {
        // Detaches this watermark from its parent only when it has a ViewGroup parent, then
        // notifies the listener.
        if(v==getCloseView()){
            if(getParent()!=null) {
                if(getParent() instanceof ViewGroup){
                    ((ViewGroup)getParent()).removeView(this);
                }
            }
            // The listener stays null until setOnCallBack is called, so closing before that only
            // removes the view.
            if(listener!=null){
                listener.onClose();
            }
        }
    }

    public void setAltitude(String text) {
        // Null or empty input shows the emptyPlaceholder string; the text setters below work the
        // same way except setProjectName and setTime, which write input as given, and setTitle,
        // which falls back to defaultTitle.
        if(TextUtils.isEmpty(text)){
            binding.summaryText.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.summaryText.setText(text);
        }
    }

    public void setBuildDepa(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelAbout.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelAbout.setText(text);
        }
    }

    public void setConstructionArea(String text) {
        if(TextUtils.isEmpty(text)){
            binding.valueAbout.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.valueAbout.setText(text);
        }
    }

    public void setConstructionContent(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelPrivacy.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelPrivacy.setText(text);
        }
    }

    public void setConstructionDepa(String text) {
        if(TextUtils.isEmpty(text)){
            binding.valuePrivacy.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.valuePrivacy.setText(text);
        }
    }

    public void setConstructionHeader(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelUpdate.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelUpdate.setText(text);
        }
    }

    public void setDesignDepa(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelLanguage.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelLanguage.setText(text);
        }
    }

    public void setLalo(String text) {
        if(TextUtils.isEmpty(text)){
            binding.valueLanguage.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.valueLanguage.setText(text);
        }
    }

    public void setManageDepa(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelStorage.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelStorage.setText(text);
        }
    }

    public void setManageHeader(String text) {
        if(TextUtils.isEmpty(text)){
            binding.valueStorage.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.valueStorage.setText(text);
        }
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener listener) {
        this.listener = listener;
    }

    public void setProjectName(String text) {
        // Writes the same view as setTitle, so whichever runs last decides the text.
        binding.labelCache.setText(text);
    }

    public void setRemark(String text) {
        if(TextUtils.isEmpty(text)){
            binding.labelNotify.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.labelNotify.setText(text);
        }
    }

    public void setShowAddresss(boolean show) {
        // The address row and its divider are toggled together so no stray divider remains when
        // the row is gone.
        binding.itemLanguage.setVisibility(show?View.VISIBLE:View.GONE);
        binding.dividerA.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setShowAltitude(boolean show) {
        if(show){
            binding.itemStorage.setVisibility(View.VISIBLE);
            binding.dividerB.setVisibility(View.VISIBLE);
        }else{
            binding.itemStorage.setVisibility(View.GONE);
            binding.dividerB.setVisibility(View.GONE);
        }

    }

    public void setShowBrandLogo(boolean show) {
        // The logo path is read and loaded only when shown; RGB_565 decoding uses half the memory
        // of ARGB_8888 per pixel and drops transparency.
        binding.avatarFrame.setVisibility(show?View.VISIBLE:View.GONE);
        if(show){
            String path = AppPrefs.getLastBrandLogoPath();
            Glide.with(getContext()).load(path).format(DecodeFormat.PREFER_RGB_565).into(binding.backButton);
        }
    }

    public void setShowBuildDepa(boolean show) {
        if(show){
            // Department rows have no divider of their own, so only the row is toggled.
            binding.itemNotify.setVisibility(View.VISIBLE);
        }else{
            binding.itemNotify.setVisibility(View.GONE);
        }
    }

    public void setShowConstruArea(boolean show) {
        binding.itemCache.setVisibility(show?View.VISIBLE:View.GONE);
        binding.dividerC.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setShowConstruContent(boolean show) {
        binding.itemFeedback.setVisibility(show?View.VISIBLE:View.GONE);
        binding.dividerE.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setShowConstructionDepa(boolean show) {
        if(show){
            binding.itemHelp.setVisibility(View.VISIBLE);
        }else{
            binding.itemHelp.setVisibility(View.GONE);
        }
    }

    public void setShowConstructionHeader(boolean show) {
        if(show){
            binding.itemTerms.setVisibility(View.VISIBLE);
            binding.dividerD.setVisibility(View.VISIBLE);
        }else{
            binding.itemTerms.setVisibility(View.GONE);
            binding.dividerD.setVisibility(View.GONE);
        }
    }

    public void setShowDesignDepa(boolean show) {
        if(show){
            binding.itemSpacerA.setVisibility(View.VISIBLE);
        }else{
            binding.itemSpacerA.setVisibility(View.GONE);
        }
    }

    public void setShowLaLo(boolean show) {
        if(show){
            binding.itemSpacerB.setVisibility(View.VISIBLE);
            binding.dividerG.setVisibility(View.VISIBLE);
        }else{
            binding.itemSpacerB.setVisibility(View.GONE);
            binding.dividerG.setVisibility(View.GONE);
        }
    }

    public void setShowManageHeader(boolean show) {
        if(show){
            binding.itemSwitchB.setVisibility(View.VISIBLE);
            binding.dividerH.setVisibility(View.VISIBLE);
        }else{
            binding.itemSwitchB.setVisibility(View.GONE);
            binding.dividerH.setVisibility(View.GONE);
        }
    }

    public void setShowMangeDepa(boolean show) {
        if(show){
            binding.itemSwitchA.setVisibility(View.VISIBLE);
        }else{
            binding.itemSwitchA.setVisibility(View.GONE);
        }
    }

    public void setShowRemark(boolean show) {
        if(show){
            binding.itemSwitchC.setVisibility(View.VISIBLE);
            binding.dividerI.setVisibility(View.VISIBLE);
        }else{
            binding.itemSwitchC.setVisibility(View.GONE);
            binding.dividerI.setVisibility(View.GONE);
        }
    }

    public void setShowSurveyDepa(boolean show) {
        if(show){
            binding.itemSwitchD.setVisibility(View.VISIBLE);
        }else{
            binding.itemSwitchD.setVisibility(View.GONE);
        }
    }

    public void setShowTime(boolean show) {
        binding.itemLogout.setVisibility(show?View.VISIBLE:View.GONE);
        binding.dividerF.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setShowWeather(boolean show) {
        if(show){
            binding.itemSwitchE.setVisibility(View.VISIBLE);
            binding.dividerJ.setVisibility(View.VISIBLE);
        }else{
            binding.itemSwitchE.setVisibility(View.GONE);
            binding.dividerJ.setVisibility(View.GONE);
        }
    }

    public void setSurveyDepa(String text) {
        if(TextUtils.isEmpty(text)){
            binding.valueNotify.setText(getContext().getResources().getString(StringRes.emptyPlaceholder));
        }else {
            binding.valueNotify.setText(text);
        }
    }

    public void setTime(String text) {
        // No placeholder here; getTimeInfo exposes this view with its date pattern.
        binding.valueUpdate.setText(text);
    }

    public void setTitle(String text) {
        if(TextUtils.isEmpty(text)){
            // Null or empty input falls back to the defaultTitle string.
            text = getContext().getString(StringRes.defaultTitle);
        }
        binding.labelCache.setText(text);
    }
}
