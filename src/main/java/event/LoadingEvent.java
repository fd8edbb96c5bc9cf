/*
 * Carries one flag fixed at construction, which the receiver reads with isShow.
 */
package event;

/**
 * Asks the host screen to show (true) or hide (false) its loading view.
 */
public class LoadingEvent {
    private final boolean show;

    public LoadingEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
