/*
 * Each video is stored in the app cache's video-cache folder, named by the hex form of the URL's
 * hash code. All downloads run in sequence on one shared background thread. A download streams
 * into a .part file and renames it only after the whole body was read, so resolveUrl's
 * existence-and-length check sees only finished copies. Failures are swallowed, and the network
 * address stays in use until a later call queues a fresh attempt.
 */
package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cache for network videos played by the player: resolveUrl gives the local copy of a video once
 * it has been downloaded in full, and otherwise the network address while a copy is fetched in the
 * background for the next time.
 */
public class PlayerDataSourceFactory {
    /**
     * Static, so every instance shares this single thread and downloads never run in parallel.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final File cacheDir;

    public PlayerDataSourceFactory(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String resolveUrl(String url) {
        // Negative hash codes print in two's complement, e.g. hashCode -1 gives ffffffff.mp4.
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
        if (cached.isFile() && cached.length() > 0) {
            return Uri.fromFile(cached).toString();
        }
        // Each call without a finished copy queues a task; once the first task for a URL has
        // produced the file, later duplicates return at once in download.
        executor.execute(() -> download(url, cached));
        return url;
    }

    /** Writes to a temporary file first, so a broken download never looks complete. */
    private void download(String url, File target) {
        if (target.exists()) {
            return;
        }
        File part = new File(target.getPath() + ".part");
        try {
            // Created on the download thread just before the .part file is opened, since
            // FileOutputStream needs the folder to exist.
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // If the rename fails the part is removed, so the next resolveUrl queues a new
            // download.
            if (!part.renameTo(target)) {
                part.delete();
            }
        } catch (Exception e) {
            // Any URL, network or file error lands here; the partial file is deleted and nothing
            // is reported.
            part.delete();
        }
    }
}
