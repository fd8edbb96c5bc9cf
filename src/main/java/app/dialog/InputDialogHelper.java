/*
 * Holds one static method, showInputDialog, which takes a StickerDialog input listener.
 */
package app.dialog;

/**
 * 说明: 信息接收辅助类
 */

public abstract class InputDialogHelper {
    public static void showInputDialog(final StickerDialog.InputDialogListener listener) {
    }
}
