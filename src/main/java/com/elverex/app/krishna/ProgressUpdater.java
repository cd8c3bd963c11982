/*
 * Copies the player's current position into the activity, the elapsed-time label and the seek bar.
 * It then reposts itself to handler, so it repeats every 200 ms until it is removed.
 */
package com.elverex.app.krishna;

import java.util.concurrent.TimeUnit;

class ProgressUpdater implements Runnable {
    final MainActivity activity;

    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This reads the shared static player, so mediaPlayer must not be null while the loop
        // runs.
        activity.playbackPosition = MainActivity.mediaPlayer.getCurrentPosition();
        MainActivity.currentTimeText.setText(String.format("%d min, %d sec",TimeUnit.MILLISECONDS.toMinutes((long) activity.playbackPosition),
                TimeUnit.MILLISECONDS.toSeconds((long) activity.playbackPosition)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.playbackPosition))));
        MainActivity.seekBar.setProgress((int)activity.playbackPosition);
        MainActivity.handler.postDelayed(this, 200);
    }
}
