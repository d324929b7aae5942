/*
 * Consumes every touch on the view it is attached to by returning true, so that view's own touch
 * and click handling never receives the event.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final VideoPlayerActivity activity;

    VideoTouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
