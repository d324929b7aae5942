package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import com.ralvibex.maxplayer.adapters.AlbumAdapter;
import com.ralvibex.maxplayer.model.VideoAlbum;
import com.ralvibex.maxplayer.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads video folders from the media store on a background thread, then builds the album list and
 * adapter for the activity on the UI thread.
 */
public class VideoAlbumLoader extends AsyncTask {
    ProgressDialog progressDialog;
    private List<String> albumIds;
    final VideoAlbumListActivity activity;

    public VideoAlbumLoader(VideoAlbumListActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the UI thread. Returns "" when the albums were built; showAlbums only fills the
     * list for that exact value.
     */
    protected String queryAlbums(String... params) {
        String dataPath;
        ContentResolver resolver = this.activity.getContentResolver();
        String column = "bucket_id";
        String[] columns = new String[3];
        columns[0] = "_data";
        columns[1] = "bucket_display_name";
        columns[2] = column;
        String[] projection = columns;
        // Sorting by bucket_id keeps all rows of one folder together, which the grouping loop
        // below needs.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, (String) null, (String[]) null, column);
        column = "bucket_display_name";
        int nameColumn = cursor.getColumnIndex(column);
        column = "_data";
        int dataColumn = cursor.getColumnIndex(column);
        column = "bucket_id";
        int bucketIdColumn = cursor.getColumnIndex(column);
        // Starts at 0, so a bucket whose id is 0 would never start an album.
        long lastBucketId = 0L;
        // Replaces the activity's list on every run, so albums from an earlier load are dropped.
        this.activity.albums = new ArrayList();
        this.activity.albums.clear();
        StringBuilder countText = (new StringBuilder()).append("");
        int count = cursor.getCount();
        countText = countText.append(count);
        column = countText.toString();
        Log.e("xxxxxcountttt", column);
        count = cursor.getCount();
        // getCount never returns below zero here, so this branch does not run in practice.
        if (count < 0) {
            Log.i("xxxxx", "doInBackground: ");
            return "text";
        } else {
            this.activity.albums.clear();

            // rows are sorted by bucket_id, so a new id starts a new album
            while (cursor.moveToNext()) {
                // The id is read as an int and widened to long, so it is kept to the int range.
                long bucketId = (long) cursor.getInt(bucketIdColumn);
                if (lastBucketId != bucketId) {
                    VideoAlbum album = new VideoAlbum();
                    album.bucketId = bucketId;
                    album.bucketName = cursor.getString(nameColumn);
                    String text = "doInBackground: counter";
                    StringBuilder message = (new StringBuilder()).append(text);
                    int videoCount = album.videoCount;
                    message = message.append(videoCount);
                    text = message.toString();
                    Log.i("xxxxx", text);
                    VideoAlbumListActivity context = this.activity;
                    long albumId = album.bucketId;
                    // The entry is added to albumIds even when the folder is missing, so albumIds
                    // can be longer than albums.
                    text = MediaUtils.getBucketEntry(context, albumId);
                    VideoAlbumListActivity countContext = this.activity;
                    long countAlbumId = album.bucketId;
                    videoCount = MediaUtils.getVideoCount(countContext, countAlbumId);
                    album.videoCount = videoCount;
                    dataPath = cursor.getString(dataColumn);
                    int slash = dataPath.lastIndexOf('/');
                    // Strips the file name from the first video's path to get its folder, e.g.
                    // "/sdcard/Movies/a.mp4" becomes "/sdcard/Movies".
                    dataPath = dataPath.substring(0, slash);
                    album.path = dataPath;
                    String pathMessage = "path: ";
                    StringBuilder pathBuilder = (new StringBuilder()).append(pathMessage);
                    String albumPath = album.path;
                    pathMessage = pathBuilder.append(albumPath).toString();
                    Log.i("xxxxx", pathMessage);
                    String folder = album.path;
                    File folderFile = new File(folder);
                    boolean exists = folderFile.exists();
                    // Folders that are not on disk any more are left out of the list.
                    if (exists) {
                        List albumList = this.activity.albums;
                        albumList.add(album);
                    }

                    List ids = this.albumIds;
                    ids.add(text);
                    lastBucketId = bucketId;
                }
            }

            cursor.close();
            return "";
        }
    }

    /**
     * Runs on the UI thread. It dismisses the dialog first so it closes whatever the result is.
     */
    protected void showAlbums(String result) {
        super.onPostExecute(result);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.progressDialog = null;
        if (result != null) {
            if (result.equals("")) {
                Activity owner = this.activity.getActivity();
                List albumList = this.activity.albums;
                AlbumAdapter adapter = new AlbumAdapter(owner, albumList);
                this.activity.albumAdapter = adapter;
                // The folder count comes from the albums listed, not albumIds, which also includes
                // folders skipped because they are missing.
                this.activity.folderCount = this.activity.albums.size();
                String message = "onPostExecute: ";
                StringBuilder builder = (new StringBuilder()).append(message);
                int size = this.albumIds.size();
                StringBuilder withIds = builder.append(size);
                size = this.activity.albums.size();
                builder = withIds.append(size);
                message = builder.toString();
                Log.i("bb", message);
                TextView countView = this.activity.folderCountText;
                StringBuilder countText = (new StringBuilder()).append("");
                size = this.activity.folderCount;
                String text = countText.append(size).toString();
                countView.setText(text);
                this.activity.albumListView.setAdapter(this.activity.albumAdapter);
                this.activity.albumAdapter.notifyDataSetChanged();
            }
        }

        // Cleared after use, so a second onPostExecute call would show a count of zero.
        this.albumIds.clear();
    }

    protected Object doInBackground(Object[] args) {
        // execute() with no arguments hands over an Object[], which a cast to String[] would reject.
        String[] params = Arrays.copyOf(args, args.length, String[].class);
        return this.queryAlbums(params);
    }

    protected void onPostExecute(Object value) {
        String result = (String) value;
        this.showAlbums(result);
    }

    /**
     * albumIds must exist before queryAlbums adds to it, so it is created here on the UI thread.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        ArrayList ids = new ArrayList();
        this.albumIds = ids;
        List idList = this.albumIds;
        idList.clear();
        Activity owner = this.activity;
        this.progressDialog = ProgressDialog.show(owner, "", "Loading Video...");
    }
}
