/*
 * Slides the bottom controls down and the top bar up, toggling each one's visibility. It then
 * shows the overlay view and sets the shared ScreenConfig.overlayState to 55. ControlsHideListener
 * sets it back to 0.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.ScreenConfig;

class ControlsShowListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ControlsShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Animation bottomControlsAnim =
                AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down);
        activity.bottomControls.startAnimation(bottomControlsAnim);
        // The bar is toggled, not forced visible: whichever state it is in, it ends in the other.
        if (activity.bottomControls.getVisibility() == View.VISIBLE) {
            activity.bottomControls.setVisibility(View.GONE);
        }
        else {
            activity.bottomControls.setVisibility(View.VISIBLE);
        }
        Animation topControlsAnim =
                AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_slide_up);
        activity.topBar.startAnimation(topControlsAnim);
        if (activity.topBar.getVisibility() == View.VISIBLE) {
            activity.topBar.setVisibility(View.GONE);
        }
        else {
            activity.topBar.setVisibility(View.VISIBLE);
        }
        activity.overlayView.setVisibility(View.VISIBLE);
        // While overlayState is 55, OverlayHideClickListener hides the top bar but skips
        // hideOverlay().
        ScreenConfig.overlayState = 55;
    }
}
