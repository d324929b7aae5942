/*
 * Hides the overlay view, then slides the bottom controls up and the top bar down, flipping each
 * bar's visibility. It then records in the shared ScreenConfig that the overlay is off
 * (overlayState 0) and that the video is ready. ControlsShowListener is its counterpart and sets
 * overlayState to 55.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.ScreenConfig;

class ControlsHideListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ControlsHideListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayView.setVisibility(View.GONE);
        Animation bottomControlsAnim =
                AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
        activity.bottomControls.startAnimation(bottomControlsAnim);
        // The bar is toggled, not forced hidden, so a bar that is already gone becomes visible
        // again.
        if (activity.bottomControls.getVisibility() == View.VISIBLE) {
            activity.bottomControls.setVisibility(View.GONE);
        }
        else {
            activity.bottomControls.setVisibility(View.VISIBLE);
        }
        Animation topControlsAnim =
                AnimationUtils.loadAnimation(activity.getApplicationContext(),
                        R.anim.top_slide_down);
        activity.topBar.startAnimation(topControlsAnim);
        if (activity.topBar.getVisibility() == View.VISIBLE) {
            activity.topBar.setVisibility(View.GONE);
        }
        else {
            activity.topBar.setVisibility(View.VISIBLE);
        }
        // OverlayHideClickListener reads this value; with 0, its click goes on to call
        // hideOverlay().
        ScreenConfig.overlayState = 0;
        ScreenConfig.videoReady = 1;
    }
}
