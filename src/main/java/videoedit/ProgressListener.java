/*
 * The callback set VideoEncoder.encode reports to while a run proceeds.
 */
package videoedit;

/** Progress of one video encoding (0 to 1), then success or failure; called on the encoding thread. */
public interface ProgressListener {
    void onProgress(float progress);

    void onSuccess();

    void onFailure();
}
