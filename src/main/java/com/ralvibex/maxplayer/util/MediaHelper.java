/*
 * Looks up the file path of a video's thumbnail in the media store, using the video's row id.
 */
package com.ralvibex.maxplayer.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class MediaHelper {
    /**
     * The path of the video's thumbnail in the media store, or "" when it has none.
     */
    public static String thumbnailPath(Context context, int videoId) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                new String[]{String.valueOf(videoId)}, null);
        String path = "";
        // query can return null, and then the empty default is returned. When several thumbnail
        // rows match, only the first is read.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
