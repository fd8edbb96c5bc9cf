/*
 * with binds an instance to the application context. load, ignoreBy, filter and
 * setCompressListener store settings, and launch runs compress on a new thread. compress returns
 * either the original file or a new JPEG under cacheDir/compress, and the outcome is posted back
 * through a main-looper Handler. Settings are read when the worker runs, so they must be set
 * before launch.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image off the main thread into the app's cache as a JPEG whose longer side is at
 * most 1280 px. Files no larger than ignoreBy KB, and files the filter refuses, are handed back as
 * they are. Listener calls arrive on the main thread.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private int ignoreByKb;
    private CompressFilter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        // Holding the application context keeps a long compression from retaining the Activity
        // that started it.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        this.path = path;
        return this;
    }

    public ImageCompressor ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // onStart runs on the calling thread before the worker starts.
        if (listener != null) listener.onStart();
        new Thread(() -> {
            try {
                File result = compress();
                // The listener field is read when the posted task runs, not at launch.
                mainHandler.post(() -> { if (listener != null) listener.onSuccess(result); });
            } catch (Throwable e) {
                // Catching Throwable also reports OutOfMemoryError from decoding as onError.
                mainHandler.post(() -> { if (listener != null) listener.onError(e); });
            }
        }).start();
    }

    private File compress() throws IOException {
        // A null path becomes "", which is not a file, so it fails with a message naming null.
        File source = new File(path == null ? "" : path);
        if (!source.isFile()) throw new IOException("no such image: " + path);
        // The limit is in bytes: ignoreBy(100) passes files of 102400 bytes or less; with the
        // default 0, only empty files pass.
        if (source.length() <= ignoreByKb * 1024L || (filter != null && !filter.apply(path))) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits: 4000x3000 goes 4000, 2000, 1000,
        // giving 4. An unreadable header leaves size -1, so the loop stops at 1 and the real
        // decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image: " + path);
        File dir = new File(context.getCacheDir(), "compress");
        // The result is ignored; a missing folder shows up as the FileOutputStream's exception.
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // The output is always JPEG at quality 60, whatever the input format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            // The finally block frees the pixels whether writing succeeds or throws.
            bitmap.recycle();
        }
        return target;
    }
}
