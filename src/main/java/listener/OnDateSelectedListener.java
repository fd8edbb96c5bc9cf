/*
 * TimePickerView calls this after each wheel turn, with the date already clamped into its range.
 */
package listener;

import java.util.Date;

/** A picker's wheels were turned to a new date. */
public interface OnDateSelectedListener {
    void onDateSelected(Date selectedDate);
}
