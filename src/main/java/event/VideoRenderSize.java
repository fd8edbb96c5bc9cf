/*
 * Immutable width and height pair with no range checks, so zero or negative values pass through.
 */
package event;

/**
 * The size the video player renders the video at.
 */
public class VideoRenderSize {
    private final int width;
    private final int height;

    public VideoRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Formats as width, then x, then height; for example, 1280 and 720 give 1280x720.
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
