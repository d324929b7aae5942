/*
 * Background task that builds the album list for VideoAlbumListActivity from MediaStore video
 * rows. onPreExecute creates albumIds and shows a progress dialog. doInBackground then runs
 * queryAlbums off the UI thread, grouping rows into one VideoAlbum per bucket and replacing
 * activity.albums. onPostExecute passes the result to showAlbums, which dismisses the dialog and
 * binds an AlbumAdapter only when the result is the empty string.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.ralvibex.maxplayer.adapters.AlbumAdapter;
import com.ralvibex.maxplayer.model.VideoAlbum;
import com.ralvibex.maxplayer.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoAlbumLoader extends AsyncTask {
    /**
     * Shown in onPreExecute and dismissed and cleared in showAlbums.
     */
    ProgressDialog progressDialog;
    /**
     * Must be created by onPreExecute before queryAlbums adds to it; it is emptied after each
     * display.
     */
    private List<String> albumIds;
    final VideoAlbumListActivity activity;

    public VideoAlbumLoader(VideoAlbumListActivity activity) {
        this.activity = activity;
    }

    protected String queryAlbums(String... params) {
        String dataPath;
        ContentResolver resolver = this.activity.getContentResolver();
        String[] projection = new String[]{"_data", "bucket_display_name", "bucket_id"};
        // Sorting by bucket_id puts all rows of one folder next to each other, which the grouping
        // loop depends on.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "bucket_id");
        int nameColumn = cursor.getColumnIndex("bucket_display_name");
        int dataColumn = cursor.getColumnIndex("_data");
        int bucketIdColumn = cursor.getColumnIndex("bucket_id");
        long lastBucketId = 0L;
        // Each run replaces the activity's album list instead of adding to the old one.
        this.activity.albums = new ArrayList();
        Log.e("xxxxxcountttt", "" + cursor.getCount());
        int count = cursor.getCount();
        if (count < 0) {
            Log.i("xxxxx", "doInBackground: ");
            // Any result other than "" makes showAlbums skip binding the list.
            return "text";
        } else {
            // rows are sorted by bucket_id, so a new id starts a new album
            while (cursor.moveToNext()) {
                long bucketId = cursor.getInt(bucketIdColumn);
                // Only the first row of each bucket builds an album; for bucket ids 7, 7, 9 this
                // makes two albums, each taking its path and name from its first row.
                if (lastBucketId != bucketId) {
                    VideoAlbum album = new VideoAlbum();
                    album.bucketId = bucketId;
                    album.bucketName = cursor.getString(nameColumn);
                    Log.i("xxxxx", "doInBackground: counter" + album.videoCount);
                    String entry = MediaUtils.getBucketEntry(this.activity, album.bucketId);
                    // The count is queried per bucket through MediaUtils rather than counted from
                    // these rows.
                    album.videoCount = MediaUtils.getVideoCount(this.activity, album.bucketId);
                    dataPath = cursor.getString(dataColumn);
                    int slash = dataPath.lastIndexOf('/');
                    // Drops the file name: "/sdcard/Movies/a.mp4" becomes the album path
                    // "/sdcard/Movies".
                    dataPath = dataPath.substring(0, slash);
                    album.path = dataPath;
                    Log.i("xxxxx", "path: " + album.path);
                    // Folders missing on disk are left out of the list.
                    if (new File(album.path).exists()) {
                        this.activity.albums.add(album);
                    }

                    // Recorded for every bucket, including folders left out above.
                    this.albumIds.add(entry);
                    lastBucketId = bucketId;
                }
            }

            cursor.close();
            // The empty string tells showAlbums the query finished and the list can be shown.
            return "";
        }
    }

    protected void showAlbums(String result) {
        super.onPostExecute(result);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.progressDialog = null;
        // The dialog is dismissed for any result, but the adapter is replaced only on success.
        if (result != null) {
            if (result.equals("")) {
                this.activity.albumAdapter = new AlbumAdapter(this.activity.getActivity(), this.activity.albums);
                // The folder count comes from the albums listed, not albumIds, which also includes
                // folders skipped because they are missing.
                this.activity.folderCount = this.activity.albums.size();
                Log.i("bb", "onPostExecute: " + this.albumIds.size() + this.activity.albums.size());
                this.activity.folderCountText.setText("" + this.activity.folderCount);
                this.activity.albumListView.setAdapter(this.activity.albumAdapter);
                this.activity.albumAdapter.notifyDataSetChanged();
            }
        }

        // Emptied so the ids do not carry over past this display.
        this.albumIds.clear();
    }

    protected Object doInBackground(Object[] args) {
        // execute() with no arguments hands over an Object[], which a cast to String[] would reject.
        String[] params = Arrays.copyOf(args, args.length, String[].class);
        return this.queryAlbums(params);
    }

    protected void onPostExecute(Object value) {
        // The cast holds because queryAlbums returns a String.
        this.showAlbums((String) value);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.albumIds = new ArrayList();
        this.progressDialog = ProgressDialog.show(this.activity, "", "Loading Video...");
    }
}
