/*
 * Holds settings only. VideoEncoder reads the fields directly, and filters keep the order they
 * were added, which is the order they are drawn.
 */
package videoedit;

import java.util.ArrayList;
import java.util.List;

/**
 * What to do to a source video (a path or content/file URI): crop a region of its frames, turn them,
 * and draw pictures over them. Run it with VideoEncoder.encode.
 */
public class VideoMergeTask {
    final String source;
    /**
     * A zero or negative width or height turns cropping off; a region is clipped to the frame.
     */
    int cropWidth;
    int cropHeight;
    int cropX;
    int cropY;
    /**
     * Any value for which rotation % 180 is not 0, such as 90 or 270, swaps the output's width and
     * height.
     */
    int rotation;
    boolean mirror;
    final List<VideoFilter> filters = new ArrayList<>();

    public VideoMergeTask(String source) {
        this.source = source;
    }

    /** Keeps only the width by height region whose top left corner is at x, y in the source frame. */
    public void setCrop(int width, int height, int x, int y) {
        this.cropWidth = width;
        this.cropHeight = height;
        this.cropX = x;
        this.cropY = y;
    }

    /** Turns each (cropped) frame clockwise by degrees; mirror also flips it sideways. */
    public void setRotation(int degrees, boolean mirror) {
        this.rotation = degrees;
        this.mirror = mirror;
    }

    public void addFilter(VideoFilter filter) {
        filters.add(filter);
    }
}
