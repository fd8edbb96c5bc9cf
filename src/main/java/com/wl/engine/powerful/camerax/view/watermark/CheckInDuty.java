/*
 * Shows a draggable watermark panel over the camera view. The panel has remark, date,
 * duty-content, coordinate, time and weather fields, followed by a row of user-defined items. The
 * constructor inflates the layout and wires the close badge, then fills the custom-item row.
 * Callers fill the fields through the plain setters and toggle them through the setShow* methods.
 * Most toggles then call refreshVisibility, which only works once setWatermarkDetail has stored a
 * detail. Weather text comes in through the WeatherRepository callback, and a close click removes
 * the panel from its parent before notifying the close listener.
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
import android.widget.RelativeLayout;

import app.binding.DualTextBinding;
import app.binding.ResultPanelBinding;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.MarkTimeFormat;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Dragging and background handling belong to DragRelativeLayout2; this class only supplies the
 * views that base asks for through the getActualDisplay* and getCloseView overrides.
 */
@Deprecated
public class CheckInDuty extends DragRelativeLayout2 implements View.OnClickListener, WeatherRepository.WeatherCallback {
    /**
     * Holds every view of the inflated layout; each setter and getter below reads through it, so
     * it must be assigned before any of them runs.
     */
    private ResultPanelBinding binding;
    private View rootView;
    private DraggableWatermark.CloseListener callback;
    /**
     * Stays null until setWatermarkDetail is called, and refreshVisibility does nothing while it
     * is null.
     */
    private WaterMarkDetail watermarkDetail;

    public CheckInDuty(Context context) {
        this(context, null);
    }

    public CheckInDuty(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInDuty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = LayoutIds.checkInDuty;
        // Inflating with a null parent means root-level layout_ attributes in the XML are not
        // applied; addView then attaches the root with this layout's default params.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        binding = ResultPanelBinding.bind(rootView);
        addView(rootView);
        // getCloseView reads binding, which is why the bind call has to come first.
        if (this.getCloseView() != null) {
            this.getCloseView().setOnClickListener(this);
        }
        // This already calls WatermarkUtils.getWatermarkId(this) while the view is still being
        // built.
        refreshCustomItems();
    }


    /**
     * Each divider follows one detail flag and uses INVISIBLE rather than GONE, so hiding a
     * section leaves the spacing of the remaining ones unchanged.
     */
    private void refreshVisibility() {
        if (watermarkDetail != null) {
            if (watermarkDetail.isShowAddress()) {
                binding.divider1.setVisibility(VISIBLE);
            } else {
                binding.divider1.setVisibility(INVISIBLE);
            }

            if (watermarkDetail.isShowLalo()) {
                binding.divider2.setVisibility(VISIBLE);
                binding.divider3.setVisibility(VISIBLE);
            } else {
                binding.divider2.setVisibility(INVISIBLE);
                binding.divider3.setVisibility(INVISIBLE);
            }

            if (watermarkDetail.isShowWeather()) {
                binding.divider4.setVisibility(VISIBLE);
            } else {
                binding.divider4.setVisibility(INVISIBLE);
            }

            // The five flags are checked together. With all five false, both views become GONE. If
            // only isShowWeather() is true, imageLeft becomes VISIBLE and footerDivider is left as
            // it was.
            if (!watermarkDetail.isShowRemarks()
                    && !watermarkDetail.isShowAddress()
                    && !watermarkDetail.isShowInspectionContent()
                    && !watermarkDetail.isShowLalo()
                    && !watermarkDetail.isShowWeather()) {
                binding.footerDivider.setVisibility(GONE);
                binding.imageLeft.setVisibility(GONE);
            } else {
                binding.imageLeft.setVisibility(VISIBLE);
            }
        }
    }

    private void setWeather(String w) {
        binding.labelValue7.setText(w);
    }

    /**
     * Rebuilds infoRow from the CustomItem stored for this watermark's id. Each non-null item with
     * isOpen() true becomes one DualText row, with its title in secondaryText and its content in
     * primaryText. An empty id or an empty list leaves infoRow empty. Returns infoRow.
     */
    public View refreshCustomItems() {
        // Clearing first lets repeated calls replace the rows instead of adding duplicates.
        binding.infoRow.removeAllViews();
        String id = WatermarkUtils.getWatermarkId(this);
        if (!TextUtils.isEmpty(id)) {
            CustomItem customItem = AppPrefs.getCustomItem(id);
            List<CustomItem.Data> list = customItem.getList();
            if (list != null && list.size() > 0) {
                for (CustomItem.Data data : list) {
                    if (data != null && data.isOpen()) {
                        // The local binding shadows the field, so the field is reached as
                        // this.binding two lines below.
                        DualTextBinding binding = DualTextBinding.inflate(LayoutInflater.from(getContext()));
                        binding.secondaryText.setText(data.getTitle());
                        binding.primaryText.setText(data.getContent());
                        this.binding.infoRow.addView(binding.getRoot());
                    }
                }
            }
        }
        return binding.infoRow;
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
     * A null or empty weather string is ignored, so the previous weather text stays on screen.
     */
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
        return binding.cellExtra4;
    }

    @Override
    public View getActualDisplaySubView() {
        return binding.cellExtra5;
    }

    @Override
    public View getActualDisplayView() {
        return binding.cardContainer;
    }

    @Override
    public View getCloseView() {
        return binding.iconBadge;
    }

    /**
     * Reports whether labelValue6 counts as visible to UIUtils.isVisible; setShowDateTime is what
     * switches that label.
     */
    @Override
    public boolean getCurTime() {
        return UIUtils.isVisible(binding.labelValue6);
    }

    /**
     * A single entry binds labelValue6 to the "HH:mm" pattern, so a time of five past two in the
     * afternoon would read 14:05.
     */
    @Override
    public List<MarkTimeFormat> getTimeInfo() {
        List<MarkTimeFormat> list = new ArrayList<>();
        list.add(new MarkTimeFormat(binding.labelValue6, "HH:mm"));
        return list;
    }

    /**
     * The panel is detached from its parent before the listener runs. A parent that is not a
     * ViewGroup skips the detach, and a null callback skips the notification.
     */
    @Override
    public void onClick(View view) {
        if (view == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckInDuty.this);
            }
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    public void setCustomRemark(String remark) {
        binding.labelValue1.setText(remark);
    }

    public void setDate(String date) {
        binding.labelValue2.setText(date);
    }

    public void setDutyContent(String dutyContent) {
        binding.labelValue3.setText(dutyContent);
    }

    public void setLa(String la) {
        binding.labelValue4.setText(la);
    }

    public void setLg(String lg) {
        binding.labelValue5.setText(lg);
    }

    @Override
    public void setOnCallBack(DraggableWatermark.CloseListener callBack) {
        callback = callBack;
    }

    /**
     * Hidden, the address cell goes INVISIBLE and keeps its slot, while its label goes GONE.
     * footerDivider's topMargin is set to 0 whichever way show goes.
     */
    public void setShowAddress(boolean show) {
        binding.cellMiddle.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.labelSubtitle.setVisibility(show ? VISIBLE : GONE);

        RelativeLayout.LayoutParams params = (LayoutParams) binding.footerDivider.getLayoutParams();
        if (show) {
            params.topMargin = 0;
        } else {
            params.topMargin = 0;
        }
        refreshVisibility();
    }

    /**
     * Unlike the other toggles, this one does not call refreshVisibility, so the dividers and
     * imageLeft are not touched here.
     */
    public void setShowDateTime(boolean show) {
        binding.labelValue6.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.labelValue2.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowInspectContent(boolean show) {
        binding.labelTitle.setVisibility(show ? VISIBLE : GONE);
        binding.labelValue3.setVisibility(show ? VISIBLE : GONE);
        refreshVisibility();

    }

    /**
     * Both coordinate cells and both labels switch together, matching the way divider2 and
     * divider3 share one flag in refreshVisibility.
     */
    public void setShowLalg(boolean show) {
        binding.cellBottom.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.labelValue4.setVisibility(show ? VISIBLE : GONE);
        binding.cellExtra1.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.labelValue5.setVisibility(show ? VISIBLE : GONE);
        refreshVisibility();

    }

    public void setShowRemark(boolean show) {
        binding.cellExtra2.setVisibility(show ? VISIBLE : GONE);
        binding.labelValue1.setVisibility(show ? VISIBLE : GONE);
        RelativeLayout.LayoutParams params = (LayoutParams) binding.footerDivider.getLayoutParams();
        if (show) {
            params.topMargin = 0;
        } else {
            params.topMargin = 0;
        }
        refreshVisibility();

    }

    public void setShowWeather(boolean show) {
        binding.cellExtra3.setVisibility(show ? VISIBLE : INVISIBLE);
        binding.labelValue7.setVisibility(show ? VISIBLE : GONE);
        refreshVisibility();

    }

    public void setTime(String time) {
        binding.labelValue6.setText(time);
    }

    /**
     * Only stores the detail. The dividers change the next time a setShow* method calls
     * refreshVisibility.
     */
    public void setWatermarkDetail(WaterMarkDetail watermarkDetail) {
        this.watermarkDetail = watermarkDetail;
    }
}
