/*
 * Holds permission-name arrays and nothing else; STORAGE can be handed whole to a single
 * permission request.
 */
package style;

import android.Manifest;

/**
 * Permission groups shown by the permission dialog.
 */
public final class DialogStyles {
    /** The storage permissions that the permission dialog asks for, read and write. */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private DialogStyles() {
    }
}
