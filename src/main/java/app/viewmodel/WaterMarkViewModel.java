/*
 * Supplies the watermark picker list and sends watermark reports. loadWatermarks reads the saved
 * watermark config on an IO thread and matches its ids against the catalog's detail map. It copies
 * each saved name and upload day onto the matched detail, groups and orders the matches, and
 * delivers the list through watermarkDetails. When the config is missing, empty or has id and
 * detail lists of different lengths, the full catalog list is used instead. reportWatermark posts
 * a report and signals the outcome through reportSuccess or reportError.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkCatalog;

import constants.WaterMarkIds;
import json.JsonParser;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WaterMarkViewModel extends ViewModel {
    private MutableLiveData<List<WaterMarkDetail>> watermarkDetails;
    private MutableLiveData<Boolean> reportSuccess;
    private MutableLiveData<String> reportError;
    private MutableLiveData<Boolean> pendingState;

    public WaterMarkViewModel() {
        watermarkDetails = new MutableLiveData<>();
        reportSuccess = new MutableLiveData<>();
        reportError = new MutableLiveData<>();
        pendingState = new MutableLiveData<>();
    }

    /**
     * Result order is editable watermarks, then the three default ids sorted by
     * WatermarkUtils.sortByOrder, then the remaining fixed ones. Within each group the saved
     * config order is kept. Example: saved ids A (editable), X, D2, D1, with D1 and D2 defaults,
     * gives A, then sortByOrder of D2 and D1, then X.
     */
    public void loadWatermarks() {
        Flowable.create(new FlowableOnSubscribe<List<WaterMarkDetail>>() {
            @Override
            public void subscribe(FlowableEmitter<List<WaterMarkDetail>> emitter) {
                WaterMarkResult temp = AppPrefs.getWaterMarkConfig();
                List<WaterMarkDetail> details = new ArrayList<>();
                HashMap<String , WaterMarkDetail> hashMap = WaterMarkCatalog.getDetailMap();

                // Ids and details are read by the same index below, so a length mismatch would
                // pair names and dates with the wrong watermark; any such config falls back to the
                // catalog list.
                if (temp == null || temp.getIds() == null || temp.getIds() != null && temp.getIds().size() <= 0 || temp.getDetails() == null || temp.getIds().size() != temp.getDetails().size()) {
                    details.addAll(WaterMarkCatalog.getDetailList());
                } else {
                    List<WaterMarkDetail> customList = new ArrayList<>();
                    List<WaterMarkDetail> defaultList = new ArrayList<>();
                    List<WaterMarkDetail> tempList = new ArrayList<>();
                    List<WaterMarkDetail> tempResultList = new ArrayList<>();

                    for (int i = 0; i < temp.getIds().size(); i++) {
                        WaterMarkDetailResult watermark = temp.getDetails().get(i);
                        // Ids with no catalog entry are skipped, so the result can be shorter than
                        // the saved id list.
                        WaterMarkDetail detail = hashMap.get(temp.getIds().get(i));

                        if (detail != null) {
                            detail.setUploadDate(watermark.getUploadDay());
                            detail.setDisplayTitleName(watermark.getName());
                            // The editable check runs first, so an editable detail goes into the
                            // custom group even if its id is one of the default ids.
                            if (detail.isEditable()) {
                                customList.add(detail);
                                continue;
                            }
                            if (detail.getId().equals(WaterMarkIds.DEFAULT_ID_FIRST) || detail.getId().equals(WaterMarkIds.DEFAULT_ID_SECOND) || detail.getId().equals(WaterMarkIds.DEFAULT_ID_THIRD)) {
                                defaultList.add(detail);
                            } else {
                                tempList.add(detail);
                            }
                        }
                    }
                    // Editable watermarks first, then the sorted default ones, then the other fixed ones.
                    tempResultList.addAll(customList);

                    // Inserting at index 0 puts the sorted defaults ahead of the other fixed
                    // watermarks without reordering those.
                    tempList.addAll(0, WatermarkUtils.sortByOrder(defaultList));
                    tempResultList.addAll(tempList);

                    details.addAll(tempResultList);
                }

                // Exactly one list is emitted before completion, so the buffering strategy never
                // holds more than that one item.
                emitter.onNext(details);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WaterMarkDetail>>() {
            @Override
            public void accept(List<WaterMarkDetail> o) {
                // The consumer already runs on the main thread after observeOn; posting still
                // delivers the list to every LiveData observer.
                watermarkDetails.postValue(o);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) {

            }
        });
    }

    public MutableLiveData<List<WaterMarkDetail>> getWatermarkDetails() {
        return watermarkDetails;
    }

    /**
     * Backed by reportSuccess, which is only ever set to TRUE; failures arrive through
     * getReportError instead.
     */
    public MutableLiveData<Boolean> getReportResult() {
        return reportSuccess;
    }

    public MutableLiveData<String> getReportError() {
        return reportError;
    }

    public void reportWatermark(String watermarkId, String fContentType, String sContentType) {
        String url = "https://api.watermark.example/app/watermark/report";
        Map<String, String> params = new HashMap<>();
        params.put("id", watermarkId);

        // The two content types are joined with a slash, e.g. "ads" and "spam" become "ads/spam";
        // a null argument becomes the text "null" through string concatenation.
        String reason = fContentType + "/" + sContentType;
        params.put("reason", reason);
        OkHttpHelp.postOkUserHttpForJson(url, JsonParser.toJson(params), new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                reportError.postValue(AgreementLinks.getAppContext().getString(StringRes.watermark_report_error_txt));
            }

            @Override
            public void onSuccess(BaseBean t) {
                // An error code of 0 means success. Any other code or a null bean posts the same
                // fixed error text as a network failure, so observers cannot tell the two apart.
                if (t != null && t.getError() == 0) {
                    reportSuccess.postValue(Boolean.TRUE);
                } else {
                    reportError.postValue(AgreementLinks.getAppContext().getString(StringRes.watermark_report_error_txt));
                }
            }
        }));
    }
}
