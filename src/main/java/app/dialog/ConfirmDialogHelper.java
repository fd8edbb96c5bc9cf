/*
 * Holds one static method, showConfirm, which takes a ConfirmDialog listener.
 */
package app.dialog;

/**
 * 说明: 确认对话框辅助类
 */

public abstract class ConfirmDialogHelper {
    public static void showConfirm(ConfirmDialog.ConfirmDialogListener listener) {
    }
}
