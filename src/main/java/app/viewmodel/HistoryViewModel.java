/*
 * Reads and deletes stored address history rows on an IO thread and reports the outcomes through
 * two LiveData fields that the screen observes. loadHistory fetches every row, sorts them newest
 * first and posts the list, or null if the database work throws. deleteHistory looks up a row by
 * its url, removes it if found and posts true, or false on an exception. Each call builds its own
 * one-shot Flowable, and the calls share no state.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import addr.dao.HistoryAddrDao;

public class HistoryViewModel extends ViewModel {
    private final String tag = HistoryViewModel.class.getSimpleName();

    private MutableLiveData historyList = new MutableLiveData<>();
    private MutableLiveData deleteResult = new MutableLiveData<>();

    public MutableLiveData getHistoryList() {
        return historyList;
    }

    public MutableLiveData getDeleteResult() {
        return deleteResult;
    }

    public void loadHistory() {
        Flowable.create((FlowableOnSubscribe<List<HistoryAddr>>) emitter -> {
            // The database and DAO are obtained inside the producer, so the lookup runs on the IO
            // scheduler rather than the caller's thread.
            HistoryAddrDao dao = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao();
            List<HistoryAddr> list = dao.getAll();
            // Sorts the DAO's list in place, descending by time. Collections.sort is stable, so
            // rows with equal times keep their DAO order.
            Collections.sort(list, new Comparator<HistoryAddr>() {
                public int compareByTime(HistoryAddr left, HistoryAddr right) {
                    return Long.compare(right.getTime(), left.getTime());
                }

                @Override
                public int compare(HistoryAddr o1, HistoryAddr o2) {
                    return compareByTime(o1, o2);
                }
            });
            emitter.onNext(list);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistoryAddr>>() {
            @Override
            public void accept(List<HistoryAddr> historyAddrList) {
                historyList.postValue(historyAddrList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                historyList.postValue(null);
            }
        });
    }

    public void deleteHistory(String url) {
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            HistoryAddrDao dao = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao();
            HistoryAddr record = dao.find(url);
            // A url with no stored row is not an error: nothing is deleted and true is still
            // reported.
            if (record != null) {
                dao.delete(record);
            }
            emitter.onNext(true);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                deleteResult.postValue(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An exception from the lookup or the delete is reported as false.
                deleteResult.postValue(false);
            }
        });
    }
}
