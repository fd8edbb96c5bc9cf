/*
 * Builds a screen-wide draggable watermark for construction problems from an inflated panel, fills
 * its numbered rows through public setters, and removes itself when the close badge is tapped. The
 * constructor first lets refreshCustomItems register user label rows in viewMap under their ids.
 * applySortItems then adds the fixed rows and moves each saved id into row1Layout, or into
 * row2Layout once past the "divider" marker. setShowProjectCd ties the panel's minimum height to
 * the screen width, and setProjectCd writes a date and a day count into the title. Weather text
 * returns asynchronously through the WeatherRepository callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;
import app.res.StringRes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.LabelPairBinding2;
import app.binding.ScreenPanelBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConstructionProblemView extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {

    private final String tag2 = ConstructionProblemView.class.getSimpleName();

    private View rootView;

    private ScreenPanelBinding binding;

    /**
     * Shared between refreshCustomItems (custom item ids) and registerViews (fixed keys). Values
     * are cast back to View on read, and entries are never removed.
     */
    private HashMap viewMap = new HashMap();

    private DraggableWatermark.CloseListener closeListener;

    public ConstructionProblemView(@NonNull Context context) {
        this(context, null);
    }

    public ConstructionProblemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstructionProblemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The overlay frame asks for at least the screen width before the rows are arranged. Custom
     * items are registered before applySortItems so that their ids in the saved order can be
     * found.
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.CONSTRUCTION_PROBLEM, null);
        binding = ScreenPanelBinding.bind(rootView);
        addView(rootView);
        binding.overlayFrame.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));

        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        refreshCustomItems();
        applySortItems();
    }

    @Override
    public int getLayoutGravity() {
        // Gravity comes from WatermarkDefaults for this view rather than from a fixed constant.
        return WatermarkDefaults.getLayoutGravity(this);
    }

    /**
     * Row numbers don't follow the key order. TIME is row15; area, content and problem are rows 5,
     * 6 and 9; the two headers are rows 8 and 12; weather is 16, address 4, remarks 14 and the
     * department 7. LALO gets a new wrapper holding rows 10 and 11.
     */
    private void registerViews(ScreenPanelBinding binding) {
        viewMap.put("TIME", binding.row15Layout);
        viewMap.put("CONSTRUCTION_AREA", binding.row5Layout);
        viewMap.put("CONSTRUCTION_CONTENT", binding.row6Layout);
        viewMap.put("CONSTRUCTION_PROBLEM", binding.row9Layout);
        viewMap.put("CONSTRUCTION_HEADER", binding.row8Layout);
        viewMap.put("MANAGE_HEADER", binding.row12Layout);
        viewMap.put("WEATHER", binding.row16Layout);
        viewMap.put("TAKE_PIC_ADDR", binding.row4Layout);
        viewMap.put("LALO", getLaloView());
        viewMap.put("REMARKS", binding.row14Layout);
        viewMap.put("CONSTRUCTION_DEPA", binding.row7Layout);
    }

    /**
     * Ids before "divider" are appended to row1Layout with their children selected, and ids after
     * it go to row2Layout with their children deselected. For example, [CONSTRUCTION_PROBLEM,
     * divider, TIME, WEATHER] puts row9 in row1Layout and rows 15 and 16, in that order, in
     * row2Layout. Ids without a view are skipped. With no saved order or an empty list, the
     * inflated order stays and selectAllGroups runs.
     */
    private void applySortItems() {
        SortEditItem sortEditItem = AppPrefs.getSortEditItem(WatermarkUtils.getWatermarkId(this));

        if (sortEditItem != null && sortEditItem.getIds() != null && !sortEditItem.getIds().isEmpty()) {
            //移除所有视图
            binding.row1Layout.removeAllViews();
            registerViews(binding);
            // Once set at the first "divider", it stays true for the rest of the list.
            boolean isShow = false;
            for (String s : sortEditItem.getIds()) {
                View view = (View) viewMap.get(s);

                if (s.equals("divider")) {
                    isShow = true;
                }

                if (view != null) {
                    applyPaddingToChildren(view);
                    // A view can belong to only one parent, and addView throws if it still has
                    // one, so the row is detached first.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    if (view instanceof ViewGroup) {
                        setChildrenSelected((ViewGroup) view, !isShow);
                    } else {
                        view.setSelected(!isShow);
                    }

                    if (!isShow) {
                        binding.row1Layout.addView(view);
                    } else {
                        binding.row2Layout.addView(view);
                    }
                }
            }

        } else {
            selectAllGroups();
        }
    }

    /**
     * Selects the children of the time, area, content, weather, address, both coordinate, remark
     * and both header rows. The problem row 9 and the department row 7 are not touched.
     */
    private void selectAllGroups() {
        setChildrenSelected(binding.row15Layout, true);
        setChildrenSelected(binding.row5Layout, true);
        setChildrenSelected(binding.row6Layout, true);
        setChildrenSelected(binding.row16Layout, true);
        setChildrenSelected(binding.row4Layout, true);
        setChildrenSelected(binding.row10Layout, true);
        setChildrenSelected(binding.row11Layout, true);
        setChildrenSelected(binding.row14Layout, true);
        setChildrenSelected(binding.row8Layout, true);
        setChildrenSelected(binding.row12Layout, true);
    }

    /**
     * Only direct children change state, and a null parent is ignored.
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
     * "Owner" becomes "Owner:", while null or empty gives an empty string.
     */
    private String addColon(String title) {
        if (!TextUtils.isEmpty(title)) {
            return title + ":";
        }
        return "";
    }

    /**
     * Moves rows 10 and 11 straight into a new vertical wrapper, so neither may have a parent at
     * that moment; each call creates another wrapper.
     */
    private View getLaloView() {
        LinearLayout llLalo = new LinearLayout(getContext());
        llLalo.setOrientation(LinearLayout.VERTICAL);
        llLalo.addView(binding.row10Layout);
        llLalo.addView(binding.row11Layout);
        return llLalo;
    }

    private void setWeather(String weather) {
        binding.detailText16.setText(weather);
    }

    /**
     * The container is emptied, then each non-null open item gets a LabelPairBinding2. Its title
     * with a colon goes into subtitleText and its content into titleText. The root is registered
     * in viewMap under the item id and appended to row3Layout. An empty watermark id or no open
     * items leave row3Layout empty, and the container is returned.
     */
    public View refreshCustomItems() {
        binding.row3Layout.removeAllViews();
        String watermarkId = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(watermarkId)) {
            CustomItem customItem = AppPrefs.getCustomItem(watermarkId);
            List<CustomItem.Data> list = customItem.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        LabelPairBinding2 labelPairBinding2 = LabelPairBinding2.inflate(LayoutInflater.from(getContext()));
                        labelPairBinding2.subtitleText.setText(addColon(data.getTitle()));
                        labelPairBinding2.titleText.setText(data.getContent());
                        viewMap.put(data.getId(), labelPairBinding2.getRoot());
                        binding.row3Layout.addView(labelPairBinding2.getRoot());
                    }
                }
            }
        }
        return binding.row3Layout;
    }


    /**
     * The address shows at once in detailText4; weather arrives later through onGetWeather.
     */
    public void setAddressAndRequestWeather(String address, String code) {
        binding.detailText4.setText(address);
        WeatherRepository.getInstance().getWeatherInfo(code, this);
    }


    /**
     * detailText1 is the title that turns bold and detailText5 holds the value. Empty text shows
     * EMPTY_VALUE and leaves the background and bold as before. Otherwise the value is set plain,
     * replaced by UIUtils.underlineText when isRed is true, and row5Layout is highlighted or
     * cleared. The bold is never switched off here.
     */
    public void setConstructionArea(String text, boolean isRed) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText5.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText5.setText(text);
            if (isRed) {
                binding.detailText1.getPaint().setFakeBoldText(true);
                binding.detailText5.setText(UIUtils.underlineText(text));
            }
            binding.row5Layout.setBackgroundColor(isRed ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
        }
    }

    /**
     * Uses the same scheme with detailText2 as the title, detailText6 as the value and row6Layout
     * as the highlighted row.
     */
    public void setConstructionContent(String text, boolean isRed) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText6.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText6.setText(text);
            if (isRed) {
                binding.detailText2.getPaint().setFakeBoldText(true);
                binding.detailText6.setText(UIUtils.underlineText(text));
            }
            binding.row6Layout.setBackgroundColor(isRed ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
        }
    }


    /**
     * Uses the same scheme for the problem row: detailText3 turns bold, detailText9 holds the
     * value and row9Layout gets the highlight.
     */
    public void setConstructionProblem(String text, boolean isRed) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText9.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText9.setText(text);
            if (isRed) {
                binding.detailText3.getPaint().setFakeBoldText(true);
                binding.detailText9.setText(UIUtils.underlineText(text));
            }
            binding.row9Layout.setBackgroundColor(isRed ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);

        }
    }

    /**
     * Despite the name, the root gets MATCH_PARENT in both directions, and then resetTouchState
     * from the base class runs.
     */
    public void setWrapContent() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resetTouchState();
    }

    /**
     * Hides the close badge and clears the background; hideContent shows the badge and restores
     * the normal background.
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
     * Empty weather text is ignored and failures do nothing, so detailText16 keeps its previous
     * value.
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
    public boolean useRootDisplayView() {
        return true;
    }

    /**
     * Returns footerLayout, the same view that getActualDisplayRootView returns.
     */
    @Override
    public View getActualDisplayView() {
        binding.row13Layout.getVisibility();
        return binding.footerLayout;
    }

    @Override
    public View getCloseView() {
        return binding.badgeImage;
    }

    /**
     * Tracks row15, so it follows setShowDateTime.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.row15Layout);
    }

    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> markTimeFormats = new ArrayList<>();
        // detailText14 is also the view that setDateTime writes to, paired here with the pattern
        // yyyy-MM-dd HH:mm.
        markTimeFormats.add(new MarkTimeFormat(binding.detailText14, "yyyy-MM-dd HH:mm"));
        return markTimeFormats;
    }

    @Override
    public void onClick(View v) {
        // Only the close badge reacts; the view detaches itself before the listener is told.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    public void setConstructionAreaShow(boolean isShow) {

        binding.row5Layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setConstructionContentShow(boolean isShow) {
        binding.row6Layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty text shows the EMPTY_VALUE placeholder; the header and remark setters follow
     * the same rule, while the date, coordinate and project name setters store text as given.
     */
    public void setConstructionDepa(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText7.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText7.setText(text);
        }
    }

    public void setConstructionHeader(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText8.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText8.setText(text);
        }
    }

    public void setDateTime(String text) {
        binding.detailText14.setText(text);
    }

    public void setLa(String text) {
        binding.detailText10.setText(text);
    }

    public void setLg(String text) {
        binding.detailText11.setText(text);
    }

    public void setManageHeader(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText12.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText12.setText(text);
        }
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener listener) {
        closeListener = listener;
    }

    /**
     * Writes the date as yyyy-MM-dd into detailText17 and puts the day count from DateDiffUtils
     * plus the suffix 天 into the title. If getDaysFromNow returns 12, the title text is "12天".
     * SpanUtils receives the ratio 0.5555556 (5/9) and a colour together with that text and the 天
     * suffix.
     */
    public void setProjectCd(Date date) {
        binding.detailText17.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        String info = DateDiffUtils.getDaysFromNow(date) + "天";
        binding.titleText.setText(SpanUtils.setRelativeSizeAndColor(0.5555556f, Color.parseColor("#FFFF4A36"), info, "天"));
    }

    public void setProjectName(String text) {
        binding.detailText15.setText(text);
    }

    public void setRemark(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.detailText13.setText(getContext().getResources().getString(StringRes.EMPTY_VALUE));
        } else {
            binding.detailText13.setText(text);
        }
    }

    public void setShowAddress(boolean showAddress) {
        binding.row4Layout.setVisibility(showAddress ? View.VISIBLE : View.GONE);
    }

    /**
     * The last saved logo path is loaded into iconImage only when showing, using Glide's
     * PREFER_RGB_565 decode. Hiding only sets containerFrame to GONE.
     */
    public void setShowBrandLogo(boolean showBrandLogo) {
        binding.containerFrame.setVisibility(showBrandLogo ? View.VISIBLE : View.GONE);
        if (showBrandLogo) {
            Glide.with(getContext())
                    .load(AppPrefs.getLastBrandLogoPath())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.iconImage);
        }
    }

    public void setShowConstructionDepa(boolean showConstructionDepa) {
        binding.row7Layout.setVisibility(showConstructionDepa ? View.VISIBLE : View.GONE);
    }

    public void setShowConstructionHeader(boolean showConstructionHeader) {
        if (showConstructionHeader) {
            binding.row8Layout.setVisibility(View.VISIBLE);
        } else {
            binding.row8Layout.setVisibility(View.GONE);
        }
    }

    public void setShowConstructionProblem(boolean showConstructionProblem) {
        if (showConstructionProblem) {
            binding.row9Layout.setVisibility(View.VISIBLE);
        } else {
            binding.row9Layout.setVisibility(View.GONE);
        }
    }

    public void setShowDateTime(boolean showDateTime) {
        binding.row15Layout.setVisibility(showDateTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Rows 10 and 11 follow one flag, matching the single LALO entry in the sort order.
     */
    public void setShowLalg(boolean showLatLng) {
        binding.row10Layout.setVisibility(showLatLng ? View.VISIBLE : View.GONE);
        binding.row11Layout.setVisibility(showLatLng ? View.VISIBLE : View.GONE);
    }

    public void setShowManageHeader(boolean showManageHeader) {
        if (showManageHeader) {
            binding.row12Layout.setVisibility(View.VISIBLE);
        } else {
            binding.row12Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing row13 raises the overlay's minimum height to 0.9 of the screen width, and hiding it
     * lowers the height to 0.6. The int cast truncates, so a width of 1080 pixels gives 972 or
     * 648. The screen width, not the height, drives both values.
     */
    public void setShowProjectCd(boolean showProjectCd) {
        if (showProjectCd) {
            binding.row13Layout.setVisibility(View.VISIBLE);
            binding.overlayFrame.setMinimumHeight((int) (DensityUtil.getScreenWidth(getContext()) * 0.9f));
        } else {
            binding.row13Layout.setVisibility(View.GONE);
            binding.overlayFrame.setMinimumHeight((int) (DensityUtil.getScreenWidth(getContext()) * 0.6f));
        }
    }

    public void setShowRemark(boolean showRemark) {
        if (showRemark) {
            binding.row14Layout.setVisibility(View.VISIBLE);
        } else {
            binding.row14Layout.setVisibility(View.GONE);
        }
    }

    public void setShowWeather(boolean showWeather) {
        binding.row16Layout.setVisibility(showWeather ? View.VISIBLE : View.GONE);
    }
}
