/*
 * Builds a draggable construction watermark from an inflated layout, fills its rows through public
 * setters, and removes itself when the close badge is tapped. The constructor runs
 * refreshCustomItems before applySortItems. The first adds user-defined label rows to the shared
 * viewMap under their item ids. The second adds the built-in rows under fixed keys and moves every
 * id in the saved sort list into the upper or lower container. Weather text arrives asynchronously
 * through the WeatherRepository callback after setAddressAndRequestWeather, and the show setters
 * switch rows between VISIBLE and GONE.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;
import app.res.StringRes;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.ConstructionBinding;
import databinding.LabelPairBinding;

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

public class Construction2View extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    /**
     * Root of the inflated layout; initViews adds it as a child of this view, and setWrapContent
     * later replaces its layout params.
     */
    private View rootView;

    private ConstructionBinding binding;

    /**
     * Raw map from a sort key to the View it stands for, read back with a cast to View.
     * refreshCustomItems fills it with custom item ids and registerViews with fixed keys, so a
     * custom id equal to a fixed key is overwritten. Entries are only added or replaced, never
     * removed.
     */
    private HashMap viewMap = new HashMap();

    /**
     * Stays null until setOnCallBack is called; onClick checks for null before notifying.
     */
    private DraggableWatermark.CloseListener closeListener;

    public Construction2View(@NonNull Context context) {
        this(context, null);
    }

    public Construction2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Construction2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated with a null parent, so its root gets default params from addView.
     * Custom items are registered before applySortItems runs; otherwise their ids in the saved
     * order would find no view and be skipped.
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.CONSTRUCTION_2, null);
        binding = ConstructionBinding.bind(rootView);
        addView(rootView);

        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        refreshCustomItems();
        applySortItems();
    }

    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * Maps each fixed sort key to its row. LALO gets a new vertical wrapper holding both
     * coordinate rows, so the two rows move as one entry in the sort order.
     */
    private void registerViews(ConstructionBinding binding) {
        viewMap.put("TIME", binding.dateTimeLayout);
        viewMap.put("CONSTRUCTION_AREA", binding.constructionAreaLayout);
        viewMap.put("CONSTRUCTION_CONTENT", binding.constructionContentLayout);
        viewMap.put("WEATHER", binding.weatherLayout);
        viewMap.put("TAKE_PIC_ADDR", binding.addressLayout);
        viewMap.put("LALO", getLaloView());
        viewMap.put("REMARKS", binding.remarkLayout);
        viewMap.put("BUILD_DEPA", binding.buildDepaLayout);
        viewMap.put("MANAGE_DEPA", binding.manageDepaLayout);
        viewMap.put("CONSTRUCTION_DEPA", binding.constructionDepaLayout);
        viewMap.put("SIDEONCHECK", binding.sideOnCheckLayout);
        viewMap.put("TELEPHONE", binding.telephoneLayout);
    }

    /**
     * Splits the saved order at the "divider" id. Ids before it are appended to upperLayout with
     * their children selected, and ids after it go to lowerLayout with their children deselected.
     * For example, ids [TIME, WEATHER, divider, REMARKS] put the date-time row and then the
     * weather row in upperLayout, and the remark row in lowerLayout. Ids with no view in viewMap
     * are skipped, including "divider" unless a view is registered under it. With no saved order
     * or an empty list, the inflated arrangement stays and selectAllGroups runs.
     */
    private void applySortItems() {
        SortEditItem sortEditItem = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));

        if (sortEditItem != null && sortEditItem.getIds() != null && !sortEditItem.getIds().isEmpty()) {
            //移除所有视图
            binding.upperLayout.removeAllViews();
            registerViews(binding);
            // Turns true at the first "divider" and never turns back, so every later id lands in
            // lowerLayout.
            boolean isShow = false;
            for (String s : sortEditItem.getIds()) {
                View view = (View) viewMap.get(s);
                if (s.equals("divider")) {
                    isShow = true;
                }
                if (view != null) {
                    applyPaddingToChildren(view);
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a view that still has one, so the row is detached first.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    if (view instanceof ViewGroup) {
                        setChildrenSelected((ViewGroup) view, !isShow);
                    } else {
                        view.setSelected(!isShow);
                    }

                    if (!isShow) {
                        binding.upperLayout.addView(view);
                    } else {
                        binding.lowerLayout.addView(view);
                    }
                }
            }

        } else {
            selectAllGroups();
        }
    }

    /**
     * Fallback when no order is saved: it selects the children of the default groups, the same
     * state applySortItems gives rows above the divider. The department, side-check and telephone
     * rows are left unchanged.
     */
    private void selectAllGroups() {
        setChildrenSelected(binding.dateTimeLayout, true);
        setChildrenSelected(binding.constructionAreaLayout, true);
        setChildrenSelected(binding.constructionContentLayout, true);
        setChildrenSelected(binding.weatherLayout, true);
        setChildrenSelected(binding.addressLayout, true);
        setChildrenSelected(binding.laloLayout1, true);
        setChildrenSelected(binding.laloLayout2, true);
        setChildrenSelected(binding.remarkLayout, true);
    }

    /**
     * Changes only direct children; deeper descendants keep their state. A null parent is ignored.
     */
    private void setChildrenSelected(ViewGroup parent, boolean selected) {
        if (parent != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child != null) {
                    child.setSelected(selected);
                }
            }
        }
    }

    /**
     * Covers the whole text with one UnderlineSpan subclass that also sets a fixed colour and fake
     * bold when drawn; for "abc" the span runs from 0 to 3. With INCLUSIVE_EXCLUSIVE, text
     * inserted at the start joins the span and text appended at the end does not.
     */
    private CharSequence underlineText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3B3D40")); // 设置下划线文本的颜色
                ds.setFakeBoldText(true);
                ds.setUnderlineText(true); // 显示下划线
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * "Owner" becomes "Owner:". Null or empty gives an empty string rather than a lone colon.
     */
    private String addColon(String title) {
        if (!TextUtils.isEmpty(title)) {
            return title + ":";
        }
        return "";
    }

    private View getLaloView() {
        return wrapInVerticalLayout(binding.laloLayout1, binding.laloLayout2);
    }


    /**
     * Stacks the views top to bottom in argument order, skipping nulls; with no arguments the
     * wrapper stays empty. Each view is added directly, so it must have no parent at that moment.
     */
    private View wrapInVerticalLayout(View... views) {
        LinearLayout llLalo = new LinearLayout(getContext());
        llLalo.setOrientation(LinearLayout.VERTICAL);

        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    llLalo.addView(view);
                }
            }
        }
        return llLalo;
    }

    private void setWeather(String weather) {
        binding.weatherText.setText(weather);
    }

    /**
     * Rebuilds the custom rows from the entry saved for this watermark's id. The container is
     * emptied, then each non-null open item gets a new label pair holding its title with a colon
     * and its content. That pair is also put in viewMap under the item id so a saved order can
     * place it. Closed items are skipped, and an empty watermark id leaves the container empty.
     * The container is returned to the caller.
     */
    public View refreshCustomItems() {
        binding.customItemsContainer.removeAllViews();
        String watermarkId = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(watermarkId)) {
            CustomItem customItem = AppPrefs.getCustomItem(watermarkId);
            List<CustomItem.Data> list = customItem.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        LabelPairBinding labelPairBinding = LabelPairBinding.inflate(LayoutInflater.from(getContext()));
                        labelPairBinding.titleText.setText(addColon(data.getTitle()));
                        labelPairBinding.contentText.setText(data.getContent());
                        viewMap.put(data.getId(), labelPairBinding.getRoot());
                        binding.customItemsContainer.addView(labelPairBinding.getRoot());
                    }
                }
            }
        }
        return binding.customItemsContainer;
    }


    /**
     * The address shows at once; the weather row is filled only later, when the repository calls
     * onGetWeather on this view.
     */
    public void setAddressAndRequestWeather(String address, String code) {
        binding.addressText.setText(address);
        WeatherRepository.getInstance().getWeatherInfo(code, this);
    }


    /**
     * Empty text shows the EMPTY_VALUE placeholder and leaves the background and title styling as
     * they were. Non-empty text is set plain first, then replaced by the underlined version when
     * isRed is true, and the row background is set to the highlight colour or cleared. Nothing
     * here turns the title's fake bold back off once it has been set.
     */
    public void setConstructionArea(String text, boolean isRed) {
        if (TextUtils.isEmpty(text)) {
            binding.constructionAreaText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.constructionAreaText.setText(text);
            if (isRed) {
                binding.constructionAreaTitle.getPaint().setFakeBoldText(true);
                binding.constructionAreaText.setText(underlineText(text));
            }
            binding.constructionAreaLayout.setBackgroundColor(isRed ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
        }
    }

    /**
     * Follows the same rules as setConstructionArea, applied to the construction content row.
     */
    public void setConstructionContent(String text, boolean isRed) {
        if (TextUtils.isEmpty(text)) {
            binding.constructionContentText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.constructionContentText.setText(text);
            if (isRed) {
                binding.constructionContentTitle.getPaint().setFakeBoldText(true);
                binding.constructionContentText.setText(underlineText(text));
            }
            binding.constructionContentLayout.setBackgroundColor(isRed ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
        }
    }

    /**
     * Sets wrap-content in both directions on the root, then calls resetTouchState from the base
     * class.
     */
    public void setWrapContent() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resetTouchState();
    }

    /**
     * Hides the close badge and clears the background; hideContent reverses both steps.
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
     * An empty result is ignored, so the weather row keeps its previous text; failures change
     * nothing either.
     */
    @Override
    public void onGetWeather(String weather) {
        if (!TextUtils.isEmpty(weather)) setWeather(weather);
    }

    @Override
    public void onGetWeatherFail(String error) {
    }

    @Override
    public View getActualDisplayRootView() {
        return binding.footerLayout;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.bottomLayout;
    }

    @Override
    public View getActualDisplayView() {
        return binding.headerLayout;
    }

    @Override
    public View getCloseView() {
        return binding.badgeImage;
    }

    /**
     * Follows setShowDateTime, because it reports whether the date-time row is visible.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.dateTimeLayout);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> markTimeFormats = new ArrayList<>();
        markTimeFormats.add(new MarkTimeFormat(binding.dateTimeText, "yyyy-MM-dd HH:mm"));
        return markTimeFormats;
    }

    /**
     * Only the close badge reacts. The view detaches itself from its parent first, so the listener
     * runs after removal.
     */
    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    /**
     * Null or empty text shows the EMPTY_VALUE placeholder; the department, side-check, remark and
     * telephone setters share this rule. The date-time, coordinate and project name setters store
     * their text as given.
     */
    public void setBuildDepa(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.buildDepaText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.buildDepaText.setText(text);
        }
    }

    public void setConstructionDepa(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.constructionDepaText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.constructionDepaText.setText(text);
        }
    }

    public void setDateTime(String text) {
        binding.dateTimeText.setText(text);
    }

    public void setLa(String text) {
        binding.laText.setText(text);
    }

    public void setLg(String text) {
        binding.lgText.setText(text);
    }

    public void setManageDepa(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.manageDepaText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.manageDepaText.setText(text);
        }
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener listener) {
        closeListener = listener;
    }

    public void setOnSideCheck(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.sideOnCheckText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.sideOnCheckText.setText(text);
        }
    }

    public void setProjectName(String text) {
        binding.projectNameText.setText(text);
    }

    public void setRemark(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.remarkText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.remarkText.setText(text);
        }
    }

    public void setShowAddress(boolean showAddress) {
        binding.addressLayout.setVisibility(showAddress ? View.VISIBLE : View.GONE);
    }

    /**
     * The last saved logo path is loaded only when showing, decoded with Glide's PREFER_RGB_565,
     * which favours two bytes per pixel over full ARGB. Hiding only sets GONE and keeps the loaded
     * image.
     */
    public void setShowBrandLogo(boolean showBrandLogo) {
        binding.brandLogoContainer.setVisibility(showBrandLogo ? View.VISIBLE : View.GONE);
        if (showBrandLogo) {
            Glide.with(getContext())
                    .load(AppPrefs.getLastBrandLogoPath())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.brandLogoImage);
        }
    }

    public void setShowBuildDepa(boolean showBuildDepa) {
        binding.buildDepaLayout.setVisibility(showBuildDepa ? View.VISIBLE : View.GONE);
    }

    public void setShowConstructionArea(boolean showConstructionArea) {
        binding.constructionAreaLayout.setVisibility(showConstructionArea ? View.VISIBLE : View.GONE);
    }

    public void setShowConstructionContent(boolean showConstructionContent) {
        binding.constructionContentLayout.setVisibility(showConstructionContent ? View.VISIBLE : View.GONE);
    }

    public void setShowConstructionDepa(boolean showConstructionDepa) {
        binding.constructionDepaLayout.setVisibility(showConstructionDepa ? View.VISIBLE : View.GONE);
    }

    public void setShowDateTime(boolean showDateTime) {
        binding.dateTimeLayout.setVisibility(showDateTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Both coordinate rows follow one flag, matching the single LALO entry in the sort order.
     */
    public void setShowLalg(boolean showLatLng) {
        binding.laloLayout1.setVisibility(showLatLng ? View.VISIBLE : View.GONE);
        binding.laloLayout2.setVisibility(showLatLng ? View.VISIBLE : View.GONE);
    }

    public void setShowManageDepa(boolean showManageDepa) {
        binding.manageDepaLayout.setVisibility(showManageDepa ? View.VISIBLE : View.GONE);
    }

    public void setShowRemark(boolean showRemark) {
        binding.remarkLayout.setVisibility(showRemark ? View.VISIBLE : View.GONE);
    }

    public void setShowSideOnCheck(boolean showSideOnCheck) {
        binding.sideOnCheckLayout.setVisibility(showSideOnCheck ? View.VISIBLE : View.GONE);
    }

    public void setShowTelephone(boolean showTelephone) {
        binding.telephoneLayout.setVisibility(showTelephone ? View.VISIBLE : View.GONE);
    }

    public void setShowWeather(boolean showWeather) {
        binding.weatherLayout.setVisibility(showWeather ? View.VISIBLE : View.GONE);
    }

    public void setTelephone(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.telephoneText.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.telephoneText.setText(text);
        }
    }
}
