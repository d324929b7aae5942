/*
 * Drives the video gallery screen the way a user would, on the device prepared by DeviceRule. Each
 * test copies sample videos into folders under the temporary storage, indexes them, and then
 * reaches the gallery through open(). open() starts the folder list, taps the named folder and
 * builds the gallery from the intent that tap started. The helpers read the shown rows back as
 * text, find the tappable part of a row by file name, and report whether selection mode is on. The
 * tests cover listing and refresh, long-press selection, rename, share, info, delete and the tap
 * that starts the player.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.ralvibex.maxplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * A fresh DeviceRule per test resets the static selection flags, so a test that ends in
     * selection mode does not leak into the next one.
     */
    @Rule
    public final DeviceRule device = new DeviceRule();

    /** Starts the folder list and taps the folder with this name, as a user opens it. */
    private VideoGalleryActivity open(String folder) {
        // Permission is granted before the list is built, so the folder scan can run when the
        // activity starts.
        device.grantStorage();
        VideoAlbumListActivity albums = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        // The scan's results reach the list through the main looper, so the looper is idled before
        // any rows are read.
        DeviceRule.idle();
        ListView list = albums.findViewById(R.id.gcGridViewServices);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText().toString().equals(folder)) {
                // If no row carries this title, nothing is clicked and no activity is started.
                row.findViewById(R.id.itemOfAlbum).performClick();
            }
        }
        // Robolectric only records the started activity, so the gallery is built by hand from the
        // recorded intent to keep the folder extras the album list put on it.
        Intent intent = shadowOf(albums).getNextStartedActivity();
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class, intent).setup().get();
        DeviceRule.idle();
        return gallery;
    }

    private static ListView list(VideoGalleryActivity gallery) {
        return gallery.findViewById(R.id.PhoneImageGrid);
    }

    /** Each shown row as "name size duration". */
    private static List<String> rows(VideoGalleryActivity gallery) {
        ListView list = list(gallery);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.filename)).getText() + " "
                    + ((TextView) row.findViewById(R.id.filesize)).getText() + " "
                    + ((TextView) row.findViewById(R.id.fileduration)).getText());
        }
        // Sorting makes the result independent of the adapter's order, so expected lists are
        // written in name order.
        rows.sort(null);
        return rows;
    }

    private static View row(VideoGalleryActivity gallery, String name) {
        ListView list = list(gallery);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.filename)).getText().toString().equals(name)) {
                // The click and long-click targets are the itemOfAlbum view inside the row, not
                // the row itself.
                return row.findViewById(R.id.itemOfAlbum);
            }
        }
        // Failing loudly here keeps a missing row from being mistaken for a click that did
        // nothing.
        throw new AssertionError("no row " + name);
    }

    private static boolean selecting(VideoGalleryActivity gallery) {
        // Both bars must be visible; one visible bar alone does not count as selection mode.
        return gallery.actionLayout.getVisibility() == View.VISIBLE
                && gallery.shareLayout.getVisibility() == View.VISIBLE;
    }

    private static void tap(DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling lets the dialog dismissal and any work posted by the button handler finish before
        // the test asserts.
        DeviceRule.idle();
    }

    @Test
    public void opensFolderWithOneRowPerVideo() throws Exception {
        device.folder("Movies", "a.mp4", "b.mp4");
        // Camera also holds a b.mp4, so the check below proves the gallery lists only the tapped
        // folder and not every indexed video.
        device.folder("Camera", "b.mp4");
        VideoGalleryActivity gallery = open("Movies");

        assertEquals("Movies", ((TextView) gallery.findViewById(R.id.foldername)).getText().toString());
        assertEquals(List.of("a.mp4 0.0 MB 0:03", "b.mp4 0.0 MB 0:05"), rows(gallery));
        View thumb = row(gallery, "a.mp4").findViewById(R.id.thumbImage);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        assertNotNull(thumb.getBackground());

        gallery.findViewById(R.id.refresh).performClick();
        DeviceRule.idle();
        // mediaItems is static; a count of 2 after refresh shows that refreshing replaces the list
        // instead of appending to it.
        assertEquals(2, VideoGalleryActivity.mediaItems.size());
        assertEquals(List.of("a.mp4 0.0 MB 0:03", "b.mp4 0.0 MB 0:05"), rows(gallery));

        gallery.findViewById(R.id.imgbackmain).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(List.of("b.mp4 0.0 MB 0:05"), rows(open("Camera")));
        // Opening another folder replaces the shared static list too, leaving one item from
        // Camera.
        assertEquals(1, VideoGalleryActivity.mediaItems.size());
    }

    @Test
    public void menuSharesAppIconAndOpensStorePages() throws Exception {
        device.folder("Movies", "a.mp4");
        // The gallery's options menu is held to the same checks as the album list's.
        AlbumListTest.checkMenu(open("Movies"));
    }

    @Test
    public void longPressSelectsUntilDoneBackButtonOrBackKey() throws Exception {
        device.folder("Movies", "a.mp4", "b.mp4");
        VideoGalleryActivity gallery = open("Movies");

        // Each of the three ways out of selection mode gets a full round: long-press, check the
        // selection UI, leave, check it is gone.
        Runnable[] leaves = {
                () -> {
                    // Both key actions are sent because the back key is handled as a pair of down
                    // and up events.
                    gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                },
                () -> gallery.findViewById(R.id.imgdone).performClick(),
                () -> gallery.findViewById(R.id.imgback).performClick(),
        };
        for (Runnable leave : leaves) {
            row(gallery, "b.mp4").performLongClick();
            assertTrue(selecting(gallery));
            assertTrue(VideoGalleryActivity.isSelectionMode);
            // total_folder shows the folder's video count, which is 2 here.
            assertEquals("2", ((TextView) gallery.findViewById(R.id.total_folder)).getText().toString());

            leave.run();
            DeviceRule.idle();
            assertFalse(selecting(gallery));
            assertFalse(VideoGalleryActivity.isSelectionMode);
            // Leaving selection mode must not also close the screen.
            assertFalse(gallery.isFinishing());
        }
        // Outside selection mode, back closes the gallery.
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void renamesVideoInItsFolder() throws Exception {
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        VideoGalleryActivity gallery = open("Movies");

        row(gallery, "a.mp4").performLongClick();
        gallery.findViewById(R.id.imgedit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("a.mp4", input.getText().toString());
        input.setText("c.mp4");
        tap(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(new File(movies, "a.mp4").exists());
        assertTrue(new File(movies, "c.mp4").exists());
        // The renamed file keeps a.mp4's 0:03 duration, so the row was renamed in place rather
        // than re-listed from scratch.
        assertEquals(List.of("b.mp4 0.0 MB 0:05", "c.mp4 0.0 MB 0:03"), rows(gallery));

        row(gallery, "b.mp4").performLongClick();
        gallery.findViewById(R.id.imgedit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("no/such/d.mp4");
        tap(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Try again..", ShadowToast.getTextOfLatestToast());

        // No new long-press is needed: after the failed rename, b.mp4 is still the selected video.
        gallery.findViewById(R.id.imgedit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("d.mp4");
        // Cancel must close the dialog and leave the file under its old name, even though a new
        // name was typed.
        tap(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(new File(movies, "b.mp4").exists());
    }

    @Test
    public void deletesSharesAndShowsInfoOfVideo() throws Exception {
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        try (RandomAccessFile grow = new RandomAccessFile(new File(movies, "a.mp4"), "rw")) {
            // 1572864 bytes is 1.5 × 1024 × 1024, which the info dialog reports as "1.5 MB".
            grow.setLength(1572864);
        }
        VideoGalleryActivity gallery = open("Movies");

        row(gallery, "a.mp4").performLongClick();
        gallery.findViewById(R.id.imgshare).performClick();
        // The share goes through a chooser, so the actual share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(new File(movies, "a.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));

        gallery.findViewById(R.id.imginfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(movies.getPath(), ((TextView) info.findViewById(R.id.location)).getText().toString());
        assertEquals("1.5 MB", ((TextView) info.findViewById(R.id.size)).getText().toString());
        // btn_yes closes the info dialog so the delete dialog opened next becomes the latest one.
        info.findViewById(R.id.btn_yes).performClick();

        gallery.findViewById(R.id.imgdelete).performClick();
        // Cancelling the delete keeps the file and keeps the selection, so the next delete click
        // still targets a.mp4.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(movies, "a.mp4").exists());

        gallery.findViewById(R.id.imgdelete).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(movies, "a.mp4").exists());
        assertFalse(selecting(gallery));
        assertEquals(List.of("b.mp4 0.0 MB 0:05"), rows(gallery));
        row(gallery, "b.mp4").performLongClick();
        // After a delete, selection mode is off and a new long-press turns it on again.
        assertTrue(selecting(gallery));
    }

    @Test
    public void tapOpensPlayerUnlessSelecting() throws Exception {
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        VideoGalleryActivity gallery = open("Movies");
        // The counter is read first so the check below depends only on the tap.
        int asked = InterstitialAd.loadsAsked;
        // The expected position is the row index of b.mp4 among the shown rows: 0 if it is listed
        // first, else 1.
        int position = "b.mp4".equals(((TextView) list(gallery).getChildAt(0).findViewById(R.id.filename)).getText().toString()) ? 0 : 1;

        row(gallery, "b.mp4").performClick();
        // Each tap that opens the player asks for exactly one interstitial ad load.
        assertEquals(asked + 1, InterstitialAd.loadsAsked);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(movies, "b.mp4").getPath(), play.getStringExtra("videofilename"));
        assertEquals(position, play.getIntExtra("songpostion", -1));

        row(gallery, "a.mp4").performLongClick();
        row(gallery, "b.mp4").performClick();
        // While selection mode is on, a tap only changes the selection and starts no activity.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }
}
