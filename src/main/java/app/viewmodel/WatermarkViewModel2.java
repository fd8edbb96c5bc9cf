/*
 * Serves watermark screens by putting the results of its work into LiveData: a sticker list
 * filtered by the saved config, a combined watermark list built from Room-stored custom entries
 * plus configured or catalog ones, pipe detection on camera preview frames, and network calls that
 * report a watermark or upload a feedback file. Saving and sticker loading run on the caller's
 * thread, while the other actions run on RxJava schedulers or OkHttp callbacks. Every outcome is
 * published with postValue, so screens read results through the getters, not return values. The
 * saved AppPrefs config drives both list loaders, and preview frames share one single-thread
 * executor.
 */
package app.viewmodel;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.Steel;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkCatalog;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;

import addr.dao.LocalWaterMarkDao;
import app.res.DrawableRes;
import app.res.StringRes;
import constants.WaterMarkIds;
import json.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// 水印相关 ViewModel，统一处理水印列表、上报与反馈等
public class WatermarkViewModel2 extends ViewModel { // 定义 WatermarkViewModel2，继承自 ViewModel
    private final String tag = WatermarkViewModel2.class.getSimpleName(); // 类名标签
    /**
     * Filled by loadWaterMarks; a new list replaces the old one on each successful load.
     */
    private MutableLiveData<List<WaterMarkDetail>> waterMarkDetails = new MutableLiveData<>(); // LiveData：水印详情列表（供 UI 订阅）
    private MutableLiveData<Boolean> loadResult = new MutableLiveData<>(); // LiveData：未使用
    private MutableLiveData<List<Sticker>> stickers = new MutableLiveData<>(); // LiveData：贴纸资源列表
    private MutableLiveData<Boolean> reportSuccess = new MutableLiveData<>(); // LiveData：水印上报成功
    private MutableLiveData<String> errorMessage = new MutableLiveData<>(); // LiveData：错误信息（供 UI 展示）
    private MutableLiveData<Boolean> unusedResult = new MutableLiveData<>(); // LiveData：未使用
    private MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>(); // LiveData：保存成功
    private MutableLiveData<Boolean> feedbackResult = new MutableLiveData<>(); // LiveData：反馈结果
    /**
     * Holds the latest detectPipes result; frames sent faster than they are analyzed wait on the
     * executor, so results arrive in frame order.
     */
    private MutableLiveData<Steel> processedImage = new MutableLiveData<>(); // LiveData：预览帧识别结果
    /**
     * A single thread means at most one preview frame is encoded and analyzed at a time.
     */
    private Executor executor = Executors.newSingleThreadExecutor(); // 单线程执行器，用于处理预览帧

    /**
     * 保存自定义水印 (修改 LiveData)
     */
    public void saveLocalWaterMark(WaterMarkDetail data, String waterMarkName) {
        // The insert runs on whatever thread calls this method, and saveSuccess is posted only
        // after it returns, so an exception thrown by the insert leaves saveSuccess untouched.
        LocalWaterMarkDao localWaterMarkDao = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao();
        LocalWaterMark localWaterMark = new LocalWaterMark(); // 创建 LocalWaterMark 实体
        // Wall-clock time in epoch milliseconds at the moment of saving.
        localWaterMark.setTime(System.currentTimeMillis()); // 记录时间
        localWaterMark.setDetail(data); // 保存水印详情
        localWaterMark.setName(waterMarkName); // 保存自定义名称
        localWaterMarkDao.insert(localWaterMark); // 插入 Room 数据库
        saveSuccess.postValue(true); // 标记保存成功，供 UI 监听
    }

    /**
     * Builds the full built-in sticker catalog in a fixed order, then narrows and reorders it by
     * the saved config; all work happens on the caller's thread before the single post.
     */
    public void loadStickers() {
        // list is the output; resources is the complete catalog that list is drawn from.
        List<Sticker> list = new ArrayList<>();
        List<Sticker> resources = new ArrayList<>();
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE, DrawableRes.sticker_dk_simple));
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE_SECOND, DrawableRes.sticker_dk_simple_second));
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE_THIRD, DrawableRes.sticker_dk_simple_third));
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE_LOGO, DrawableRes.sticker_dk_simple_logo));
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE_FOURTH, DrawableRes.sticker_dk_simple_fourth));
        resources.add(new Sticker(WaterMarkIds.DK_INSPECTION, DrawableRes.sticker_dk_inspection));
        resources.add(new Sticker(WaterMarkIds.DK_VISITOR, DrawableRes.sticker_dk_visitor));
        resources.add(new Sticker(WaterMarkIds.DK_PROPERTY_INSPECTION, DrawableRes.sticker_dk_property_inspection));
        resources.add(new Sticker(WaterMarkIds.DK_CLEAN, DrawableRes.sticker_dk_clean));
        resources.add(new Sticker(WaterMarkIds.DK_CONSTRUCTION, DrawableRes.sticker_dk_construction));
        resources.add(new Sticker(WaterMarkIds.DK_MAP, DrawableRes.sticker_dk_map));
        resources.add(new Sticker(WaterMarkIds.DK_CONSTRUCTION_PROBLEM, DrawableRes.sticker_dk_construction_problem));
        resources.add(new Sticker(WaterMarkIds.DK_CONSTRUCTION2, DrawableRes.sticker_dk_construction2));
        resources.add(new Sticker(WaterMarkIds.DK_LALG, DrawableRes.sticker_dk_lalg));
        resources.add(new Sticker(WaterMarkIds.DK_MATERIAL_COUNTER, DrawableRes.sticker_dk_material_counter));
        resources.add(new Sticker(WaterMarkIds.DK_SIMPLE_1, DrawableRes.sticker_dk_simple_1));

        resources.add(new Sticker(WaterMarkIds.FUNNY_FIRST, DrawableRes.sticker_funny_first));
        resources.add(new Sticker(WaterMarkIds.FUNNY_SECOND, DrawableRes.sticker_funny_second));
        resources.add(new Sticker(WaterMarkIds.FUNNY_THIRD, DrawableRes.sticker_funny_third));
        resources.add(new Sticker(WaterMarkIds.FUNNY_FOURTH, DrawableRes.sticker_funny_fourth));
        resources.add(new Sticker(WaterMarkIds.FUNNY_FIFTH, DrawableRes.sticker_funny_fifth));
        resources.add(new Sticker(WaterMarkIds.FUNNY_SIXTH, DrawableRes.sticker_funny_sixth));
        resources.add(new Sticker(WaterMarkIds.FUNNY_SEVENTH, DrawableRes.sticker_funny_seventh));
        resources.add(new Sticker(WaterMarkIds.FUNNY_EIGHTH, DrawableRes.sticker_funny_eighth));
        resources.add(new Sticker(WaterMarkIds.FUNNY_NINTH, DrawableRes.sticker_funny_ninth));
        resources.add(new Sticker(WaterMarkIds.FUNNY_TENTH, DrawableRes.sticker_funny_tenth));
        resources.add(new Sticker(WaterMarkIds.ART_FIRST, DrawableRes.sticker_art_first));
        resources.add(new Sticker(WaterMarkIds.ART_SECOND, DrawableRes.sticker_art_second));
        resources.add(new Sticker(WaterMarkIds.ART_THIRD, DrawableRes.sticker_art_third));
        resources.add(new Sticker(WaterMarkIds.ART_FOURTH, DrawableRes.sticker_art_fourth));
        resources.add(new Sticker(WaterMarkIds.ART_FIFTH, DrawableRes.sticker_art_fifth));
        resources.add(new Sticker(WaterMarkIds.TRAVEL_FIRST, DrawableRes.sticker_travel_first));
        resources.add(new Sticker(WaterMarkIds.TRAVEL_SECOND, DrawableRes.sticker_travel_second));
        resources.add(new Sticker(WaterMarkIds.TRAVEL_THIRD, DrawableRes.sticker_travel_third));
        resources.add(new Sticker(WaterMarkIds.TRAVEL_FOURTH, DrawableRes.sticker_travel_fourth));
        resources.add(new Sticker(WaterMarkIds.SEASON_FIRST, DrawableRes.sticker_season_first));
        resources.add(new Sticker(WaterMarkIds.SEASON_SECOND, DrawableRes.sticker_season_second));

        resources.add(new Sticker(WaterMarkIds.SEASON_THIRD, DrawableRes.sticker_season_third));
        resources.add(new Sticker(WaterMarkIds.SEASON_FOURTH, DrawableRes.sticker_season_fourth));
        resources.add(new Sticker(WaterMarkIds.NONE_FUNNY_FIRST, DrawableRes.sticker_none_funny_first));
        resources.add(new Sticker(WaterMarkIds.NONE_FUNNY_SECOND, DrawableRes.sticker_none_funny_second));
        resources.add(new Sticker(WaterMarkIds.NONE_FUNNY_THIRD, DrawableRes.sticker_none_funny_third));
        // With a config that has a non-null id list, only the configured stickers are shown;
        // otherwise the whole catalog is.
        WaterMarkResult waterMarkResultData = AppPrefs.getWaterMarkConfig();
        if (waterMarkResultData != null && waterMarkResultData.getIds() != null) {
            // Index the catalog by wid; if two stickers shared a wid, the later one would win.
            Map<String, Sticker> resourceMap = new HashMap<>();
            for (Sticker res : resources) {
                resourceMap.put(res.getWid(), res);
            }
            // Output follows the config's id order, unknown ids are skipped, and a repeated id
            // adds its sticker again. Example: ids [DK_MAP, an unknown id, DK_CLEAN] give [map
            // sticker, clean sticker]. A non-null but empty id list yields an empty list, not the
            // catalog.
            for (String id : waterMarkResultData.getIds()) {
                Sticker res = resourceMap.get(id);
                if (res != null) {
                    list.add(res);
                }
            }
        } else {
            // No config or no id list: every catalog sticker, in the order added above.
            list.addAll(resources);
        }
        // postValue lets this method run off the main thread; observers still receive the list on
        // the main thread.
        stickers.postValue(list);
    }


    /**
     * Final order is: local custom watermarks, then configured editable ones, then the
     * NONE_FUNNY_FIRST/SECOND/THIRD group sorted, then the remaining non-editable ones. Without a
     * usable config, the catalog's own list follows the custom entries.
     */
    public void loadWaterMarks() { // 加载水印列表入口，组装 UI 需要的 WaterMarkDetail
        // 使用 RxJava 异步组装水印列表
        Flowable.create((FlowableOnSubscribe<List<WaterMarkDetail>>) emitter -> {
            // Read inside the emitter so the preference read, like the Room query below, runs on
            // the io scheduler.
            WaterMarkResult waterMarkResultData = AppPrefs.getWaterMarkConfig(); // 读取水印配置
            List<WaterMarkDetail> detailList = new ArrayList<>(); // 最终返回列表
            // Maps watermark id to its default detail; both custom records and config ids are
            // resolved through it.
            HashMap<String, WaterMarkDetail> detailMap = WaterMarkCatalog.getDetailMap(); // 全量水印映射表
            if (!AppStatus.isAuditMode()) { // 审核模式下不加载本地自定义水印
                LocalWaterMarkDao localWaterMarkDao = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao(); // 获取 Room DAO
                List<LocalWaterMark> all = localWaterMarkDao.getAll(); // 读取本地历史水印
                if (all != null && !all.isEmpty()) { // 仅当存在历史数据时处理
                    for (LocalWaterMark localWaterMark : all) { // 逐条转换本地记录
                        if (localWaterMark.getDetail() != null) { // 校验记录有效
                            String name = localWaterMark.getName(); // 获取自定义名称
                            // A custom record is rebuilt from the catalog entry matching its
                            // stored detail's id, so records whose id is no longer in the catalog
                            // are dropped.
                            WaterMarkDetail baseDetail = detailMap.get(localWaterMark.getDetail().getId()); // 查找对应默认配置
                            if (baseDetail != null) { // 若存在基础配置
                                // The deep clone keeps the custom title and flag off the catalog
                                // entry; several custom records with the same id each get their
                                // own copy.
                                WaterMarkDetail d = com.blankj.utilcode.util.CloneUtils.deepClone(baseDetail, WaterMarkDetail.class); // 克隆
                                d.setIconRes(UIUtils.resolveColorId(d.getId())); // 根据 id 设置图标资源
                                d.setTitle(name); // 设置标题
                                d.setDisplayTitleName(name); // 作为显示名称
                                d.setPersonalCustom(true); // 标记为个人自定义
                                detailList.add(d); // 添加到结果列表
                            }
                        }
                    }

                }
            }
            // The config is used only when ids is non-empty and details has exactly as many
            // entries, because ids[i] is paired with details[i] by index. Example: 3 ids and 2
            // details fall back to the catalog list.
            if (waterMarkResultData != null && waterMarkResultData.getIds() != null && waterMarkResultData.getIds().size() > 0 && waterMarkResultData.getDetails() != null && waterMarkResultData.getIds().size() == waterMarkResultData.getDetails().size()) {
                //如果返回了数据
                List<WaterMarkDetail> editable = new ArrayList<>(); // 可编辑水印列表
                List<WaterMarkDetail> nextNotEditable = new ArrayList<>(); // 不可编辑的普通水印
                List<WaterMarkDetail> showLocation = new ArrayList<>(); // 需放在普通水印前面的水印
                List<WaterMarkDetail> usual = new ArrayList<>(); // 最终拼接列表
                for (int i = 0; i < waterMarkResultData.getIds().size(); i++) { // 遍历配置返回的元素
                    WaterMarkDetailResult waterMarkDetailResult = waterMarkResultData.getDetails().get(i); // 当前详情对象
                    // An id absent from the catalog is skipped together with its paired detail.
                    WaterMarkDetail detail = detailMap.get(waterMarkResultData.getIds().get(i)); // 查找对应默认详情
                    if (detail != null) { // 若存在基础详情
                        detail.setUploadDate(waterMarkDetailResult.getUploadDay()); // 设置上传日期
                        detail.setDisplayTitleName(waterMarkDetailResult.getName()); // 设置显示名称
                        if (detail.isEditable()) { // 若支持编辑
                            editable.add(detail); // 加入可编辑列表
                        } else {
                            if (detail.getId().equals(WaterMarkIds.NONE_FUNNY_FIRST) // 需放在普通水印前面的水印 ID
                                    || detail.getId().equals(WaterMarkIds.NONE_FUNNY_SECOND)
                                    || detail.getId().equals(WaterMarkIds.NONE_FUNNY_THIRD)) {
                                showLocation.add(detail);
                            } else {
                                nextNotEditable.add(detail); // 普通列表
                            }
                        }
                    }
                }
                usual.addAll(editable); // 可编辑列表优先
                // Only the three NONE_FUNNY entries go through sortByOrder. Example: editable
                // [E1], showLocation [N2, N1], others [O1] give E1, then the sorted N entries,
                // then O1.
                nextNotEditable.addAll(0, WatermarkUtils.sortByOrder(showLocation)); // 排序后插到普通列表前面
                usual.addAll(nextNotEditable); // 加入剩余普通列表
                detailList.addAll(usual); // 合并到最终结果
            } else {
                // Fallback order is the catalog's own list, after any custom entries.
                detailList.addAll(WaterMarkCatalog.getDetailList());
            }
            // Exactly one list is emitted per call, then the stream completes.
            emitter.onNext(detailList); // 发射完成的水印集合
            emitter.onComplete(); // 标记流结束
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<List<WaterMarkDetail>>() {
                    @Override
                    public void accept(List<WaterMarkDetail> o) {
                        // Runs on the main thread because of observeOn; postValue hands the list
                        // to observers on a later main-loop pass.
                        waterMarkDetails.postValue(o);
                    }
                }, new Consumer<Throwable>() {
                    // On any failure nothing is posted, so observers keep the previously delivered
                    // list.
                    @Override
                    public void accept(Throwable throwable) {
                        // 忽略错误
                    }
                });
    }

    // Getters
    public MutableLiveData<List<WaterMarkDetail>> getWaterMarkDetails() {
        // Getters return the same live instances the ViewModel posts to, so observers registered
        // once see every later load.
        return waterMarkDetails;
    }

    public MutableLiveData<List<Sticker>> getStickers() {
        return stickers;
    }

    public MutableLiveData<Boolean> getReportSuccess() {
        return reportSuccess;
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    public MutableLiveData<Steel> getProcessedImage() {
        return processedImage;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getFeedbackResult() {
        return feedbackResult;
    }


    /**
     * 处理预览帧（YUV）
     */
    public void processPreviewFrame(byte[] data, int format, Size previewSize) {
        // data must hold a full frame in the given format at previewSize, since YuvImage reads it
        // with those dimensions and default strides.
        Flowable.create((FlowableOnSubscribe<Steel>) emitter -> {
            // The crop rect below uses the same width and height, so the whole frame is encoded.
            YuvImage yuvImage = new YuvImage(data, format, previewSize.getWidth(), previewSize.getHeight(), null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality, trading size for detail before analysis.
            yuvImage.compressToJpeg(new Rect(0, 0, previewSize.getWidth(), previewSize.getHeight()), 100, out);
            byte[] imageBytes = out.toByteArray();
            // The JPEG is decoded back to a Bitmap because detectPipes takes a Bitmap, not raw YUV
            // bytes.
            Steel steel = WatermarkUtils.detectPipes(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            emitter.onNext(steel);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Steel>() {
                    @Override
                    public void accept(Steel result) {
                        // Only successful frames update processedImage; the last good result stays
                        // visible otherwise.
                        processedImage.postValue(result);
                    }
                }, new Consumer<Throwable>() {
                    // A failed frame posts nothing, and the executor goes on to the next queued
                    // frame.
                    @Override
                    public void accept(Throwable throwable) {
                        // 忽略该帧的错误
                    }
                }
        );
    }


    /**
     * 上报水印
     */
    public void reportWatermark(String id, String reasonCategory, String reasonDetail) {
        // Request body fields, serialized to JSON below.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Category and detail are joined with a slash, for example "spam" and "blurry" become
        // "spam/blurry"; a null part is written as the text "null" by string concatenation.
        map.put("reason", reasonCategory + "/" + reasonDetail);
        OkHttpHelp.postOkUserHttpForJson("https://api.camera-app.example/watermark/report", JsonParser.toJson(map), new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onError(int code, String message) {
                // Transport or HTTP errors show a fixed localized message; the server's message is
                // not displayed.
                errorMessage.postValue(AgreementLinks.getAppContext().getString(StringRes.watermark_report_error_txt));
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a non-null body with error code 0 counts as success; any other code shows
                // the same message as a network error.
                if (baseBean != null && baseBean.getError() == 0) {
                    reportSuccess.postValue(true);
                } else {
                    errorMessage.postValue(AgreementLinks.getAppContext().getString(StringRes.watermark_report_error_txt));
                }
            }
        }));
    }

    /**
     * 上传反馈文件
     */
    public void submitFeedback(File file) {
        // A new client is built on every call from the app's client (same host routing), so no
        // call state is shared with OkHttpHelp's requests.
        OkHttpClient appClient = OkHttpHelp.getHttpClient();
        // newBuilder copies the app client's settings; when no app client exists, a default
        // builder is used instead.
        OkHttpClient.Builder builder = appClient != null ? appClient.newBuilder() : new OkHttpClient.Builder();

        String url = "https://api.camera-app.example/watermark/feedback";

        // 准备数据部分
        String data = "";
        // Sent as the "data" form field alongside the file.
        data = OkHttpHelp.getEncodedData(data);

        // 仅在存在有效认证信息时上传
        TokenBean token = AppConfig.getToken();
        // Without a complete token, no request is made and feedbackResult is not posted at all.
        if (!ValueUtils.isNull(token) && !TextUtils.isEmpty(token.getTokenType()) && !TextUtils.isEmpty(token.getAccessToken())) {
            // Authorization value is the token type, a space, then the access token, for example
            // "Bearer abc123".
            String header = token.getTokenType() + " " + token.getAccessToken();

            // 添加文件到多部分表单请求
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).addFormDataPart("data", data).build();

            // 构造 HTTP 请求
            Request request = new Request.Builder().url(url).addHeader("Authorization", header).addHeader("vapi", "1").post(body).build();
            // 发送请求并处理响应
            builder.build().newCall(request).enqueue(new Callback() { // 调用异步 enqueue 方法以异步方式发送请求
                @Override
                public void onResponse(Call call, Response response) {
                    // OkHttp calls back on its own thread, so postValue is needed to reach
                    // observers on the main thread.
                    feedbackResult.postValue(response.isSuccessful());
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failure posts false; a reply posts whether its HTTP code was 2xx.
                    feedbackResult.postValue(false);
                }
            });
        }
    }
}
