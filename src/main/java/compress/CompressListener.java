/*
 * onStart comes on the launching thread, then either onSuccess or onError on the main thread.
 */
package compress;

import java.io.File;

/** Progress of one compression; onSuccess gets the file to use (the original when it was skipped). */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
