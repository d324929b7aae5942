// Stand-in for the device's media store (a device isn't rebuilt here): a ContentProvider for the
// authority "media" that keeps its rows in SQLite and answers the app's queries, inserts, updates
// and deletes with the app's own projection, selection and sort order. MediaScanner fills it.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Table URIs match codes 0 to 2 and single-row URIs codes 3 to 5, so code % 3 picks the table and
 * a code of 3 or more adds "_id = ?" bound to the URI's last segment; for example,
 * media/external/video/media/7 gives code 3, table video, and argument "7". The helper's null name
 * keeps the database in memory, and unmatched URIs throw IllegalArgumentException.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] TABLES = {"video", "thumbnails", "images"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String[] paths = {"external/video/media", "external/video/thumbnails", "external/images/media"};
        for (int i = 0; i < paths.length; i++) {
            MATCHER.addURI("media", paths[i], i);
            MATCHER.addURI("media", paths[i] + "/#", i + TABLES.length);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT,"
                        + " title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                        + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER,"
                        + " kind INTEGER, width INTEGER, height INTEGER)");
                db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                        + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, is_pending INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    private int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) {
            throw new IllegalArgumentException("Unknown media URI " + uri);
        }
        return code;
    }

    /** Narrows the selection to the row named by the URI's id, where it names one. */
    private static String where(int code, String selection) {
        if (code < TABLES.length) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(int code, Uri uri, String[] selectionArgs) {
        if (code < TABLES.length) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = uri.getLastPathSegment();
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        return db.query(TABLES[code % TABLES.length], projection, where(code, selection), args(code, uri, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        long id = db.insert(TABLES[code % TABLES.length], null, values);
        if (id < 0) {
            return null;
        }
        if (!values.containsKey("_data")) {
            // Like the device, the store chooses where a new image's bytes are kept.
            File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            ContentValues data = new ContentValues();
            data.put("_data", new File(pictures, id + "_" + values.getAsString("_display_name") + ".jpg").getPath());
            db.update(TABLES[code % TABLES.length], data, "_id = ?", new String[]{String.valueOf(id)});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        return db.update(TABLES[code % TABLES.length], values, where(code, selection), args(code, uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        return db.delete(TABLES[code % TABLES.length], where(code, selection), args(code, uri, selectionArgs));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /**
     * In this stub every URI's type is null, whereas the device's media store reports a MIME type
     * for the media it holds.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
