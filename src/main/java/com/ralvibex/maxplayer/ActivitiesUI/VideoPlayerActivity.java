/*
 * Plays one video full screen with its own controls. onCreate finds the views, sizes the volume
 * bar to the music stream and wires each button, the seek bar and the touch overlay to a small
 * listener. Each listener gets this activity and works on its fields directly. Loading the path
 * comes last, after every listener is set. Across a stop and restart, the position and pause flag
 * live in the shared static config: onPause saves the position, onStop stops playback, and
 * onRestart reopens the path and seeks back.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

import java.util.Locale;

/**
 * Plays one video: a file path from the gallery ("videofilename"), or the file that another app
 * hands over with ACTION_VIEW.
 */
public class VideoPlayerActivity extends Activity {

    /**
     * A video view whose size the screen size dialog sets.
     */
    public static class SizedVideoView extends VideoView {
        public SizedVideoView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Changes the view's layout size, not the decoded video. It reads the current layout
         * params, so the view must already sit in a layout. Values may be pixels or the
         * MATCH_PARENT constant that setSizeFull passes.
         */
        void setVideoSize(int width, int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    SizedVideoView videoView;
    SeekBar seekBar;
    ImageView playButton;
    TextView currentTimeText;
    TextView durationText, overlayText;
    ProgressBar volumeBar;
    int volumeLevel;
    AudioManager audioManager;
    int seekPosition;
    /**
     * Posted on the seek bar's handler, which is why onStop removes it from the seek bar.
     */
    ProgressUpdater progressUpdater;
    View topBar, bottomControls, overlayView, hintView, seekHintView;
    LayoutInflater inflater;
    View brightnessDialogView;
    AlertDialog brightnessDialog;
    String videoPath;
    int videoWidth, videoHeight;
    int selectedTrack;
    int screenSizeIndex;

    /**
     * Milliseconds as "hh:mm:ss"; every caller asks for the hours.
     */
    static String formatTime(int ms, boolean withHours) {
        // Integer division drops the remainder. For example, 3,725,400 ms is 3725 s, shown as
        // 01:02:05 (3725/3600 = 1, 3725/60 = 62 and 62 % 60 = 2, 3725 % 60 = 5); hours grow past
        // two digits if needed.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        // The cast requires the layout's video_view to be declared as this nested class.
        videoView = (SizedVideoView) findViewById(R.id.video_view);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        playButton = (ImageView) findViewById(R.id.play);
        currentTimeText = (TextView) findViewById(R.id.position);
        durationText = (TextView) findViewById(R.id.duration);
        overlayText = (TextView) findViewById(R.id.overlay_text);
        volumeBar = (ProgressBar) findViewById(R.id.volume_bar);
        topBar = findViewById(R.id.top_bar);
        bottomControls = findViewById(R.id.bottom_controls);
        overlayView = findViewById(R.id.overlay);
        hintView = findViewById(R.id.top_hint);
        seekHintView = findViewById(R.id.bottom_hint);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar's range equals the stream's volume steps, so a stream level can be shown on it
        // unchanged.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        ScreenConfig.orientation = getResources().getConfiguration().orientation;
        progressUpdater = new ProgressUpdater(this);
        // When another app opens a video, the path is taken from the intent's data uri; from the
        // gallery it comes from the extra. The result is opened as a path here and again in
        // onRestart.
        videoPath = Intent.ACTION_VIEW.equals(getIntent().getAction())
                ? getIntent().getData().getPath() : getIntent().getStringExtra("videofilename");

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.audio).setOnClickListener(new AudioTrackClickListener(this));
        findViewById(R.id.screen_size).setOnClickListener(new ScreenSizeClickListener(this));
        findViewById(R.id.brightness).setOnClickListener(new BrightnessDialogListener(this));
        findViewById(R.id.properties).setOnClickListener(new PropertiesClickListener(this, this));
        findViewById(R.id.lock).setOnClickListener(new ControlsShowListener(this));
        findViewById(R.id.unlock).setOnClickListener(new ControlsHideListener(this));
        findViewById(R.id.seek_back).setOnClickListener(new SeekBackListener(this));
        findViewById(R.id.seek_forward).setOnClickListener(new SeekForwardClickListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // While the controls are locked, the overlay takes every touch but its unlock button's.
        overlayView.setOnTouchListener(new VideoTouchListener(this));
        videoView.setOnClickListener(new OverlayHideClickListener(this));
        hintView.setOnClickListener(new ShowOverlayClickListener(this));
        seekHintView.setOnClickListener(new ShowControlsClickListener(this));

        // Set before the path, so the listener is already in place when loading finishes.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setVideoPath(videoPath);
    }

    /**
     * Read before the video's surface goes, which releases the player and its position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdConfig.savedPosition = videoView.getCurrentPosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the updater from the seek bar stops the progress updates before the player is
        // torn down.
        seekBar.removeCallbacks(progressUpdater);
        // Stopping releases the player, so onRestart has to set the path again instead of just
        // resuming.
        videoView.stopPlayback();
    }

    /**
     * Back at the front, the video is opened again at the saved position; once prepared it plays,
     * or stays paused if it was paused.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        videoView.setOnPreparedListener(AdConfig.paused
                ? new VideoPreparedListener(this) : new ResumePreparedListener(this));
        videoView.setVideoPath(videoPath);
        // The seek is asked for before the video is prepared; the video view keeps it and applies
        // it once preparation is done.
        videoView.seekTo(AdConfig.savedPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Flag 0 changes the volume without showing the system volume panel; the task
                // started next runs after the change.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                new VolumeOverlayTask(this).execute();
                // Returning true consumes the key, so the system does not change the volume a
                // second time.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                new VolumeIndicatorTask(this).execute();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                new SeekBackwardTask(this).execute();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right goes through fallbackSeek, which starts the forward seek task.
                fallbackSeek();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shows the play button's image for the current state and both bars.
     */
    void prepareControls() {
        // The play button shows the pause image while the video plays and the play image while it
        // is paused.
        playButton.setBackgroundResource(videoView.isPlaying() ? R.drawable.pause : R.drawable.play);
        topBar.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the bottom controls and shows the hints, which hide again after 3 s.
     */
    void hideOverlay() {
        bottomControls.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        seekHintView.setVisibility(View.VISIBLE);
        // Runs on the main thread 3000 ms later. Calling hideOverlay again posts another runnable
        // without removing the first.
        seekBar.postDelayed(new HideControlsRunnable(this), 3000);
    }

    void toggleControls() {
        // Only the bottom controls' visibility decides which branch runs; the top bar follows it.
        if (bottomControls.getVisibility() == View.VISIBLE) {
            topBar.setVisibility(View.GONE);
            hideOverlay();
        } else {
            topBar.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);
        }
    }

    void fallbackSeek() {
        new SeekForwardTask(this).execute();
    }

    void setSizeOriginal() {
        videoView.setVideoSize(videoWidth, videoHeight);
    }

    void setSizeHalf() {
        setSizeOfScreen(0.5f);
    }

    void setSizeThreeQuarters() {
        setSizeOfScreen(0.75f);
    }

    void setSizeFull() {
        // The MATCH_PARENT constant goes straight into the layout params, so the view fills its
        // parent on both sides.
        videoView.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setSizeOfScreen(float part) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each side of the display is scaled by the same part, and the cast drops fractions. For
        // example, a 1080 by 1920 display at 0.75 gives 810 by 1440 pixels.
        videoView.setVideoSize((int) (metrics.widthPixels * part), (int) (metrics.heightPixels * part));
    }
}
