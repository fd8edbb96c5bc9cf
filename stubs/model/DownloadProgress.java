// Stand-in for the unserved HTTP client library (written from its callers): how much of a download has arrived.
package model;

public class DownloadProgress {
    public final long currentSize;
    /** -1 when the server does not say. */
    public final long totalSize;
    /** 0..1; 0 while the total is unknown. */
    public final float fraction;

    public DownloadProgress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
