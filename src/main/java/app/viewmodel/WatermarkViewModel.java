/*
 * Reads, inserts and deletes locally stored watermarks through the Room database's watermark DAO.
 * Each method calls the DAO directly on the caller's thread, with no scheduler, and only then
 * posts to LiveData, so a post follows a completed DAO call.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.util.List;

public class WatermarkViewModel extends ViewModel {

    private MutableLiveData watermarkList = new MutableLiveData<>();
    private MutableLiveData saveResult = new MutableLiveData<>();

    public MutableLiveData getWatermarkList() {
        return watermarkList;
    }

    public MutableLiveData getSaveResult() {
        return saveResult;
    }

    public void loadWatermarks() {
        List<LocalWaterMark> list = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao().getAll();
        // Posts the DAO's list as returned, with no sorting here.
        watermarkList.postValue(list);
    }

    public void saveWatermark(LocalWaterMark waterMark) {
        BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao().insert(waterMark);
        // true is posted only after insert returns; an exception from the DAO propagates to the
        // caller and nothing is posted.
        saveResult.postValue(true);
    }

    /**
     * Removes a saved watermark. Like saveWatermark it reports through saveResult, which the list
     * screen reads as "the row may go".
     */
    public void deleteWatermark(LocalWaterMark waterMark) {
        BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao().delete(waterMark);
        saveResult.postValue(true);
    }
}
