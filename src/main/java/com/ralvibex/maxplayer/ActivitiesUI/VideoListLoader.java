/*
 * The progress dialog is shown in onPreExecute and dismissed in applyResult, and both run on the
 * UI thread. The background step also sizes the activity's thumbnails and selectedFlags arrays to
 * the cursor's row count. An empty-string result is what tells applyResult to install a new
 * adapter.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.ralvibex.maxplayer.model.VideoItem;
import com.ralvibex.maxplayer.util.MediaHelper;
import com.ralvibex.maxplayer.util.VideoItemFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the videos of the activity's current album off the UI thread, replaces the shared media
 * list with them, then installs the grid adapter.
 */
public class VideoListLoader extends AsyncTask {
    final VideoGalleryActivity activity;
    private ProgressDialog progressDialog;
    public VideoListLoader(VideoGalleryActivity activity) {
        this.activity = activity;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // execute() with no arguments hands over an Object[], which a cast to String[] would reject.
        return loadVideos(Arrays.copyOf(params, params.length, String[].class));
    }

    protected String loadVideos(String... args) {
        ContentResolver videoResolver = activity.getContentResolver();
        // activity.album must be set before execute(), because its bucket id selects the
        // MediaStore rows.
        String bucketId = "" + activity.album.bucketId;

        String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
        String[] selectionArgs = new String[] { String.valueOf(bucketId) };

        // A null projection returns every column. The column lookups below assume the query
        // returned a cursor.
        Cursor videoCursor = videoResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        int idIndex = videoCursor.getColumnIndex(MediaStore.Video.Media._ID);
        String displayNameIndex = String.valueOf(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
        Log.i(VideoGalleryActivity.logTag, "doInBackground: "+ displayNameIndex);
        // These arrays use the full cursor count, so they can be longer than mediaItems once
        // zero-size entries are skipped.
        activity.videoCount = videoCursor.getCount();
        activity.thumbnails = new Bitmap[activity.videoCount];
        activity.selectedFlags = new boolean[activity.videoCount];
        List<VideoItem> items = new ArrayList<>();
        while (videoCursor.moveToNext()) {
            int videoId = videoCursor.getInt(idIndex);
            int dataIndex = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA);

            // The bitmap this returns is not kept; each item gets a thumbnail path from
            // MediaHelper instead.
            MediaStore.Video.Thumbnails.getThumbnail(videoResolver, videoId, MediaStore.Images.Thumbnails.MINI_KIND, null);
            videoCursor.getString(dataIndex);
            com.ralvibex.maxplayer.model.VideoItem item = VideoItemFactory.fromCursor(videoCursor, MediaHelper.thumbnailPath(activity, videoId));
            // skip entries carrying the zero-size placeholder
            if (!"0.0 MB".equals(item.size)) {
                items.add(item);
            }
        }
        // The static list is replaced whole after the loop, dropping any earlier album's items
        // before the adapter is built.
        VideoGalleryActivity.mediaItems = items;

        // The cursor is closed only after every row has been turned into a VideoItem.
        videoCursor.close();
        return "";
    }
    @Override
    protected void onPostExecute(Object result) {
        applyResult((String) result);
    }

    protected void applyResult(String result) {
        super.onPostExecute(result);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // Only the empty string that loadVideos returns counts as success; any other result leaves
        // the current adapter in place.
        if (result != null && result.equals("")) {
            activity.videoListView.setVerticalScrollBarEnabled(false);
            activity.videoListView.setHorizontalScrollBarEnabled(false);
            activity.videoAdapter = new VideoGalleryAdapter(activity);
            activity.videoListView.setAdapter(activity.videoAdapter);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the background work starts; applyResult dismisses it and clears the field.
        progressDialog = ProgressDialog.show(activity, "", "Loading Video...");
    }

}
