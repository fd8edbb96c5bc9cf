/*
 * Carries the picked Date reference as given, without copying; getDate returns that same object.
 */
package event;

import java.util.Date;

/**
 * The time picked for a watermark (TimeChooseActivity).
 */
public class TimePickEvent {
    private final Date date;

    public TimePickEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
