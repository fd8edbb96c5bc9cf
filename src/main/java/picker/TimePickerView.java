/*
 * All wheels are views of one Calendar. The constructor loads the start date, each wheel turn
 * writes the wheels back into it, and clampAndRefresh then pulls it into the range and rewrites
 * every wheel, so the Calendar and the wheels agree after each step. The showing flag makes show
 * and dismiss run once each per opening, and dismiss reports through this class's own
 * OnDismissListener.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A date and time picker of platform wheels (year, month, day, hour, minute, second as the builder's
 * type says) under a bar with 取消, optionally 当前时间, and 确定. 确定 hands the wheels' date to the
 * builder's OnTimeSelectListener; turning a wheel reports the new date to its OnDateSelectedListener.
 * It shows at the bottom of the activity's content, or in a dialog when the builder says so.
 */
public class TimePickerView {

    /**
     * Only the 当前时间 button calls this; the picker does not move its wheels itself.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnDismissListener {
        void onDismiss(Object o);
    }

    /**
     * Index i lines up across FIELDS, LABELS, wheels, the builder's type array and the bounds
     * table.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Activity activity;
    private final TimePickerBuilder builder;
    private final LinearLayout root;
    /**
     * A null entry is a hidden field; every loop over the wheels skips it.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    /**
     * The picker keeps its own copies of the range, so it neither changes nor follows the
     * builder's Calendars.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private Dialog dialog;
    private boolean showing;
    private boolean cancelable;
    private OnConfirmListener confirmListener;
    private OnDismissListener dismissListener;

    TimePickerView(Activity activity, TimePickerBuilder builder, boolean showCurrentTime) {
        this.activity = activity;
        this.builder = builder;
        this.cancelable = builder.cancelable;
        // Month 0 is January and 11 is December, so the defaults span 1900-01-01 00:00:00 to
        // 2100-12-31 23:59:59.
        if (builder.startDate != null) start.setTimeInMillis(builder.startDate.getTimeInMillis()); else start.set(1900, 0, 1, 0, 0, 0);
        if (builder.endDate != null) end.setTimeInMillis(builder.endDate.getTimeInMillis()); else end.set(2100, 11, 31, 23, 59, 59);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        // A clickable root consumes the touches it receives, so taps on it do not reach views
        // below it in the content frame.
        root.setClickable(true);

        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button("取消", builder.cancelColor, v -> {
            // A custom cancel listener replaces the default dismiss rather than adding to it.
            if (builder.cancelListener != null) builder.cancelListener.onClick(v); else dismiss();
        }), new LinearLayout.LayoutParams(0, -2, 1));
        if (showCurrentTime) {
            bar.addView(button("当前时间", builder.submitColor, v -> {
                if (confirmListener != null) confirmListener.onConfirm();
            }), new LinearLayout.LayoutParams(0, -2, 1));
        }
        bar.addView(button("确定", builder.submitColor, v -> {
            // 确定 does not close the picker; the listener decides whether to dismiss it.
            if (builder.timeSelectListener != null) builder.timeSelectListener.onTimeSelect(current.getTime(), v);
        }), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) continue;
            NumberPicker wheel = new NumberPicker(activity);
            // Stops the wheel's inner text field from taking focus and opening the keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The text colour and divider height setters exist only from API 29, so older devices
            // keep the platform look.
            if (Build.VERSION.SDK_INT >= 29) {
                if (builder.textColorCenter != null) wheel.setTextColor(builder.textColorCenter);
                if (!builder.drawDivider) wheel.setSelectionDividerHeight(0);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelTurned());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            if (builder.labelVisible) {
                TextView label = new TextView(activity);
                label.setText(LABELS[i]);
                row.addView(label);
            }
        }
        root.addView(row);
        // A start date outside the range is pulled in by the clamp below.
        current.setTimeInMillis(builder.date != null ? builder.date.getTimeInMillis() : System.currentTimeMillis());
        clampAndRefresh();
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    private void onWheelTurned() {
        // The day wheel is read first and the day parked at 1, so a month or year change cannot
        // roll over. From Jan 31, turning the month to February would give Feb 31, which a lenient
        // Calendar turns into March. Here the day becomes min(31, 28) = 28 in a non-leap year.
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            // The month wheel shows 1 to 12 while Calendar.MONTH runs 0 to 11.
            if (wheels[i] != null && i != 2) current.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndRefresh();
        // The listener gets the date after clamping, so it may differ from what the user turned
        // to.
        if (builder.dateSelectedListener != null) builder.dateSelectedListener.onDateSelected(current.getTime());
    }

    /** Keeps the date inside the range and puts every wheel on it (days as many as the month has). */
    private void clampAndRefresh() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        // Only the year bounds follow the range; the other bounds are full, so a wheel can point
        // outside the range and is snapped back. With a start of 2024-06-15, turning to March 2024
        // jumps back to June 15. The day maximum tracks the current month, e.g. 29 for February
        // 2024.
        int[][] bounds = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12},
                {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            // Bounds are set before the value, so setValue is not held to the bounds of the
            // previous month.
            wheels[i].setMinValue(bounds[i][0]);
            wheels[i].setMaxValue(bounds[i][1]);
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(builder.cyclic);
        }
    }

    /** Puts the wheels on the day that is dayOffset days from today (without reporting it). */
    public void selectDayOffset(int dayOffset) {
        // Hour, minute and second of the current selection stay; Calendar.add crosses month and
        // year ends, so -1 from 2024-03-01 gives 2024-02-29.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, dayOffset);
        current.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        clampAndRefresh();
    }

    void show() {
        if (showing) return;
        showing = true;
        if (builder.dialog) {
            dialog = new Dialog(activity);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            // Back or an outside touch closes the dialog and lands here. When dismiss started the
            // close, showing is already false and this second call returns at once, so the
            // listener fires only once.
            dialog.setOnDismissListener(d -> dismiss());
            if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        } else {
            // Inline mode overlays the bottom of the activity's content frame at full width.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // Runs after the picker has left the screen, with this picker as the argument.
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    /** Whether back or a touch outside may close the picker (a dialog picker only). */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before show the value waits in the field for show to apply; after it the live dialog is
        // updated.
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        // Read at click time, so it may be set after build has shown the picker.
        this.confirmListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
