/*
 * Drives the folder list activity under Robolectric, checking listing, permission prompts,
 * selection mode, rename, delete, share, info, menu and banner. Each test builds folders through
 * DeviceRule, then start grants storage, sets up the activity and idles so the loaded rows are on
 * screen. Rows are read from the list's laid-out children and sorted, so results do not depend on
 * display order. rows, longPress, pick and checkMenu are static and work only on the views passed
 * to them.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.ralvibex.maxplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumListTest {
    /**
     * A JUnit rule applied around each test; JUnit requires the field to be public.
     */
    @Rule
    public final DeviceRule device = new DeviceRule();

    private VideoAlbumListActivity start() {
        // Storage is granted before the activity is built, so its permission check passes and
        // loading begins during setup.
        device.grantStorage();
        VideoAlbumListActivity activity = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        // Idles before returning so the list is filled when callers read it.
        DeviceRule.idle();
        return activity;
    }

    private static ListView list(VideoAlbumListActivity activity) {
        return activity.findViewById(R.id.gcGridViewServices);
    }

    /** Each shown row as "name: N Video". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.gcTextCounter)).getText());
        }
        // Sorting with null uses the strings' natural order, so "Camera: 1 Video" comes before
        // "Movies: 2 Video" whatever order the list laid them out in.
        rows.sort(null);
        return rows;
    }

    static void longPress(ListView list, String name) {
        // The long click goes to the row's inner itemOfAlbum view; that view's background is the
        // one the selection test checks for the marked color.
        row(list, name).findViewById(R.id.itemOfAlbum).performLongClick();
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Only laid-out children are searched, so a folder that is not on screen also ends up
        // here.
        throw new AssertionError("no row " + name);
    }

    private static boolean selecting(VideoAlbumListActivity activity) {
        // Selection counts as shown only when both the action bar and the share bar are visible.
        return activity.actionLayout.getVisibility() == View.VISIBLE
                && activity.shareLayout.getVisibility() == View.VISIBLE;
    }

    private static void tap(DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        DeviceRule.idle();
    }

    @Test
    public void listsEachVideoFolderWithItsCount() throws Exception {
        device.folder("Movies", "a.mp4", "b.mp4");
        device.folder("Camera", "a.mp4");
        VideoAlbumListActivity activity = start();

        // Two folders give a total of 2. Each row reads "name: N Video", with the same word for 1
        // and 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.total_folder)).getText().toString());
        assertEquals(List.of("Camera: 1 Video", "Movies: 2 Video"), rows(list(activity)));

        // A folder added after startup appears only after the refresh button reloads the list.
        device.folder("Clips", "b.mp4");
        activity.findViewById(R.id.refresh).performClick();
        DeviceRule.idle();
        assertEquals(List.of("Camera: 1 Video", "Clips: 1 Video", "Movies: 2 Video"), rows(list(activity)));
    }

    /** The user's answer, as the framework hands it over once its request dialog closes. */
    private static void answer(VideoAlbumListActivity activity, ShadowActivity.PermissionsRequest request, int result) {
        // Clears the activity's pending-request flag, as the framework does when its dialog
        // closes; while that flag is set, a new permission request is ignored.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void asksForStorageUntilGrantedThenLoads() throws Exception {
        device.folder("Movies", "a.mp4");
        VideoAlbumListActivity activity = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The test expects the activity to ask for storage with request code 22.
        assertEquals(22, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // With a rationale to show, a denial makes the activity ask again; that shows up as a new
        // request object with the same code.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], true);
        answer(activity, request, PackageManager.PERMISSION_DENIED);
        assertNotSame(request, shadow.getLastRequestedPermission());
        assertEquals(22, shadow.getLastRequestedPermission().requestCode);

        // "Don't ask again": the system would deny every new request at once.
        request = shadow.getLastRequestedPermission();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], false);
        answer(activity, request, PackageManager.PERMISSION_DENIED);
        // The same request object still being last means the activity made no new request.
        assertSame(request, shadow.getLastRequestedPermission());

        // Both the device permission and the answer say granted before loading is checked.
        device.grantStorage();
        answer(activity, request, PackageManager.PERMISSION_GRANTED);
        DeviceRule.idle();
        assertEquals(List.of("Movies: 1 Video"), rows(list(activity)));
    }

    @Test
    public void folderWhoseDirectoryIsGoneIsLeftOutAndNotCounted() throws Exception {
        // The folder is created and then its file and directory are removed. The test expects the
        // activity to skip a folder whose directory is gone, in both the rows and the total.
        File gone = device.folder("Gone", "a.mp4");
        device.folder("Movies", "a.mp4");
        new File(gone, "a.mp4").delete();
        gone.delete();
        VideoAlbumListActivity activity = start();

        assertEquals(List.of("Movies: 1 Video"), rows(list(activity)));
        assertEquals("1", ((TextView) activity.findViewById(R.id.total_folder)).getText().toString());
    }

    @Test
    public void longPressSelectsUntilDoneBackButtonOrBackKey() throws Exception {
        device.folder("Movies", "a.mp4");
        VideoAlbumListActivity activity = start();
        int marked = activity.getColor(R.color.colorPrimary);

        // Each way out of selection mode is tried in turn on the same activity, with selection
        // entered afresh each time.
        Runnable[] leaves = {
                () -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)),
                () -> activity.findViewById(R.id.imgdone).performClick(),
                () -> activity.findViewById(R.id.imgback).performClick(),
        };
        for (Runnable leave : leaves) {
            View row = row(list(activity), "Movies").findViewById(R.id.itemOfAlbum);
            row.performLongClick();
            assertTrue(selecting(activity));
            assertTrue(VideoAlbumListActivity.isSelectionMode);
            assertEquals(marked, ((ColorDrawable) row.getBackground()).getColor());

            leave.run();
            // This key-up completes a back press only in the first case, where the key-down began
            // it; that press must leave selection without finishing the activity.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            DeviceRule.idle();
            assertFalse(selecting(activity));
            assertFalse(VideoAlbumListActivity.isSelectionMode);
            assertFalse(activity.isFinishing());
        }
        // With selection mode off, a back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renamesFolderOnDisk() throws Exception {
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        VideoAlbumListActivity activity = start();

        longPress(list(activity), "Movies");
        activity.findViewById(R.id.imgedit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's custom view is the text field, filled in with the folder's current
        // name.
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Movies", input.getText().toString());
        input.setText("Films");
        tap(dialog, DialogInterface.BUTTON_POSITIVE);

        // The whole directory is renamed on disk with its files inside, and the reloaded list
        // shows the new name with the same count.
        assertFalse(movies.exists());
        assertTrue(new File(movies.getParentFile(), "Films/a.mp4").exists());
        assertEquals(List.of("Films: 2 Video"), rows(list(activity)));
    }

    @Test
    public void renameThatFailsOrIsCancelledChangesNothing() throws Exception {
        File movies = device.folder("Movies", "a.mp4");
        VideoAlbumListActivity activity = start();

        longPress(list(activity), "Movies");
        activity.findViewById(R.id.imgedit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("no/such/folder");
        tap(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Try again..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.imgedit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Films");
        // Cancel closes the dialog, and the folder keeps both its file and its name.
        tap(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(new File(movies, "a.mp4").exists());
        assertEquals(List.of("Movies: 1 Video"), rows(list(activity)));
    }

    @Test
    public void deletesFolderOnlyAfterConfirming() throws Exception {
        device.folder("Camera", "a.mp4");
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        VideoAlbumListActivity activity = start();

        longPress(list(activity), "Movies");
        activity.findViewById(R.id.imgdelete).performClick();
        // Cancelling the confirm dialog leaves the folder on disk.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(movies.exists());

        activity.findViewById(R.id.imgdelete).performClick();
        // Confirming removes the folder from disk, leaves selection mode and reloads, so the total
        // drops from 2 to 1.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(movies.exists());
        assertFalse(selecting(activity));
        assertEquals(List.of("Camera: 1 Video"), rows(list(activity)));
        assertEquals("1", ((TextView) activity.findViewById(R.id.total_folder)).getText().toString());

        // Deleting the last folder leaves an empty list and a total of 0.
        longPress(list(activity), "Camera");
        activity.findViewById(R.id.imgdelete).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list(activity).getChildCount());
        assertEquals("0", ((TextView) activity.findViewById(R.id.total_folder)).getText().toString());
    }

    @Test
    public void sharesFolderAndShowsItsInfo() throws Exception {
        File movies = device.folder("Movies", "a.mp4", "b.mp4");
        VideoAlbumListActivity activity = start();

        longPress(list(activity), "Movies");
        activity.findViewById(R.id.imgshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(movies), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The info dialog shows the folder's path and video count, and its button closes it.
        activity.findViewById(R.id.imginfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(movies.getPath(), ((TextView) info.findViewById(R.id.location)).getText().toString());
        assertEquals("2 Video", ((TextView) info.findViewById(R.id.count)).getText().toString());
        info.findViewById(R.id.btn_yes).performClick();
        assertFalse(info.isShowing());
    }

    /** Opens the menu from the menu button and picks the item with this title. */
    static void pick(View menuButton, String title) {
        menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().equals(title)) {
                // The menu's listener is called directly, as a tap on the item would call it, and
                // it must report the click as handled.
                assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i)));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Share, Rate Us and More, as both the folder list's and the gallery's menus offer them. */
    static void checkMenu(android.app.Activity activity) throws Exception {
        View menuButton = activity.findViewById(R.id.menu);
        pick(menuButton, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://media/external/images/media/1", image.toString());

        // Rate Us and More each start a viewing intent for a store page.
        pick(menuButton, "Rate Us");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralvibex.maxplayer", rate.getDataString());
        pick(menuButton, "More");
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // With activity checks on, starting an activity that nothing can handle fails, so both
        // store items fall back to a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(menuButton, "Rate Us");
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // The reset makes sure the next toast comes from More and is not left over from Rate Us.
        ShadowToast.reset();
        pick(menuButton, "More");
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // The media store can't store the icon when its pictures folder can't be made.
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        for (File file : pictures.listFiles()) {
            file.delete();
        }
        pictures.delete();
        // A plain file now sits where the pictures folder would go, so that folder cannot be
        // created.
        assertTrue(pictures.createNewFile());
        // With the icon not storable, Share shows a retry toast and starts no activity.
        pick(menuButton, "Share");
        assertEquals("Try again..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuSharesAppIconAndOpensStorePages() throws Exception {
        VideoAlbumListActivity activity = start();
        // loadsAsked counts interstitial loads; each of the six menu picks in checkMenu adds one.
        int asked = InterstitialAd.loadsAsked;
        checkMenu(activity);
        assertEquals(asked + 6, InterstitialAd.loadsAsked);
    }

    @Test
    public void bannerShownWithNetworkAndContainerHiddenWithout() throws Exception {
        // With the default network, the banner container is visible and its first child is an ad
        // view.
        RelativeLayout ads = start().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        ConnectivityManager cm = (ConnectivityManager) device.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second activity is started and its banner container must be
        // hidden and empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        ads = start().findViewById(R.id.adView);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }
}
