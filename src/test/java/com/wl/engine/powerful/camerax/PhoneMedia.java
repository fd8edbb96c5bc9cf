/*
 * Stands in for MediaStore with an in-memory provider. insert makes a row with defaults and a file
 * path under external storage, creating the folder but not the file; the app or add then writes
 * the file. update, delete, query and openFile find rows by the numeric id at the end of the URI.
 * Every row also carries a "table" key from the URI's second path segment, so Images and Video
 * rows share one list but stay apart. The static helpers all work on the provider that install
 * registered, so install must run first.
 */
package com.wl.engine.powerful.camerax;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store: a provider for the `media` authority whose rows (Images and Video) stand for real
 * files under the phone's shared storage (Pictures, Movies, DCIM ...). Rows still marked is_pending are hidden
 * from queries, as on a phone. Install it with {@link #install()}; {@link #addPictures(int)} puts pictures in.
 */
public class PhoneMedia extends ContentProvider {
    /**
     * Columns returned when a query passes no projection. Requested columns that a row lacks come
     * back as null.
     */
    static final String[] COLUMNS = {"_id", "_data", "_size", "_display_name", "mime_type", "date_added",
            "date_modified", "duration", "width", "height", "is_pending", "relative_path"};
    /**
     * The registered provider that every static helper works on.
     */
    private static PhoneMedia installed;
    private final List<ContentValues> rows = new ArrayList<>();
    /**
     * Rows already reported by saved() or put in by the test itself through add, so saved() lists
     * only what the app wrote.
     */
    private final List<ContentValues> reported = new ArrayList<>();
    private long nextId = 1;
    /**
     * The application this provider was built under. install compares it to tell a new test from
     * the current one.
     */
    private final Object app = RuntimeEnvironment.getApplication();

    /** Registers an empty media store for the `media` authority, with shared storage mounted (once per test). */
    public static PhoneMedia install() {
        // Robolectric gives each test a new application, so a match means this test has already
        // installed the provider. Calling install twice returns the same provider.
        if (installed != null && installed.app == RuntimeEnvironment.getApplication()) return installed;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setupContentProvider creates the provider and registers it under the media authority, so
        // the app's resolver calls reach it.
        installed = Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        return installed;
    }

    /** Puts n pictures (JPEGs of different colours and sizes, made here) into Pictures/ and the media store. */
    public static List<File> addPictures(int n) throws IOException {
        int[] colours = {Color.RED, Color.rgb(0, 150, 0), Color.BLUE, Color.rgb(230, 160, 0), Color.MAGENTA, Color.CYAN};
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Numbering counts all rows, so names and sizes continue after rows added by the app
            // or by earlier calls. For example, count 1 gives IMG_1.jpg at 560x580 in green, and
            // count 2 gives 640x520 in blue.
            int count = installed.rows.size() + 1;
            Bitmap picture = Bitmap.createBitmap(480 + 80 * (count % 4), 640 - 60 * (count % 3), Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[count % colours.length]);
            ContentValues values = new ContentValues();
            values.put("_display_name", "IMG_" + count + ".jpg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/");
            values.put("width", picture.getWidth());
            values.put("height", picture.getHeight());
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            files.add(add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, jpeg.toByteArray()));
        }
        return files;
    }

    /** Puts a file with the given content into the phone's storage and a row for it into the given table. */
    public static File add(Uri table, ContentValues values, byte[] content) throws IOException {
        // insert only builds the path and folder. The file exists once the content below has been
        // written.
        File file = file(installed.insert(table, values));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The row just inserted is last in the list. Marking it reported keeps saved() from
        // listing the test's own files.
        installed.reported.add(installed.rows.get(installed.rows.size() - 1));
        return file;
    }

    /** The rows of the media store, pending ones too. */
    public static List<ContentValues> rows() {
        // Returns the live list, not a copy, so later changes made through the provider show up in
        // it.
        return installed.rows;
    }

    /** "saved: …" lines for what the app put into the media store since the last call. */
    public static List<String> saved() {
        List<String> lines = new ArrayList<>();
        // With no provider installed there is nothing to report, so the result is empty.
        for (ContentValues row : installed == null ? new ArrayList<ContentValues>() : installed.rows) {
            File file = new File(row.getAsString("_data"));
            // A row is reported only once its file holds data and it is no longer pending, and
            // never more than once.
            if (installed.reported.contains(row) || !file.isFile() || file.length() == 0 || pending(row)) continue;
            installed.reported.add(row);
            lines.add("saved: " + row.getAsString("_data") + " (" + file.length() + " bytes)");
        }
        return lines;
    }

    /** The file of a media store row. */
    public static File file(Uri uri) {
        ContentValues row = installed.row(uri);
        return row == null ? null : new File(row.getAsString("_data"));
    }

    private static boolean pending(ContentValues row) {
        // Only an explicit 1 counts as pending. Rows without is_pending, or with 0, are visible.
        return row.getAsInteger("is_pending") != null && row.getAsInteger("is_pending") == 1;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
    }

    private ContentValues row(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only URIs ending in a number name a row. Table URIs return null here, which query treats
        // as all rows of the table.
        if (last == null || !last.matches("\\d+")) return null;
        for (ContentValues row : rows) {
            // Both the id and the table must match, so an Images id cannot reach a Video row.
            if (row.getAsLong("_id") == Long.parseLong(last) && table(uri).equals(row.getAsString("table"))) return row;
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        ContentValues only = row(uri);
        for (ContentValues row : rows) {
            // A URI with an id returns that row alone, even if it is pending. A table URI returns
            // the table's non-pending rows in insertion order.
            if (only != null ? row != only : !table(uri).equals(row.getAsString("table")) || pending(row)) continue;
            // The size is re-read from the file on every query, so it follows writes made after
            // insert. A missing file reads as 0.
            row.put("_size", new File(row.getAsString("_data")).length());
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied, so later changes to the caller's values do not reach the stored
        // row.
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        boolean video = table(uri).equals("video");
        long now = System.currentTimeMillis();
        row.put("table", table(uri));
        // Ids start at 1 and are never reused, even after delete.
        row.put("_id", nextId++);
        if (!row.containsKey("_display_name")) row.put("_display_name", now + (video ? ".mp4" : ".jpg"));
        if (!row.containsKey("relative_path")) row.put("relative_path", (video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/");
        if (!row.containsKey("mime_type")) row.put("mime_type", video ? "video/mp4" : "image/jpeg");
        // Dates are stored in seconds, as MediaStore keeps them.
        if (!row.containsKey("date_added")) row.put("date_added", now / 1000);
        if (!row.containsKey("date_modified")) row.put("date_modified", now / 1000);
        // For example, Pictures/ and IMG_1.jpg give <external storage>/Pictures/IMG_1.jpg. The
        // folder is created so the app can then open the file by path.
        File file = new File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") + "/" + row.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        row.put("_data", file.getAbsolutePath());
        rows.add(row);
        // The returned URI is the table URI with the new id appended, which is the form row()
        // looks up.
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) return 0;
        // The app's values overwrite the row's. For example, setting is_pending to 0 makes the row
        // visible to queries and to saved().
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) return 0;
        rows.remove(row);
        // The row's file is deleted along with the row.
        new File(row.getAsString("_data")).delete();
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString("mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) throw new FileNotFoundException(uri.toString());
        // ParcelFileDescriptor.parseMode turns the mode string ("r", "w", "rw" ...) into open
        // flags, which are applied to the row's file.
        return ParcelFileDescriptor.open(new File(row.getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
    }
}
