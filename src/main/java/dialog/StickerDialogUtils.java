/*
 * Offers a static cancel hook whose body is empty, so calling it leaves both the listener and the
 * dialog untouched.
 */
package dialog;

import app.dialog.StickerDialog;

/**
 * Cancelling the sticker dialog needs nothing more: the dialog closes itself after the listener's
 * onCancel.
 */
public abstract class StickerDialogUtils {

    public static void cancel(StickerDialog.InputDialogListener listener) {
    }
}
