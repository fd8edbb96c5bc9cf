/*
 * Pairs a screen flag with a template detail, both fixed at construction, so a receiver can
 * compare getRequestCode with its own flag before using the detail. The detail reference is stored
 * as given.
 */
package event;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;

/**
 * A template chosen or edited for a screen: requestCode is the screen's flag (2030 camera,
 * 2031 photo editor).
 */
public class WaterMarkEditEvent {
    private final int requestCode;
    private final WaterMarkDetail detail;

    public WaterMarkEditEvent(int requestCode, WaterMarkDetail detail) {
        this.requestCode = requestCode;
        this.detail = detail;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public WaterMarkDetail getDetail() {
        return detail;
    }
}
