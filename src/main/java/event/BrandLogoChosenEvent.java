/*
 * Immutable carrier of one picture path, set once in the constructor; getPath and getLogoPath both
 * return that same field.
 */
package event;

/**
 * The file path of the logo or watermark picture the user chose, made or cropped.
 */
public class BrandLogoChosenEvent {
    private final String path;

    public BrandLogoChosenEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getLogoPath() {
        return path;
    }
}
