/*
 * Exercises the video player screen on the DeviceRule device, with one sample video opened either
 * by path extras, as the gallery does, or by an ACTION_VIEW file Uri, as another app would.
 * Robolectric's video view never prepares on its own, so prepare() sets a length and fires the
 * prepared listener with a 32×24 media player. seconds() moves the main looper clock forward so
 * the player's scheduled work (position updates, hiding overlays and hints) runs. The tests cover
 * play and pause, seeking, volume and brightness, screen size, audio track, properties, locking,
 * and resuming after the activity stops. The controller is kept so lifecycle steps can be driven
 * after setup.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public final DeviceRule device = new DeviceRule();

    private File video;
    /**
     * Kept from open() so the resume test can pause, stop and restart the same activity.
     */
    private ActivityController<VideoPlayerActivity> controller;

    /** Opens the player as the gallery does, or as another app does with ACTION_VIEW. */
    private VideoPlayerActivity open(boolean handedOver) throws Exception {
        video = new File(device.folder("Movies", "a.mp4"), "a.mp4");
        Intent intent = new Intent(device.app, VideoPlayerActivity.class);
        if (handedOver) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(video));
        } else {
            // The gallery passes the path plus a list position under these exact keys.
            intent.putExtra("videofilename", video.getPath()).putExtra("songpostion", 0);
        }
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        return controller.get();
    }

    /** Plays the device's part: the video of this length is prepared. */
    private static void prepare(VideoPlayerActivity player, int durationMs) {
        // The duration is set before the listener fires because the player reads the length during
        // preparation to size its seek bar.
        shadowOf(player.videoView).setDuration(durationMs);
        // The 32×24 size returned here is what "Orignal" screen size and the properties dialog
        // report later.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 32;
            }

            @Override
            public int getVideoHeight() {
                return 24;
            }
        });
    }

    private static void seconds(int seconds) {
        // Moving the clock forward also runs delayed messages, unlike idle(), which only runs what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int shown(Drawable drawable) {
        // Icons are compared by the resource they were created from, since drawable objects cannot
        // be compared directly.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void click(VideoPlayerActivity player, int id) {
        player.findViewById(id).performClick();
    }

    @Test
    public void playsPausesAndFollowsPosition() throws Exception {
        VideoPlayerActivity player = open(false);
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoPath());
        prepare(player, 65000);
        assertTrue(player.videoView.isPlaying());
        assertEquals(65000, player.seekBar.getMax());
        // 65000 ms is 1 minute 5 seconds, shown as "00:01:05".
        assertEquals("00:01:05", text(player, R.id.duration));

        player.videoView.seekTo(5000);
        // The seek bar and position text follow the video only through a timed update, so a second
        // must pass before they read 5000.
        seconds(1);
        assertEquals(5000, player.seekBar.getProgress());
        assertEquals("00:00:05", text(player, R.id.position));

        click(player, R.id.play);
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.play, shown(player.playButton.getBackground()));
        assertTrue(AdConfig.paused);
        // Two seconds pass while paused to show the position stays at 5000 instead of advancing.
        seconds(2);
        assertEquals(5000, player.videoView.getCurrentPosition());
        click(player, R.id.play);
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.pause, shown(player.playButton.getBackground()));

        // Only a change flagged as coming from the user seeks the video; here it moves the
        // position to 40000.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 40000, true);
        assertEquals(40000, player.videoView.getCurrentPosition());
    }

    @Test
    public void stoppedWithoutPauseRewindsToStart() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 3000);
        // Seeking to 3000 puts the video at the end of its 3000 ms length.
        player.videoView.seekTo(3000);
        // The view is paused directly rather than through the play button, so the player does not
        // record a user pause, and after a second it reports position 0.
        player.videoView.pause();
        seconds(1);
        assertEquals(0, player.videoView.getCurrentPosition());
    }

    @Test
    public void seekButtonsStepThreeSecondsForHandedOverVideo() throws Exception {
        VideoPlayerActivity player = open(true);
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoPath());
        prepare(player, 600000);
        player.videoView.seekTo(10000);
        click(player, R.id.seek_forward);
        // With a 600000 ms video, one forward step moves 10000 to 13000, a step of 3000 ms.
        assertEquals(13000, player.videoView.getCurrentPosition());
        // Pausing first shows that seek back works while paused and that the seek bar and position
        // text catch up at once.
        click(player, R.id.play);
        click(player, R.id.seek_back);
        assertEquals(10000, player.videoView.getCurrentPosition());
        assertEquals(10000, player.seekBar.getProgress());
        assertEquals("00:00:10", text(player, R.id.position));
    }

    @Test
    public void seekForwardStepsByLengthPartAndBackTogglesControlsFromGallery() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 600000);
        player.videoView.seekTo(10000);
        click(player, R.id.seek_forward);
        assertEquals(13000, player.videoView.getCurrentPosition());
        // The overlay shows the new position and the signed step in seconds: 10000 + 3000 = 13000,
        // so " 00:00:13" and "+3.0".
        assertEquals(" 00:00:13\n+3.0", player.overlayText.getText().toString());
        assertEquals(View.VISIBLE, player.overlayText.getVisibility());
        // Idling runs the posted hide, so the overlay is gone before the next seek.
        DeviceRule.idle();
        assertEquals(View.GONE, player.overlayText.getVisibility());

        // The left D-pad key seeks back by the same 3000 ms step and shows "-3.0".
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(10000, player.videoView.getCurrentPosition());
        assertEquals(" 00:00:10\n-3.0", player.overlayText.getText().toString());
        DeviceRule.idle();

        // For a video opened from the gallery, the back button no longer seeks: it keeps the
        // position at 10000 and hides the bars, and a second press brings them back.
        click(player, R.id.seek_back);
        assertEquals(10000, player.videoView.getCurrentPosition());
        assertEquals(View.GONE, player.bottomControls.getVisibility());
        assertEquals(View.GONE, player.topBar.getVisibility());
        click(player, R.id.seek_back);
        assertEquals(View.VISIBLE, player.bottomControls.getVisibility());
        assertEquals(View.VISIBLE, player.topBar.getVisibility());
    }

    @Test
    public void volumeKeysShowLevelForTwoSeconds() throws Exception {
        VideoPlayerActivity player = open(false);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), player.volumeBar.getMax());
        // Starting at 5 gives room to step both up and down without hitting a limit.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        int[] keys = {KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN};
        // Up from 5 gives 6, then down gives 5 again; the overlay text and volume bar show the new
        // level.
        int[] levels = {6, 5};
        for (int i = 0; i < keys.length; i++) {
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keys[i]));
            assertEquals(levels[i], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(String.valueOf(levels[i]), player.overlayText.getText().toString());
            assertEquals(View.VISIBLE, player.overlayText.getVisibility());
            assertEquals(levels[i], player.volumeBar.getProgress());
            assertEquals(View.VISIBLE, player.volumeBar.getVisibility());
            // Both the level text and the volume bar hide once the main looper runs the pending
            // hide.
            DeviceRule.idle();
            assertEquals(View.GONE, player.overlayText.getVisibility());
            assertEquals(View.GONE, player.volumeBar.getVisibility());
        }
    }

    @Test
    public void brightnessSliderStartsAtSettingAndWritesItOnRelease() throws Exception {
        VideoPlayerActivity player = open(false);
        // The setting is written before the dialog opens because the slider reads its start value
        // when it is shown.
        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        click(player, R.id.brightness);
        SeekBar slider = player.brightnessDialogView.findViewById(R.id.seekBar12);
        assertEquals(100, slider.getProgress());
        assertTrue(player.brightnessDialog.isShowing());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        drag.onProgressChanged(slider, 200, true);
        // Dragging alone changes nothing; the setting stays at 100 until the finger is lifted.
        assertEquals(100, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        drag.onStopTrackingTouch(slider);
        // Releasing writes the slider's value and closes the dialog.
        assertEquals(200, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(player.brightnessDialog.isShowing());

        // Touched and let go without moving: the setting stays.
        click(player, R.id.brightness);
        slider = player.brightnessDialogView.findViewById(R.id.seekBar12);
        drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        drag.onStopTrackingTouch(slider);
        assertEquals(200, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void screenSizeChoicesResizeVideo() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 3000);
        int width = player.getResources().getDisplayMetrics().widthPixels;
        int height = player.getResources().getDisplayMetrics().heightPixels;
        // Expected sizes per choice: 25% is a fixed 350×350, 50% and 75% are parts of the screen
        // (the int cast truncates, so 0.75 of an odd width rounds down), 100% fills the parent,
        // and "Orignal" uses the prepared 32×24.
        int[][] sizes = {{350, 350}, {width / 2, height / 2}, {(int) (width * 0.75f), (int) (height * 0.75f)},
                {ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT}, {32, 24}};
        // Choice 0 is tried last so its size differs from the layout's starting size and the check
        // means something.
        int[] choices = {1, 2, 3, 4, 0};
        int checked = 0;
        for (int i = 0; i < choices.length; i++) {
            click(player, R.id.screen_size);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("[Orignal, 25%, 50%, 75%, 100%]", Arrays.toString(shadowOf(dialog).getItems()));
            // checked carries the last pick, so each new dialog must show the previous choice as
            // selected; the first dialog starts at 0.
            assertEquals(checked, dialog.getListView().getCheckedItemPosition());
            shadowOf(dialog).clickOnItem(choices[i]);
            checked = choices[i];
            assertFalse(dialog.isShowing());
            ViewGroup.LayoutParams params = player.videoView.getLayoutParams();
            assertArrayEquals(sizes[i], new int[]{params.width, params.height});
        }
        // Choosing sizes also stores the current orientation in ScreenConfig.
        assertEquals(player.getResources().getConfiguration().orientation, ScreenConfig.orientation);
    }

    @Test
    public void audioTrackChoiceMutesAndIsRemembered() throws Exception {
        VideoPlayerActivity player = open(false);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int[] choices = {1, 0};
        // Choice 1, "Disable", mutes the music stream; choice 0 unmutes it.
        boolean[] muted = {true, false};
        int checked = 0;
        for (int i = 0; i < choices.length; i++) {
            click(player, R.id.audio);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("[Audio track #1 -English, Disable]", Arrays.toString(shadowOf(dialog).getItems()));
            // As with screen size, each dialog marks the track picked in the previous round,
            // starting from 0.
            assertEquals(checked, dialog.getListView().getCheckedItemPosition());
            shadowOf(dialog).clickOnItem(choices[i]);
            checked = choices[i];
            assertEquals(muted[i], audio.isStreamMute(AudioManager.STREAM_MUSIC));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void propertiesShowFileAndMedia() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 3000);
        click(player, R.id.properties);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout content = (LinearLayout) shadowOf(dialog).getView();
        // Children 1 and 3 of the dialog's layout hold the file and media text; they are matched
        // by parts so unrelated wording does not matter.
        String file = ((TextView) content.getChildAt(1)).getText().toString();
        String media = ((TextView) content.getChildAt(3)).getText().toString();
        assertTrue(file, file.contains("a.mp4") && file.contains(video.getParent()) && file.contains("0.0 MB")
                && file.contains(new java.text.SimpleDateFormat("MM/dd/yyyy").format(video.lastModified())));
        // "32*24" comes from the media player given to prepare(), and "00:00:03" from its 3000 ms
        // length.
        assertTrue(media, media.contains("32*24") && media.contains("00:00:03"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        DeviceRule.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locksShowsAndHidesControls() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 3000);
        click(player, R.id.lock);
        assertEquals(View.GONE, player.topBar.getVisibility());
        assertEquals(View.GONE, player.bottomControls.getVisibility());
        assertEquals(View.VISIBLE, player.overlayView.getVisibility());
        // While locked, the overlay returns true for a touch, so touches do not reach the controls
        // below.
        assertTrue(player.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        click(player, R.id.video_view);
        // A tap on the video while locked does not show the hint view.
        assertEquals(View.GONE, player.hintView.getVisibility());

        click(player, R.id.unlock);
        assertEquals(View.GONE, player.overlayView.getVisibility());
        assertEquals(View.VISIBLE, player.topBar.getVisibility());
        assertEquals(View.VISIBLE, player.bottomControls.getVisibility());

        // The view is paused directly and the play button resumes it, so the tap on the video
        // below happens while playing.
        player.videoView.pause();
        click(player, R.id.play);
        click(player, R.id.video_view);
        assertEquals(View.GONE, player.topBar.getVisibility());
        assertEquals(View.GONE, player.bottomControls.getVisibility());
        assertEquals(View.VISIBLE, player.hintView.getVisibility());
        // Both hint areas are tapped to show the bars again.
        click(player, R.id.top_hint);
        click(player, R.id.bottom_hint);
        assertEquals(View.VISIBLE, player.topBar.getVisibility());
        assertEquals(View.VISIBLE, player.bottomControls.getVisibility());
        // After three seconds the hint and the seek hint are hidden again.
        seconds(3);
        assertEquals(View.GONE, player.hintView.getVisibility());
        assertEquals(View.GONE, player.seekHintView.getVisibility());

        click(player, R.id.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void comingBackResumesAtSavedPositionPausedIfPaused() throws Exception {
        VideoPlayerActivity player = open(false);
        prepare(player, 60000);
        boolean[] pause = {false, true, false};
        for (boolean paused : pause) {
            // Every round starts at 7000 ms so the restored position can be checked exactly.
            player.videoView.seekTo(7000);
            // A click is needed only when the playing state does not yet match the wanted state:
            // round one plays on, round two pauses, round three finds it paused and resumes it.
            if (player.videoView.isPlaying() == paused) {
                click(player, R.id.play);
            }
            controller.pause().stop();
            // Zeroing the view's position makes the check below prove the player restores its own
            // saved 7000, not a leftover value in the view.
            player.videoView.seekTo(0);
            controller.restart().start().resume();
            // The view must be prepared again after the restart before the player seeks back and
            // decides whether to play.
            prepare(player, 60000);
            assertEquals(7000, player.videoView.getCurrentPosition());
            // The video plays again only if it was playing when the activity stopped.
            assertEquals(!paused, player.videoView.isPlaying());
        }
    }
}
