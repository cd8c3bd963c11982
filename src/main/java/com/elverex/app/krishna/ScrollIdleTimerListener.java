/*
 * Restarts the activity's idle countdown each time the list starts scrolling, so RandomPartTask
 * runs idleDelay after the latest scroll start.
 */
package com.elverex.app.krishna;

import android.widget.AbsListView;

import java.util.Timer;

class ScrollIdleTimerListener implements AbsListView.OnScrollListener {
    final MainActivity activity;

    ScrollIdleTimerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch or fling states reset the timer.
        if(scrollState != SCROLL_STATE_IDLE) {
            // Scrolls are ignored until timerEnabled is set, and a cancelled Timer can't be
            // reused, hence the new one.
            if(activity.timerEnabled){
                activity.idleTimer.cancel();
                activity.idleTimer = new Timer();
                activity.idleTimer.schedule(new RandomPartTask(activity), activity.idleDelay);
            }
        }
    }
}
