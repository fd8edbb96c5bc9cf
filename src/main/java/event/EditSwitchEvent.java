/*
 * Immutable event carrying one boolean, fixed at construction, with no other state.
 */
package event;

/**
 * The editor's switch row was toggled: checked tells its new state.
 */
public class EditSwitchEvent {
    private final boolean checked;

    public EditSwitchEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
