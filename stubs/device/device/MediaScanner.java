// Stand-in for the device's media scanner (a device isn't rebuilt here). For a path it indexes the
// video files under it in the media store and drops the rows whose files are gone, reading size from
// the file and duration and video size from the file through an MP4 reader. It answers the
// ACTION_MEDIA_SCANNER_SCAN_FILE broadcast and, through ShadowMediaScannerConnection,
// MediaScannerConnection.scanFile.
package device;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;

public class MediaScanner extends BroadcastReceiver {
    /**
     * Only these four extensions are indexed; the device's scanner also indexes other video types,
     * such as .mkv and .webm.
     */
    private static final Set<String> VIDEO_EXTENSIONS = Set.of("mp4", "m4v", "3gp", "mov");
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /** Puts the media store and this scanner on the device the app runs on; returns the store. */
    public static MediaStoreProvider install(Application app) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        app.registerReceiver(new MediaScanner(), filter);
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        scan(context, intent.getData().getPath());
    }

    /** Scans the path; returns the media store URI of the video at it, or null where there is none. */
    public static Uri scan(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor rows = resolver.query(VIDEOS, new String[]{"_id", "_data"}, "_data = ? OR _data LIKE ?",
                new String[]{path, path + "/%"}, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    resolver.delete(ContentUris.withAppendedId(VIDEOS, rows.getLong(0)), null, null);
                }
            }
        }
        return index(resolver, new File(path));
    }

    private static Uri index(ContentResolver resolver, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                index(resolver, child);
            }
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (!file.isFile() || dot < 0 || !VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("title", name.substring(0, dot));
        // Every video gets video/mp4 here, whatever its extension; the device's scanner records
        // video/3gpp for a .3gp file, for one.
        values.put("mime_type", "video/mp4");
        values.put("_size", file.length());
        values.put("bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        try (IsoFile iso = new IsoFile(file)) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            values.put("duration", header.getDuration() * 1000 / header.getTimescale());
            for (TrackBox track : iso.getMovieBox().getBoxes(TrackBox.class)) {
                if (track.getTrackHeaderBox().getWidth() > 0) {
                    values.put("width", (int) track.getTrackHeaderBox().getWidth());
                    values.put("height", (int) track.getTrackHeaderBox().getHeight());
                }
            }
        } catch (IOException | RuntimeException e) {
            values.put("duration", 0);
        }
        try (Cursor row = resolver.query(VIDEOS, new String[]{"_id"}, "_data = ?", new String[]{file.getPath()}, null)) {
            if (row.moveToFirst()) {
                Uri uri = ContentUris.withAppendedId(VIDEOS, row.getLong(0));
                resolver.update(uri, values, null, null);
                return uri;
            }
        }
        return resolver.insert(VIDEOS, values);
    }
}
