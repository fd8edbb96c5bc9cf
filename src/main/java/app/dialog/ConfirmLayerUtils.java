/*
 * Offers a static showConfirm hook taking a ConfirmLayer listener; its body is empty.
 */
package app.dialog;

public abstract class ConfirmLayerUtils {

    public static void showConfirm(ConfirmLayer.ConfirmListener listener) {
    }
}
