/*
 * A plain holder read directly by VideoEncoder; x, y, width and height are output-frame pixels,
 * and the picture is stretched to fill that box.
 */
package videoedit;

/** A picture (a PNG file) drawn over every frame at x, y in a w by h box; mirror flips it sideways. */
public class VideoFilter {
    final String path;
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean mirror;

    public VideoFilter(String path, int x, int y, int width, int height, boolean mirror) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mirror = mirror;
    }
}
