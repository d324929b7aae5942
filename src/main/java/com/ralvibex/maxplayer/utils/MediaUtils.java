package com.ralvibex.maxplayer.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class MediaUtils {
    /**
     * The display name of the media store's video folder with this bucket id, or "" when it holds
     * no video.
     */
    public static String getBucketEntry(Context context, long bucketId) {
        Cursor cursor = queryBucket(context, bucketId);
        // Only the first row is read. With no row the name is "".
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }

    /**
     * How many videos the media store lists in the folder with this bucket id.
     */
    public static int getVideoCount(Context context, long bucketId) {
        Cursor cursor = queryBucket(context, bucketId);
        // One row per video, so the row count is the video count, and 0 for an empty folder.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Only BUCKET_DISPLAY_NAME is asked for. The id goes in as a bind argument, not spliced into
     * the selection.
     */
    private static Cursor queryBucket(Context context, long bucketId) {
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, MediaStore.Video.Media.BUCKET_ID + " = ?",
                new String[]{String.valueOf(bucketId)}, null);
    }
}
