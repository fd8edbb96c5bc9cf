/*
 * No data comes with the call, so an implementation must already hold the picker it means to
 * drive.
 */
package listener;

/** A picker has been laid out and can be driven. */
public interface PickerEventListener {
    void onPickerReady();
}
