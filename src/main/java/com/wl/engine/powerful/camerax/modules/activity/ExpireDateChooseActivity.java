/*
 * Shows a full-width date picker at the bottom of the window, limited to the range from now to the
 * year 3000. When the intent carries an expire date, the picker starts on that date. Choosing a
 * date posts an ExpireDateChosenEvent and goes back. Cancelling, tapping outside the window, or
 * any dismissal of the picker also ends the activity, because the dismiss listener calls finish.
 * The picker is built once in showPicker and is dismissed in onDismiss or onDestroy if it is still
 * showing.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.binding.EmptyRootBinding;
import event.ExpireDateChosenEvent;
import listener.OnDateSelectedListener;
import listener.OnTimeSelectListener;
import listener.PickerEventListener;
import picker.TimePickerBuilder;
import picker.TimePickerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.TimeItem;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择有效期日期
 */
public class ExpireDateChooseActivity extends BaseActivity<EmptyRootBinding> implements PickerEventListener, TimePickerView.OnDismissListener{

    private String tag;
    private Date expireDate;
    private TimeItem timeItem;
    private TimePickerView picker;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    protected EmptyRootBinding getViewBing() {
        return EmptyRootBinding.inflate(getLayoutInflater());
    }

    /**
     * 用日期填充TimeItem
     */
    private void fillTimeItem(Date date){
        // Each field is stored as decimal text taken from Calendar, so the month is zero-based; a
        // date in March gives "2".
        timeItem = new TimeItem();
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        final String year = c.get(Calendar.YEAR)+"";
        final String month = c.get(Calendar.MONTH)+"";
        final String day = c.get(Calendar.DAY_OF_MONTH)+"";
        final String hour = c.get(Calendar.HOUR_OF_DAY)+"";
        final String minute = c.get(Calendar.MINUTE)+"";
        final String second = c.get(Calendar.SECOND)+"";
        timeItem.setYear(year);
        timeItem.setMonth(month);
        timeItem.setDate(day);
        timeItem.setHour(hour);
        timeItem.setMinute(minute);
        timeItem.setSecond(second);
    }

    public static void start(Context context, String tag, Date date){
        Intent intent = new Intent(context, ExpireDateChooseActivity.class);
        intent.putExtra("wm_tag", tag);
        // Without a date, no extra is added, and initialView skips the preselection.
        if(date != null){
            intent.putExtra("expire_date", date);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initialView() {
        if(getIntent() != null){
            tag = getIntent().getStringExtra("wm_tag");
        }
        if(getIntent() != null && getIntent().getSerializableExtra("expire_date") != null){
            expireDate = (Date) getIntent().getSerializableExtra("expire_date");
            fillTimeItem(expireDate);
        }
        // The picker must exist before selectDayOffset is called on it, so it is built first.
        showPicker();
        if(expireDate != null) {
            // The whole-day difference between now and the expire date, from DateDiffUtils, is
            // passed to the picker.
            int dayOffset = DateDiffUtils.getDaysFromNow(expireDate);
            picker.selectDayOffset(dayOffset);
        }
        if(getWindow() != null && getWindow().getAttributes() != null) {
            // Full screen width and bottom gravity make the window sit along the bottom edge at
            // full width.
            getWindow().getAttributes().width = DensityUtil.getScreenWidth(getContext());
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }
    }

    //初始化日期选择器
    private void showPicker(){
        if(picker == null) {
            final Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());

            //起始时间
            final Calendar startDate = Calendar.getInstance();
            //结束时间
            final Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so the range ends on 1 February 3000, at the current
            // time of day.
            endDate.set(3000, 1, 1);
            //初始化时间选择控件
            final TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The event carries the chosen date; the screen then closes through
                    // onBackPressed.
                    EventBus.getDefault().post(new ExpireDateChosenEvent(date));
                    onBackPressed();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCyclic(false)//循环
                    .setLabelVisible(false)
                    .setTextColorOut(Color.parseColor("#FFA6A7B2"))
                    .setTextColorCenter(Color.parseColor("#FF03061D"))
                    .setLineSpacing(2.5f)
                    .setDrawDivider(false)
                    .setBgColor(Color.parseColor("#FFF3F3F3"))
                    .setItemVisibleCount(7)//显示总数
                    .setItemOffset(0)
                    .setShowDecor(false)
                    .setRange(startDate, endDate)
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }) ;

            // With an expire date, the wheels start on it; without one, the builder's own default
            // is used.
            if(expireDate != null){
                final Calendar c = Calendar.getInstance();
                c.setTime(expireDate);
                builder.setDate(c);
            }

            builder.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date selectedDate) {
                    // Each new selection recomputes the day offset from now and hands it to the
                    // picker.
                    final int dayOffset = DateDiffUtils.getDaysFromNow(selectedDate);
                    picker.selectDayOffset(dayOffset);
                }
            });

            picker = builder.build(this, false);
            // Any dismissal of the picker reaches onDismiss, which finishes this activity.
            picker.setOnDismissListener(this);
        }
        picker.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A picker still showing is dismissed so its window does not outlive the activity.
        if(picker != null && picker.isShowing()){
            picker.dismiss();
        }
    }


    private boolean isTouchOutside(Activity activity, MotionEvent event){
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // A touch counts as outside only beyond the slop margin; with slop 32 and a window 1080
        // wide, x 1100 is inside and x 1120 is outside.
        final int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth()+slop))
                || (y > (decorView.getHeight()+slop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP closes the screen once per tap instead of once for every event
        // in the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(this, event)){
            onBackPressed();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPickerReady() {
    }

    @Override
    public void onDismiss(Object o) {
        // The picker is dismissed only if it is still showing, and the activity finishes in every
        // case.
        if(picker != null && picker.isShowing()){
            picker.dismiss();
        }
        finish();
    }

}
