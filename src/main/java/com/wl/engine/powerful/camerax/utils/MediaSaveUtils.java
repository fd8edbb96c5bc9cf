/*
 * Saves captured photos and videos to the gallery under DCIM/<package name>, choosing the path by
 * Android version. Below Q it writes a real file into the public DCIM folder and asks
 * MediaScannerConnection to index it. From Q up it first inserts a MediaStore row, writes the data
 * through the returned content URI, then sets IS_PENDING to 0. The public ContentValues builders
 * supply the name, MIME type, folder and timestamps for those inserts. The class has no fields, so
 * calls share no state.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public abstract class MediaSaveUtils {

    /**
     * Copies the whole video into the MediaStore item and then deletes the source file, so
     * afterwards the gallery entry is the only copy. Nothing is copied or deleted unless both the
     * running system and the app's targetSdkVersion are Q or newer.
     */
    private static void copyFileToMediaStore(Context context, ContentResolver contentResolver, File videoFile, Uri insertUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream outputStream = contentResolver.openOutputStream(insertUri);
            Files.copy(videoFile.toPath(), outputStream);
            outputStream.close();
            videoFile.delete();
        }
    }

    /**
     * The display name is the current epoch milliseconds plus ".jpg", and the folder is
     * DCIM/<package name>. IS_PENDING=1 keeps the row hidden from other apps until the writer
     * clears it.
     */
    public static ContentValues buildImageContentValues(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        // 添加时标记为待处理状态
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // 设置时间信息
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * All three timestamps come from the caller's createTimeMillis, while the names and SIZE come
     * from the file itself. RELATIVE_PATH is added only on Q and newer, and no IS_PENDING value is
     * set here.
     */
    public static ContentValues buildVideoContentValues(Context context, File file, long createTimeMillis) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, createTimeMillis);   //拍摄视频时间
        values.put(MediaStore.Video.Media.DATE_MODIFIED, createTimeMillis);
        values.put(MediaStore.Video.Media.DATE_ADDED, createTimeMillis);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    // 图片扫描完成回调，不做处理
    private static void logImageSaved(String path, Uri uri) {}

    // 视频扫描完成回调，不做处理
    private static void logVideoSaved(String path, Uri uri) {}

    /**
     * A null bitmap returns false without touching storage; otherwise the result is that of the
     * version-specific writer.
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToLegacyFile(context, bitmap);
        } else {
            return saveBitmapToMediaStore(context, bitmap);
        }
    }

    /**
     * Writes to the external images collection when external storage is mounted, otherwise to the
     * internal one.
     */
    private static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        //提前将要保存的图片插入到数据库
        Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = buildImageContentValues(context);
        Uri insertUri = context.getContentResolver().insert(external, values);
        // A null insert result leaves no row to write into or remove, so the method returns false
        // at once.
        if (insertUri == null) {
            return false;
        }
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(insertUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (outputStream != null) {
                outputStream.flush();
            }

            // 清空并重新添加IS_PENDING标记
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);
        } catch (Exception e) {
            // 发生错误时删除已插入的记录
            context.getContentResolver().delete(insertUri, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to DCIM/<package>/<millis>.jpg and creates the
     * folder if it is missing. On this path the bitmap is recycled after writing, so the caller
     * must not draw it again. The compress result is returned and stays false if an IOException
     * occurs.
     */
    private static boolean saveBitmapToLegacyFile(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        //文件
        File file = new File(dir, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");
        boolean compress = false;
        OutputStream outputStream = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan is requested whatever the write outcome, and its completion callback does
        // nothing.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, MediaSaveUtils::logImageSaved);
        return compress;
    }

    /**
     * Returns the saved item's URI, a content URI from Q up and a file URI below Q, or null when
     * saving fails.
     */
    public static Uri saveVideoToAlbum(Context context, String videoFile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToLegacyFile(context, videoFile);
        } else {
            return saveVideoToMediaStore(context, videoFile);
        }
    }

    /**
     * The source file supplies the name, size and bytes. After copying, IS_PENDING is set to 0 and
     * a scan broadcast is sent for the new URI. Any exception is printed and becomes a null
     * return, and a row that was already inserted stays in place.
     */
    private static Uri saveVideoToMediaStore(Context context, String videoFile) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            File videoSrcFile = new File(videoFile);
            // One timestamp is taken so DATE_TAKEN, DATE_MODIFIED and DATE_ADDED all hold the same
            // value.
            final long createTimeMillis = System.currentTimeMillis();
            ContentValues values = buildVideoContentValues(context, videoSrcFile, createTimeMillis);
            Uri insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            copyFileToMediaStore(context, contentResolver, videoSrcFile, insertUri);

            // 清空并重新添加IS_PENDING标记
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
            return insertUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the video 1024 bytes at a time to DCIM/<package>/ under its original file name and
     * leaves the source file in place. It then requests a media scan and returns a file URI; any
     * exception returns null instead.
     */
    private static Uri saveVideoToLegacyFile(Context context, String videoFile) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File originalVideoFile = new File(videoFile);
        File file = new File(dir, context.getPackageName() + File.separator + originalVideoFile.getName());
        FileInputStream fis = null;
        BufferedOutputStream bos = null;
        try {
            fis = new FileInputStream(originalVideoFile);
            // The package subfolder may not exist yet, and FileOutputStream cannot create missing
            // parent directories.
            file.getParentFile().mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }

            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/*"}, MediaSaveUtils::logVideoSaved);
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
