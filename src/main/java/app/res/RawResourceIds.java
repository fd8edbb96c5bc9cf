/*
 * Exposes R.raw.guide_video as an int id under app.res, to be opened as a raw resource.
 */
package app.res;

/**
 * Raw resources: the bundled guide video.
 */
public final class RawResourceIds {
    public static final int guide_video = com.wl.engine.powerful.camerax.R.raw.guide_video;

    private RawResourceIds() {
    }
}
