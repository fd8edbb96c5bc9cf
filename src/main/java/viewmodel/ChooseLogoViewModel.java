/*
 * Queries the HistoryLogo DAO on a background thread and publishes the list through logos for the
 * chooser to observe.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * The logos saved on this device for the logo chooser: brand logos, or watermark pictures for
 * type 9002. Read off the main thread.
 */
public class ChooseLogoViewModel extends ViewModel {
    private final MutableLiveData<List<HistoryLogo>> logos = new MutableLiveData<>();

    public MutableLiveData<List<HistoryLogo>> getLogos() {
        return logos;
    }

    /**
     * Only type 9002 asks for watermark pictures; any other type asks for brand logos. Each call
     * uses a new single-thread executor, and postValue is needed because the result arrives off
     * the main thread.
     */
    public void loadLogos(int type) {
        Executors.newSingleThreadExecutor().execute(() -> logos.postValue(BaseRoomDatabase
                .getInstance(AgreementLinks.getAppContext()).getHistoryLogoDao().getLogos(type == 9002)));
    }
}
