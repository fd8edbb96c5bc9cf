/*
 * TimePickerView passes the wheels' current date together with the 确定 view that was tapped.
 */
package listener;

import android.view.View;

import java.util.Date;

/** The time picker's confirm button: the date the wheels show. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
