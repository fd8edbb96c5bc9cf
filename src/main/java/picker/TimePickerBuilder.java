/*
 * Collects settings in package-private fields that TimePickerView reads directly and keeps the
 * builder referenced. Its listeners and the cyclic flag are therefore read live, at click, turn
 * and refresh time. Colours, type, range, start date and the dialog flag are read only once, while
 * build constructs and shows the view. Every setter returns this for chaining, and several setters
 * are aliases of one another.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Calendar;

import listener.OnDateSelectedListener;
import listener.OnTimeSelectListener;

/**
 * Options for a {@link TimePickerView}: which wheels (year, month, day, hour, minute, second) show,
 * the date range and start date, colours and the listeners. Row sizes and spacing follow the
 * platform wheel, so the spacing, offset, visible-row count, text size, decor and out-of-centre
 * colour options are taken but do not change it.
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener timeSelectListener;
    /**
     * Index i switches wheel i: year, month, day, hour, minute, second; by default only the date
     * wheels show.
     */
    boolean[] type = {true, true, true, false, false, false};
    boolean cyclic;
    boolean labelVisible = true;
    boolean dialog;
    boolean cancelable = true;
    boolean drawDivider = true;
    int submitColor = 0xFF3778EE;
    int cancelColor = 0xFF566071;
    int bgColor = 0xFFFFFFFF;
    /**
     * Null keeps the wheel's own text colour; a set colour takes effect on API 29 and above only.
     */
    Integer textColorCenter;
    /**
     * A null date means now; a null start or end falls back in TimePickerView to 1900-01-01
     * 00:00:00 or 2100-12-31 23:59:59.
     */
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    /**
     * When set, 取消 calls this instead of dismissing, so the listener must dismiss the picker
     * itself.
     */
    View.OnClickListener cancelListener;
    OnDateSelectedListener dateSelectedListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * A null array hides every wheel and a shorter array hides the missing trailing ones, e.g.
     * {true, true} shows year and month only.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * Read at every wheel refresh, where it turns wrap-around on or off.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        return isCyclic(cyclic);
    }

    /** A single unit label beside the centre row is how the platform wheel shows labels anyway. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** true: the picker shows in its own dialog; false: at the bottom of the activity's content. */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setLineSpacing(float multiplier) {
        return setLineSpacingMultiplier(multiplier);
    }

    public TimePickerBuilder setLabelVisible(boolean visible) {
        this.labelVisible = visible;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TimePickerBuilder setTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setItemOffset(int offset) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /**
     * false sets the divider height to zero, which the wheel supports from API 29 only.
     */
    public TimePickerBuilder setDrawDivider(boolean draw) {
        this.drawDivider = draw;
        return this;
    }

    public TimePickerBuilder setShowDecor(boolean show) {
        return this;
    }

    /** Whether back or a touch outside may close a dialog picker. */
    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * TimePickerView copies the millis when it is built, so later changes to these Calendars never
     * reach a built picker.
     */
    public TimePickerBuilder setRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * A date outside the range is moved to the nearer bound when the picker is built.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelListener(View.OnClickListener listener) {
        return setOnCancelClickListener(listener);
    }

    public TimePickerBuilder setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
        return this;
    }

    /**
     * Builds the picker and shows it in activity. showCurrentTime adds a "当前时间" button that
     * calls the picker's OnConfirmListener.
     */
    public TimePickerView build(Activity activity, boolean showCurrentTime) {
        // The picker is already on screen when this returns; the buttons read listeners from the
        // builder and the view at click time, so listeners set afterwards still work.
        TimePickerView view = new TimePickerView(activity, this, showCurrentTime);
        view.show();
        return view;
    }
}
