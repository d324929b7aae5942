/*
 * Drives a screen listing video albums, which VideoAlbumLoader fills, and lets a long press on one
 * row switch into a selection mode with action bars for rename, delete, share, info, done and
 * back. onCreate binds the views, gets storage read permission where the platform needs it before
 * loading, and adds a banner ad only when a network is active. onResume and leaving selection mode
 * both reload the list. Long-click is detached while a row is selected and re-attached through
 * enableLongClick, so only one row can be selected at a time.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.adapters.AlbumAdapter;
import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.model.VideoAlbum;

import java.io.File;
import java.util.List;

public class VideoAlbumListActivity extends Activity implements AdapterView.OnItemLongClickListener {


    AlbumAdapter albumAdapter;

    ListView albumListView;

    private ImageView deleteButton;

    ImageView shareButton;
    ImageView refreshButton;

    ImageView editButton;

    private ImageView infoButton;

    private ImageView doneButton;

    private ImageView backButton;

    TextView folderCountText;

    /**
     * Static, so one value is shared by every instance of this activity; a long press sets it to
     * true and leaving selection mode through back sets it to false.
     */
    public static boolean isSelectionMode = false;

    String selectedFolderPath;

    int selectedVideoCount;

    int folderCount;
    LinearLayout actionLayout, shareLayout;
    List<VideoAlbum> albums;
    String selectedName;
    ImageView menuButton;

    /**
     * Asks the media scanner, by broadcast, to index the given file so that the new path appears
     * in MediaStore queries; the call returns at once without waiting for the scan.
     */
    public void scanFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Children are deleted depth-first before the directory itself, because File.delete fails on a
     * non-empty directory. listFiles gives null on an I/O error or denied access, and that case
     * skips the loop. The results of delete are not checked, so the caller cannot tell whether
     * anything was left behind.
     */
    public void deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
        }
        dir.delete();
    }


    /**
     * Returns false when there is no active network (null), and true while it is connected or
     * still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Removes the MediaStore video row whose DATA column equals the file's absolute path, which is
     * bound as a selection argument rather than pasted into the clause; if no row matches, nothing
     * is deleted.
     */
    private void deleteFromMediaStore(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    /**
     * The media store is changed only after renameTo succeeds: the old path's row is dropped and
     * the new path is scanned. On failure, for example a target on another filesystem, nothing is
     * touched and false is returned.
     */
    public boolean renameFile(Context context, File from, File to) {
        if (from.renameTo(to)) {
            deleteFromMediaStore(context, from);

            scanFile(context, to);
            return true;
        }
        return false;
    }

    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Undoes the null listener set in onItemLongClick, so long presses can start selection mode
     * again.
     */
    final void enableLongClick() {
        albumListView.setOnItemLongClickListener(this);
    }

    /**
     * Same toast fallback as openPlayStore, but for a fixed https store page.
     */
    final void openDeveloperPage() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decodes the launcher icon, inserts it into the shared image store to get a content URI
     * string, and offers that URI through a chooser. insertImage gives null on failure; then only
     * a retry toast is shown. Each successful call adds a new image row.
     */
    final void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), icon, null, null);
        if (path == null) {
            Toast.makeText(this, "Try again..", Toast.LENGTH_SHORT).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }


    private void loadVideoAlbums() {

// From API 23 onwards, read access to external storage has to be granted at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new VideoAlbumLoader(
                        this).execute();
            } else {
                if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 22 must match the code checked in onRequestPermissionsResult,
                    // which starts the loader once access is granted.
                    this.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
                }
            }
        } else {
            // Below API 23 the permission is granted at install time, so loading starts directly.
            new VideoAlbumLoader(this).execute();
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoalbumlist);
        folderCountText = (TextView) findViewById(R.id.total_folder);
        albumListView = (ListView) findViewById(R.id.gcGridViewServices);
        editButton = (ImageView) findViewById(R.id.imgedit);
        deleteButton = (ImageView) findViewById(R.id.imgdelete);
        shareButton = (ImageView) findViewById(R.id.imgshare);
        infoButton = (ImageView) findViewById(R.id.imginfo);
        doneButton = (ImageView) findViewById(R.id.imgdone);
        backButton = (ImageView) findViewById(R.id.imgback);
        actionLayout = (LinearLayout) findViewById(R.id.lay);
        shareLayout = (LinearLayout) findViewById(R.id.lay2);
        refreshButton = (ImageView) findViewById(R.id.refresh);
        menuButton = (ImageView) findViewById(R.id.menu);
        // Loading starts before any listener is attached; the long-click listener is what enables
        // selection mode.
        loadVideoAlbums();
        albumListView.setOnItemLongClickListener(this);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        menuButton.setOnClickListener(new AlbumMenuClickListener(this));
        setupBannerAd();
    }

    /**
     * Adds a smart banner only when a network is active; otherwise the container is set to GONE so
     * it takes no layout space.
     */
    private void setupBannerAd() {
        if (isNetworkAvailable()) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            adContainer.addView(adView);

// Start loading the ad in the background.
            adView.loadAd(new AdRequest.Builder()
                    .build());
        } else {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * loadAd works asynchronously, so show() runs here only if an ad is already loaded. Events
     * that arrive later go to the AlbumAdCallback listener, which is given this ad.
     */
    void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.setAdListener(new AlbumAdCallback(this, interstitialAd));
    }


    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {

        // Selection mode is recognised by both bars being visible. Leaving it re-enables
        // long-click, reloads the albums and hides the bars. In any other state, the default back
        // handling runs.
        if (actionLayout.getVisibility() == View.VISIBLE && shareLayout.getVisibility() == View.VISIBLE) {
            enableLongClick();
            new VideoAlbumLoader(this).execute();
            isSelectionMode = false;
            actionLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 22) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new VideoAlbumLoader(
                        this).execute();
            } else {
                // After a denial, the permission is asked for again with the same request code,
                // unless the user chose not to be asked again.
                if (this.shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    this.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so the album list is rebuilt from
        // the current storage state.
        new VideoAlbumLoader(this).execute();
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Detaching the listener stops a second long press from selecting another row while the
        // bars are shown.
        albumListView.setOnItemLongClickListener(null);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        isSelectionMode = true;
        actionLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        // Each action button gets a fresh listener bound to this row's position, replacing the one
        // from any earlier selection.
        editButton.setOnClickListener(new RenameClickListener(this, position));
        deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        shareButton.setOnClickListener(new ShareClickListener(this, position));
        infoButton.setOnClickListener(new InfoClickListener(this, position));
        // Done and back receive the pressed row view rather than its position.
        doneButton.setOnClickListener(new HideOverlayClickListener(this, view));
        backButton.setOnClickListener(new HideOverlayRefreshListener(this, view));
        // Returning false reports the long press as not consumed.
        return false;
    }
}
