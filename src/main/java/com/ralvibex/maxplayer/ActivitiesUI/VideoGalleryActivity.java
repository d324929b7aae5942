/*
 * Shows the videos of the single VideoAlbum passed in the launching intent's "album" extra, which
 * VideoListLoader fills into a list. A long press enters the same selection mode as the album
 * screen, and the bar buttons get listeners bound to the pressed position and view. mediaItems and
 * isSelectionMode are public static, so their values are shared across instances. It repeats the
 * album screen's file, media-scan, store-link, share and ad helpers, and adds two size formatters.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.model.VideoAlbum;
import com.ralvibex.maxplayer.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoGalleryActivity extends Activity implements AdapterView.OnItemLongClickListener {

    ListView videoListView;
    VideoGalleryAdapter videoAdapter;
    static final String logTag = VideoGalleryActivity.class.getSimpleName();
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * Static list; onItemLongClick shows its current size in the header count.
     */
    public static List<VideoItem> mediaItems = new ArrayList<>();

    private ImageView editButton;

    private ImageView deleteButton;

    private ImageView shareButton;

    private ImageView infoButton;

    private ImageView doneButton;

    private ImageView backButton;

    public static boolean isSelectionMode = false;
    LinearLayout actionLayout, shareLayout;
    private ImageView mainBackButton;

    Bitmap[] thumbnails;
    boolean[] selectedFlags;

    private TextView folderNameText;
    private TextView folderCountText;
    private ImageView refreshButton;
    private VideoGalleryActivity activity;
    int videoCount;

    ImageView menuButton;
    GalleryViewHolder viewHolder;

    File videoFile;
    VideoAlbum album;


    /**
     * Finds the largest power z with unit^z ≤ v by taking logarithms, divides by unit^z and prints
     * one decimal with prefix letter z−1. For example, with v=1536 and si=false: z=1,
     * 1536/1024=1.5, giving "1.5 KiB". With v=999 and si=true, v is below 1000, so the result is
     * "999 B". String.format uses the default locale, so the decimal separator may be a comma.
     */
    public static String formatSize(long v, boolean si) {
        int unit = si ? 1000 : 1024;
        if (v < unit) {
            return v + " B";
        } else {
            int z = (int) (Math.log(v) / Math.log(unit));
            return String.format("%.1f %sB", v / Math.pow(unit, z), (si ? "kMGTPE" : "KMGTPE").charAt(z - 1) + (si ? "" : "i"));
        }
    }

    /**
     * The result is always in megabytes: bytes/1024/1024, rounded to two decimals by ×100, round,
     * ÷100. For example, 5,000,000 bytes → 4.76837 → 476.837 → 477 → "4.77 MB". A missing or empty
     * file has length 0 and gives "0.0 MB".
     */
    final String formatSizeMb(File f) {
        double mb = (f.length() / 1024.0) / 1024;
        double kb = (mb / 1024);
        double tt = (kb / 1024);

        double size = mb;
        String tag = " MB";

        size = (double) Math.round((size) * 100) / 100;
        return size + tag;
    }

    /**
     * Deletes the MediaStore video row matching the file's absolute path; renameFile uses it for
     * the old path.
     */
    void deleteFromMediaStore(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    final void openDeveloperPage() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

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

    String imagePath, imageTitle, imageName;

    /**
     * With no active network, the ad container is hidden instead of left empty.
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
     * Restores this activity as the long-click listener after onItemLongClick cleared it.
     */
    final void enableLongClick() {
        videoListView.setOnItemLongClickListener(this);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The old row is removed and the new path scanned only when renameTo succeeds; otherwise false
     * is returned and nothing else changes.
     */
    public boolean renameFile(Context context, File from, File to) {
        if (from.renameTo(to)) {
            deleteFromMediaStore(context, from);

            scanFile(context, to);
            return true;
        }
        return false;
    }

    public void scanFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Recurses into children first, because a non-empty directory cannot be deleted; a null
     * listFiles result is skipped.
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
     * show() runs only if the ad loaded before this check; later ad events go to the
     * GalleryAdListener.
     */
    void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.setAdListener(new GalleryAdListener(this, interstitialAd));
    }


    @Override
    public void onBackPressed() {

        // Back leaves selection mode only while both bars are shown, and turns long-click back on
        // as done and back do.
        if (actionLayout.getVisibility() == View.VISIBLE && shareLayout.getVisibility() == View.VISIBLE) {
            enableLongClick();
            // Reloads the videos after selection mode ends.
            new VideoListLoader(
                    this).execute();
            isSelectionMode = false;
            actionLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customgallery);
        activity = this;
        menuButton = (ImageView) findViewById(R.id.menu);
        folderNameText = (TextView) findViewById(R.id.foldername);
        editButton = (ImageView) findViewById(R.id.imgedit);
        deleteButton = (ImageView) findViewById(R.id.imgdelete);
        shareButton = (ImageView) findViewById(R.id.imgshare);
        infoButton = (ImageView) findViewById(R.id.imginfo);
        videoListView = (ListView) findViewById(R.id.PhoneImageGrid);
        doneButton = (ImageView) findViewById(R.id.imgdone);
        backButton = (ImageView) findViewById(R.id.imgback);
        actionLayout = (LinearLayout) findViewById(R.id.lay);
        shareLayout = (LinearLayout) findViewById(R.id.lay2);
        refreshButton = (ImageView) findViewById(R.id.refresh);
        folderCountText = (TextView) findViewById(R.id.total_folder);
        mainBackButton = (ImageView) findViewById(R.id.imgbackmain);
        // Long-click is attached before loading, so selection can start as soon as rows appear.
        videoListView.setOnItemLongClickListener(this);
        Bundle extras = getIntent().getExtras();
        // Requires being started with extras that hold a serialized VideoAlbum under "album".
        // Without them, extras or album is null and the next line throws.
        album = (VideoAlbum) extras.getSerializable("album");
        folderNameText.setText(album.bucketName);
        new VideoListLoader(
                this).execute();
        refreshButton.setOnClickListener(new GalleryButtonClickListener(this));
        menuButton.setOnClickListener(new MenuButtonClickListener(this));
        mainBackButton.setOnClickListener(new FinishButtonClickListener(this));
        setupBannerAd();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Stops a second row from being long-pressed while the bars are visible; done, back and
        // onBackPressed paths restore it through enableLongClick.
        videoListView.setOnItemLongClickListener(null);

        // Shows the number of items in the static mediaItems list at the moment of the press.
        folderCountText.setText(mediaItems.size() + "");
        isSelectionMode = true;
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        actionLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        // Each bar button gets a new listener bound to this position, replacing any listener from
        // a previous selection.
        editButton.setOnClickListener(new GalleryRenameListener(this, position));
        deleteButton.setOnClickListener(new GalleryDeleteListener(this, position));
        shareButton.setOnClickListener(new GalleryShareListener(this, position));
        infoButton.setOnClickListener(new GalleryInfoListener(this, position));
        doneButton.setOnClickListener(new GalleryDoneListener(this, view));
        backButton.setOnClickListener(new GalleryBackListener(this, view));
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
