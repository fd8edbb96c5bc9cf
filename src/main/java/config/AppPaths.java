/*
 * Computes the export folder path once, at class load, from the app context's cache dir, so
 * AgreementLinks must have its context by then.
 */
package config;

import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.io.File;

/**
 * Folders where the app keeps the files it makes.
 */
public final class AppPaths {

    /** Where the editor writes the videos it exports. */
    public static final String videoDir = new File(AgreementLinks.getAppContext().getCacheDir(), "video").getAbsolutePath();

    private AppPaths() {
    }
}
