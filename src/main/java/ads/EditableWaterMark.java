/*
 * Picks the splash ad channel from one process-wide instance whose on/off switch callers can flip
 * at any time. getAdType checks the switch, the caller's flag and SDK readiness before it reads
 * the configured channel.
 */
package ads;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.utils.AdSdkInitializer;

/**
 * Decides which splash ad the app asks for. The type is the ad channel of the remote config:
 * 0 Tencent GDT (also for an unknown channel), 1 no ad, 2 Baidu. No ad is asked for while ads are
 * switched off, while the caller cannot show one, or before the ad SDKs were started after the
 * privacy consent. Audit mode (-1) is the caller's own check.
 */
public final class EditableWaterMark {

    public static final int AD_GDT = 0;
    public static final int AD_NONE = 1;
    public static final int AD_BAIDU = 2;

    private static final EditableWaterMark INSTANCE = new EditableWaterMark();

    /**
     * The field is volatile so that a setEnabled call on one thread is seen by getAdType on
     * another.
     */
    private volatile boolean enabled = true;

    private EditableWaterMark() {
    }

    public static EditableWaterMark getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAdType(boolean canLoadAd) {
        if (!enabled || !canLoadAd || !AdSdkInitializer.isInitialized()) {
            return AD_NONE;
        }
        // The channel is returned exactly as configured, without being mapped onto the constants
        // above.
        return AppConfig.getConfig().getAdChannel();
    }
}
