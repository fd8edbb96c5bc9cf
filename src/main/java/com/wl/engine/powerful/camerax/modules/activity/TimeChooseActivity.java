/*
 * Hosts a bottom-anchored time picker for one tag passed in the intent and reports the outcome to
 * the rest of the app. Picking a date saves its timestamp under the tag and posts a TimePickEvent
 * on the default EventBus. The picker's confirm callback does the same with the current time. Both
 * of these paths, the cancel button and a tap outside the window all go back, and the dismissal
 * callback finishes the activity.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import listener.OnDismissListener;
import listener.OnTimeSelectListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.binding.EmptyRootBinding;

import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.TimeItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import event.TimePickEvent;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import picker.TimePickerBuilder;
import picker.TimePickerView;

public class TimeChooseActivity extends BaseActivity<EmptyRootBinding> implements OnDismissListener, TimePickerView.OnConfirmListener {

    private TimePickerView timePicker;
    private Date defaultDate;
    private String tag;
    private TimeItem timeItem;

    /**
     * Copies the date's fields into a new TimeItem as strings; the month comes from
     * Calendar.MONTH, which is zero-based, so January is stored as "0".
     */
    private void fillTimeItem(Date date) {
        timeItem = new TimeItem();
        Calendar selectCal = Calendar.getInstance();
        selectCal.setTime(date);

        String year = selectCal.get(Calendar.YEAR) + "";
        String month = selectCal.get(Calendar.MONTH) + "";
        String day = selectCal.get(Calendar.DAY_OF_MONTH) + "";
        String hour = selectCal.get(Calendar.HOUR_OF_DAY) + "";
        String min = selectCal.get(Calendar.MINUTE) + "";
        String sec = selectCal.get(Calendar.SECOND) + "";
        timeItem.setYear(year);
        timeItem.setMonth(month);
        timeItem.setDate(day);
        timeItem.setHour(hour);
        timeItem.setMinute(min);
        timeItem.setSecond(sec);
    }

    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The slop widens the window bounds on every side: with a slop of 16 and a width of 1080,
        // x = 1100 counts as outside but x = -10 does not.
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    /**
     * The tag goes under wm_tag, and the date extra is added only when non-null, so initialView
     * then leaves defaultDate null.
     */
    public static void start(Context context, String tag, Date defDate) {
        Intent intent = new Intent(context, TimeChooseActivity.class);
        intent.putExtra("wm_tag", tag);
        if (defDate != null) {
            intent.putExtra("def_date", defDate);
        }
        context.startActivity(intent);
    }

    @Override
    protected EmptyRootBinding getViewBing() {
        return EmptyRootBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        if (getWindow() != null && getWindow().getAttributes() != null) {
            // Set before the content view so the window is placed at the bottom of the screen.
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }
    }

    @Override
    protected void initialView() {
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("wm_tag");
        }
        // Without a def_date extra, defaultDate stays null, and both fillTimeItem and the picker's
        // setDate are skipped.
        if (getIntent() != null && getIntent().getSerializableExtra("def_date") != null) {
            defaultDate = (Date) getIntent().getSerializableExtra("def_date");
            fillTimeItem(defaultDate);
        }
        showTimePicker();
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // Built once; a later call only reapplies setDismissible.
        if (timePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();

            selectedDate.setTime(new Date());

            Calendar endDate = Calendar.getInstance();

            //时间选择器
            TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Saves the chosen time under the tag first, then broadcasts the same date.
                    AppPrefs.saveTimestamp(tag, date.getTime());
                    TimePickEvent event = new TimePickEvent(date);
                    EventBus.getDefault().post(event);
                    onBackPressed();
                }
            }).setType(new boolean[]{true, true, true, true, true, true}).isCyclic(false).isCenterLabel(false).isDialog(false).setSubmitColor(Color.parseColor("#FFA6A7B2")).//确定按钮文字颜色
                    setCancelColor(Color.parseColor("#FF03061D")).//取消按钮文字颜色
                    setLineSpacingMultiplier(2.5f).setLabelVisible(false).setBgColor(Color.parseColor("#FFF3F3F3")).setTextSize(5).setItemOffset(0).setCancelable(false).setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

            // Opens on the date from the intent when one was passed.
            if (defaultDate != null) {
                Calendar c = Calendar.getInstance();
                c.setTime(defaultDate);
                pvTime.setDate(c);
            }
            // This activity also takes the picker's confirm callback.
            timePicker = pvTime.build(TimeChooseActivity.this, true);
            timePicker.setOnConfirmListener(this);
        }
        timePicker.setDismissible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker if it is still showing as the activity goes away.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch beyond the window bounds plus slop counts; it is consumed
        // and goes back.
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(this, event)) {
            onBackPressed();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDismiss(Object o) {
        finish();
    }

    @Override
    public void onConfirm() {
        // Unlike onTimeSelect, this records the current time rather than a picked date.
        AppPrefs.recordCurrentTime(tag);
        Date d = new Date(System.currentTimeMillis());
        TimePickEvent event = new TimePickEvent(d);
        EventBus.getDefault().post(event);
        onBackPressed();
    }
}
