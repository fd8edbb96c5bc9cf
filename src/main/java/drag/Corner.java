/*
 * Four constants with no fields; the top corners come first, then the bottom ones.
 */
package drag;

/**
 * The corner of a watermark view that a touch grabbed, used as the fixed side while scaling.
 */
public enum Corner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
