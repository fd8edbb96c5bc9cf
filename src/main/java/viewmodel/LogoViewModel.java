/*
 * processLogo raises loadingState on the calling thread. It then writes the bitmap and inserts its
 * HistoryLogo row on a fresh worker thread, and posts both results from there.
 */
package viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

/**
 * Saves a logo image (drawn from text, or cropped from a picture) as a PNG in the app's files and
 * records it in the HistoryLogo table; savedPath gets the file path, or "" when saving failed.
 */
public class LogoViewModel extends ViewModel {
    private final MutableLiveData<String> savedPath = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public MutableLiveData<String> savedPath() {
        return savedPath;
    }

    public MutableLiveData<Boolean> loadingState() {
        return loadingState;
    }

    /** isTextImg: drawn from text; isCovertType: a watermark picture rather than a brand logo. */
    public void processLogo(Bitmap bitmap, boolean isTextImg, boolean isCovertType) {
        // setValue needs the main thread, so processLogo must be called from it.
        loadingState.setValue(true);
        Executors.newSingleThreadExecutor().execute(() -> {
            String path = "";
            try {
                File dir = new File(AgreementLinks.getAppContext().getFilesDir(), "logo");
                dir.mkdirs();
                // The name carries the current time in milliseconds.
                File file = new File(dir, "logo_" + System.currentTimeMillis() + ".png");
                // The stream is closed before the database insert, so the row never points at a
                // file that is still being written.
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                HistoryLogo logo = new HistoryLogo();
                logo.setPath(file.getAbsolutePath());
                // createTs reads the clock again, so it can differ slightly from the millisecond
                // in the file name.
                logo.setCreateTs(System.currentTimeMillis());
                logo.setTextImg(isTextImg);
                logo.setCovertType(isCovertType);
                BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryLogoDao().insert(logo);
                // path is set only after the row is inserted; any failure before that leaves it
                // empty, even if the PNG was already written.
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both are posted from the worker: loading ends first, then observers of savedPath get
            // the path or the empty string.
            loadingState.postValue(false);
            savedPath.postValue(path);
        });
    }
}
