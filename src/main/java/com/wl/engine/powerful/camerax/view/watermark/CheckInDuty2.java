/*
 * Shows a draggable check-in watermark whose address, coordinate, remark and weather rows all sit
 * in one vertical headerRow, together with any user-defined item rows. Each setShow* call switches
 * a fixed row and its label, then calls refreshLayout, which rebuilds headerRow so hidden rows
 * collapse and dividers fall only between visible rows. That rebuild depends on a WaterMarkDetail
 * being stored first. setAddressAndListen writes the address and asks WeatherRepository for
 * weather, and the reply is written into textLabel9. A close click detaches the panel and notifies
 * the close listener.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import app.res.LayoutIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.DualTextBinding;
import app.binding.SettingsPanelBinding;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike CheckInDuty, the custom item rows share headerRow with the fixed rows, so any code that
 * walks headerRow has to tell the two kinds apart.
 */
public class CheckInDuty2 extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    private SettingsPanelBinding binding;
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    /**
     * Null until setWatermarkDetail is called. Its isShowInspectionContent() flag also decides
     * whether leftIcon is shown.
     */
    private WaterMarkDetail watermarkDetail;

    public CheckInDuty2(Context context) {
        this(context, null);
    }

    public CheckInDuty2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInDuty2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = LayoutIds.checkInDuty2;
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        binding = SettingsPanelBinding.bind(rootView);
        addView(rootView);
        if (this.getCloseView() != null) {
            this.getCloseView().setOnClickListener(this);
        }
        // Custom rows are appended after the fixed rows from the layout, and no dividers exist yet
        // at this point.
        refreshCustomItems();
    }

    /**
     * Does nothing until setWatermarkDetail is called. Direct ViewGroup children stay in
     * headerRow, and those that are not VISIBLE are made GONE. Plain-View dividers and
     * non-ViewGroup custom roots are dropped from headerRow.
     */
    private void refreshLayout() {
        if (watermarkDetail != null) {
            // The first pass only reads children and sets their visibility, so the indexes stay
            // valid while it walks them.
            int count = binding.headerRow.getChildCount();
            List<View> list = new ArrayList<>();
            int visibleCount = 0;
            for (int i = 0; i < count; i++) {
                View v = binding.headerRow.getChildAt(i);
                // Dividers from an earlier call are plain Views, so they are left out of the list.
                // The removeAllViews below then discards them, and each call builds a fresh set
                // instead of piling them up.
                if (v != null && v instanceof ViewGroup) {
                    int visibility = v.getVisibility();
                    if (visibility == VISIBLE) {
                        visibleCount++;
                    } else {
                        v.setVisibility(GONE);
                    }
                    list.add(v);
                }
            }
            binding.headerRow.removeAllViews();
            int shown = 0;
            for (int i = 0; i < list.size(); i++) {
                View row = list.get(i);
                // removeAllViews has already cleared the row's parent, so detachView just hands
                // the row back and addView does not throw for a child that still has a parent.
                binding.headerRow.addView(detachView(row));
                // Dividers go only between visible rows; three visible rows give row, divider, row,
                // divider, row.
                if (row.getVisibility() == VISIBLE && ++shown < visibleCount) {
                    View divider = getDividerView();
                    // Each divider is full width, one dp high as converted by dpToPxByXdpi, with a
                    // 9 dip right margin.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPxByXdpi(getContext(), 1));
                    params.rightMargin = DensityUtil.dipToPx(getContext(), 9.0F);
                    binding.headerRow.addView(divider, params);
                }
            }
            // The left icon stays visible for inspection content even with no visible rows, because
            // that content lives outside the rows collected above.
            if (visibleCount > 0 || watermarkDetail.isShowInspectionContent()) {
                binding.leftIcon.setVisibility(VISIBLE);
            } else {
                binding.leftIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Anything in headerRow other than the five fixed rows counts as custom, and that includes the
     * dividers that refreshLayout inserts.
     */
    private boolean isCustomView(View v) {
        return v != binding.rowOne && v != binding.rowThree && v != binding.rowFour && v != binding.rowSix && v != binding.rowFive;
    }

    /**
     * Matches are collected first and detached afterwards, because removing children while
     * indexing with getChildAt would shift the indexes and skip some of them.
     */
    private void removeCustomViews() {
        int count = binding.headerRow.getChildCount();
        List<View> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View v = binding.headerRow.getChildAt(i);
            if (isCustomView(v)) {
                list.add(v);
            }
        }
        for (View v : list) {
            detachView(v);
        }
    }

    /**
     * Null or parentless views come back unchanged. The cast assumes that any parent is a
     * ViewGroup.
     */
    private View detachView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * A new View is created on each call, with one fixed background color; the caller supplies its
     * layout params.
     */
    private View getDividerView() {
        View divider = new View(getContext());
        divider.setBackground(new ColorDrawable(Color.parseColor("#FFB5AE9E")));
        return divider;
    }


    private void setWeather(String w) {
        binding.textLabel9.setText(w);
    }

    /**
     * removeCustomViews clears both the old custom rows and the dividers, and open items are then
     * appended to the end of headerRow. Dividers only come back with the next refreshLayout.
     * Always returns null.
     */
    public View refreshCustomItems() {
        removeCustomViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            CustomItem customItem = AppPrefs.getCustomItem(id);
            List<CustomItem.Data> list = customItem.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        DualTextBinding binding = DualTextBinding.inflate(LayoutInflater.from(getContext()));
                        binding.secondaryText.setText(data.getTitle());
                        binding.primaryText.setText(data.getContent());
                        this.binding.headerRow.addView(binding.getRoot());
                    }
                }
            }
        }
        return null;
    }

    /**
     * 设置位置
     */
    public void setAddressAndListen(String address, String cityCode) {
        binding.textLabel2.setText(address);
        // Passes this as the callback, so the result comes back through onGetWeather or
        // onGetWeatherFail.
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);
    }

    @Override
    public int getLayoutGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Fresh WRAP_CONTENT params replace any rules or margins the root had before, and
     * resetTouchState then resets the base class's touch state.
     */
    public void resetLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        resetTouchState();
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

    @Override
    public void onGetWeather(String weather) {
        if (!TextUtils.isEmpty(weather)) {
            setWeather(weather);
        }
    }

    @Override
    public void onGetWeatherFail(String error) {

    }

    @Override
    public View getActualDisplayRootView() {
        return binding.footerLeft;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.footerRight;
    }

    @Override
    public View getActualDisplayView() {
        return binding.contentLayout;
    }

    @Override
    public View getCloseView() {
        return binding.badgeImage;
    }

    /**
     * True when textLabel8 counts as visible to UIUtils.isVisible; setShowDateTime switches that
     * label.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.textLabel8);
    }

    /**
     * A single entry binds textLabel8 to the "HH:mm" pattern.
     */
    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        list.add(new MarkTimeFormat(binding.textLabel8, "HH:mm"));
        return list;
    }

    /**
     * The panel is detached before the listener is notified, and a null callback is skipped.
     */
    @Override
    public void onClick(View view) {
        if (view == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckInDuty2.this);
            }
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    public void setCustomRemark(String remark) {
        binding.textLabel3.setText(remark);
    }

    public void setDate(String date) {
        binding.textLabel4.setText(date);
    }

    public void setDutyContent(String dutyContent) {
        binding.textLabel5.setText(dutyContent);
    }

    public void setLa(String la) {
        binding.textLabel6.setText(la);
    }

    public void setLg(String lg) {
        binding.textLabel7.setText(lg);
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callBack) {
        callback = callBack;
    }

    public void setShowAddress(boolean show) {
        // The row uses INVISIBLE when hidden, which refreshLayout turns into GONE, so the row
        // takes no space but stays in headerRow.
        binding.rowOne.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.textLabel2.setVisibility(show ? VISIBLE : GONE);
        refreshLayout();
    }

    /**
     * Does not call refreshLayout, so headerRow's dividers and leftIcon stay as they are.
     */
    public void setShowDateTime(boolean show) {
        binding.textLabel8.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.textLabel4.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * refreshLayout sets leftIcon from watermarkDetail.isShowInspectionContent(), not from this
     * show argument, so the stored detail must already hold the new state.
     */
    public void setShowInspectContent(boolean show) {
        binding.textLabel1.setVisibility(show ? VISIBLE : GONE);
        binding.textLabel5.setVisibility(show ? VISIBLE : GONE);
        refreshLayout();
    }

    /**
     * The two rows switch together, so when both are shown they count as two visible rows and get
     * a divider between them.
     */
    public void setShowLalg(boolean show) {
        binding.rowThree.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.textLabel6.setVisibility(show ? VISIBLE : GONE);
        binding.rowFour.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.textLabel7.setVisibility(show ? VISIBLE : GONE);
        refreshLayout();
    }

    public void setShowRemark(boolean show) {
        // Remark uses GONE where the other rows use INVISIBLE; refreshLayout hides both the same
        // way.
        binding.rowFive.setVisibility(show ? VISIBLE : GONE);
        binding.textLabel3.setVisibility(show ? VISIBLE : GONE);
        refreshLayout();
    }

    public void setShowWeather(boolean show) {
        binding.rowSix.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.textLabel9.setVisibility(show ? VISIBLE : GONE);
        refreshLayout();
    }

    public void setTime(String time) {
        binding.textLabel8.setText(time);
    }

    /**
     * Only stores the detail; nothing is laid out again until the next setShow* call.
     */
    public void setWatermarkDetail(WaterMarkDetail watermarkDetail) {
        this.watermarkDetail = watermarkDetail;
    }
}
