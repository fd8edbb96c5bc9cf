/*
 * Holds one process-wide ad channel value. setChannel overwrites it, and the volatile field makes
 * the latest write visible to other threads.
 */
package app.ad;

/**
 * The ad channel that the server's config chooses (config adChannel; 0 leaves the default).
 */
public class AdChannelManager {
    private static final AdChannelManager INSTANCE = new AdChannelManager();
    private volatile int channel;

    public static AdChannelManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
