/*
 * Re-exports three view ids from the app's generated R; the class cannot be instantiated.
 */
package res;

/**
 * View ids compared in click handlers.
 */
public final class IdRes {
    public static final int btn_back = com.wl.engine.powerful.camerax.R.id.btn_back;
    public static final int btn_feedback = com.wl.engine.powerful.camerax.R.id.btn_feedback;
    public static final int btn_refresh = com.wl.engine.powerful.camerax.R.id.btn_refresh;

    private IdRes() {
    }
}
