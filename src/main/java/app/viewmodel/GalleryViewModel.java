/*
 * Loads images, videos or both from the media store on an IO thread, sorts them newest first and
 * publishes the list to the UI through mediaList. loadMedia builds a one-shot Flowable whose body
 * picks the query helpers from the media type code, then hands the sorted list to a main-thread
 * subscriber. The query helpers share a per-call error map: each records its cursor failure under
 * its own key instead of throwing. The subscriber uploads that map as a log only when the
 * resulting list is empty. isValidRow makes both helpers skip rows whose required columns the
 * provider did not return.
 */
package app.viewmodel;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.LogUploader;
import json.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class GalleryViewModel extends ViewModel {
    private final String tag = GalleryViewModel.class.getSimpleName();

    /**
     * Base content URIs for external storage; the URI of each row's item is built by appending the
     * row id to the matching base.
     */
    private final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Holds the last loaded list, or null when the load pipeline itself failed, so observers must
     * handle both.
     */
    private MutableLiveData<List<PictureFileItem>> mediaList = new MutableLiveData<>();

    public MutableLiveData<List<PictureFileItem>> getMediaList() {
        return mediaList;
    }

    /**
     * mediaType selects the sources: 4001 runs the image query, 4002 the video query, 4003 both.
     * Any other value matches no case and yields an empty list, which is still sorted and posted.
     */
    public void loadMedia(int mediaType) {
        // A new map is created per call and captured by both the producer and the subscriber, so
        // errors from one load do not leak into another.
        Map<String, String> errors = new HashMap<>();
        Flowable.create(new FlowableOnSubscribe<List<PictureFileItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<PictureFileItem>> flowableEmitter) {
                List<PictureFileItem> list = new ArrayList<>();
                switch (mediaType) {
                    case 4001:
                        list.addAll(queryImages(errors));
                        break;
                    case 4002:
                        list.addAll(queryVideos(errors));
                        break;
                    case 4003:
                        list.addAll(queryImages(errors));
                        list.addAll(queryVideos(errors));
                        break;
                }

                // Sorts by modification time, descending, interleaving images and videos when both
                // are loaded. For times 100 and 250, compare(100, 250) returns Long.compare(250,
                // 100) = 1, so the 250 item comes first.
                Collections.sort(list, new Comparator<PictureFileItem>() {
                    public int compareByTimeDesc(PictureFileItem left, PictureFileItem right) {
                        return Long.compare(right.getTime(), left.getTime());
                    }

                    @Override
                    public int compare(PictureFileItem o1, PictureFileItem o2) {
                        return compareByTimeDesc(o1, o2);
                    }
                });
                flowableEmitter.onNext(list);
                flowableEmitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureFileItem>>() {
                    @Override
                    public void accept(List<PictureFileItem> pictureFileItems) {
                        try {
                            // Logs only when errors exist and nothing was found. In 4003 mode, an
                            // image failure alongside videos that were found is not uploaded.
                            if (errors != null && !errors.isEmpty() && pictureFileItems.isEmpty()) {
                                LogUploader.getInstance().enqueueLog(JsonParser.toJson(errors));
                            }
                        } catch (Exception e) {
                            // ignore log upload failures
                        }
                        // The list is posted even when empty, so the screen gets a result for
                        // every successful load.
                        mediaList.postValue(pictureFileItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An exception thrown outside the helpers' try blocks, such as from the
                        // query call itself, ends up here. It is logged, and null is posted
                        // instead of a list.
                        LogUploader.getInstance().enqueueLog("fetch medias error:" + throwable.getMessage());
                        mediaList.postValue(null);
                    }
                });
    }

    private List<PictureFileItem> queryImages(Map<String, String> errors) {
        List<PictureFileItem> pictureFileItemList = new ArrayList<PictureFileItem>();
        // A null projection, selection and sort order ask for all columns and all rows in provider
        // order; sorting happens later in loadMedia.
        Cursor cursor = AgreementLinks.getAppContext().getContentResolver().query(imageUri, null, null, null, null);
        // A null cursor returns an empty list without recording an error.
        if (cursor == null) {
            return pictureFileItemList;
        } else {
            try {
                // The loop ends at the moveToNext check. With the do-while(true) form, a continue
                // moves to the next row without a separate loop condition.
                do {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    // Column indexes are looked up per row. getColumnIndex returns -1 for a
                    // missing column, and isValidRow turns that into a skipped row rather than a
                    // failed read.
                    int id = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    int data = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    int size = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
                    int name = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    int time = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED);
                    if (!this.isValidRow(id, data, size, name, time)) {
                        continue;
                    }
                    long pictureId = cursor.getLong(id);
                    Uri uri = ContentUris.withAppendedId(imageUri, pictureId);
                    String path = cursor.getString(data);
                    String fileName = cursor.getString(name);
                    long fileSize = cursor.getLong(size);
                    long modified = cursor.getLong(time);
                    PictureFileItem pictureFileItem = new PictureFileItem();
                    pictureFileItem.setName(fileName);
                    pictureFileItem.setAbsolutePath(path);
                    pictureFileItem.setUriPath(uri.toString());
                    pictureFileItem.setFileSize(fileSize);
                    pictureFileItem.setTime(modified);
                    pictureFileItem.setPictureOrVideo(true);
                    pictureFileItemList.add(pictureFileItem);
                } while (true);
            } catch (Exception e) {
                // Any exception stops the scan, but rows read before it are still returned. Its
                // message is stored under "p", while video failures go under "v", so the uploaded
                // map tells them apart.
                errors.put("p", e.getMessage());
            } finally {
                // Closing in finally releases the cursor whether the scan ended by break or by
                // exception.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return pictureFileItemList;
    }

    private List<PictureFileItem> queryVideos(Map<String, String> errors) {
        List<PictureFileItem> pictureFileItemList = new ArrayList<PictureFileItem>();
        Cursor cursor = AgreementLinks.getAppContext().getContentResolver().query(videoUri, null, null, null, null);
        if (cursor == null) {
            return pictureFileItemList;
        } else {
            try {
                do {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    int idColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
                    int dataColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                    int sizeColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
                    int nameColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    int timeColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED);
                    int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                    // Videos also require the duration column; a row without it is skipped.
                    if (!this.isValidRow(idColumn, dataColumn, sizeColumn, nameColumn, timeColumn, durationColumn)) {
                        continue;
                    }
                    long videoId = cursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(videoUri, videoId);
                    String path = cursor.getString(dataColumn);
                    long fileSize = cursor.getLong(sizeColumn);
                    String fileName = cursor.getString(nameColumn);
                    long modified = cursor.getLong(timeColumn);
                    long durationMs = cursor.getLong(durationColumn);
                    // Rows with a zero or negative stored duration are dropped.
                    if (durationMs <= 0) {
                        continue;
                    }
                    // Exclude videos longer than 30 minutes
                    if (durationMs > 1800000L) {
                        continue;
                    }
                    PictureFileItem pictureFileItem = new PictureFileItem();
                    pictureFileItem.setName(fileName);
                    pictureFileItem.setUriPath(uri.toString());
                    pictureFileItem.setAbsolutePath(path);
                    pictureFileItem.setFileSize(fileSize);
                    pictureFileItem.setTime(modified);
                    // false marks a video and images set true; after the two lists are merged,
                    // this flag is what tells them apart.
                    pictureFileItem.setPictureOrVideo(false);
                    pictureFileItem.setDurationMs(durationMs);
                    pictureFileItemList.add(pictureFileItem);
                } while (true);
            } catch (Exception e) {
                errors.put("v", e.getMessage());
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return pictureFileItemList;
    }

    /**
     * Returns false as soon as any index is negative; null or no arguments count as valid. For (0,
     * 3, -1) it returns false at the third value.
     */
    private boolean isValidRow(int... values) {
        if (values == null || values.length <= 0) {
            return true;
        }
        for (int value : values) {
            if (value < 0) {
                return false;
            }
        }
        return true;
    }
}
