/*
 * Holds one address string exactly as given, so a null or empty value passes through unchanged.
 */
package event;

/**
 * The address the user chose or the location lookup found.
 */
public class SavedLocationEvent {
    private final String address;

    public SavedLocationEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
