/*
 * The closing object arrives typed only as Object, so implementations cast it to reach anything
 * specific.
 */
package listener;

/** A picker or dialog closed; o is what closed. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
