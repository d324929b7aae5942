/*
 * Builds a video item from the cursor's current row without moving the cursor. The caller must
 * position the cursor first and passes the thumbnail path in separately.
 */
package com.ralvibex.maxplayer.util;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ralvibex.maxplayer.model.VideoItem;

public class VideoItemFactory {
    /**
     * Reads the cursor's current row of the media store's video table.
     */
    public static VideoItem fromCursor(Cursor cursor, String thumbnailPath) {
        VideoItem item = new VideoItem();
        // getColumnIndexOrThrow throws if the query's projection lacks a column, so the cursor
        // must include the data, display name, size and duration columns.
        item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        item.size = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
        item.duration = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
        item.uri = thumbnailPath;
        return item;
    }
}
