/*
 * Carries a single reset flag, set once; false asks only for the list refresh, with no clearing.
 */
package event;

/**
 * The saved watermarks changed; reset also asks the AI screen to clear its current picture.
 */
public class RefreshWaterMarkListEvent {
    private final boolean reset;

    public RefreshWaterMarkListEvent(boolean reset) {
        this.reset = reset;
    }

    public boolean shouldReset() {
        return reset;
    }
}
