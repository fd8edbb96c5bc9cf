/*
 * Carries the picked Date as given; the reference is stored, not copied, so later changes to that
 * Date show through getDate.
 */
package event;

import java.util.Date;

/**
 * The project end date picked for the countdown row (ExpireDateChooseActivity).
 */
public class ExpireDateChosenEvent {
    private final Date date;

    public ExpireDateChosenEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
