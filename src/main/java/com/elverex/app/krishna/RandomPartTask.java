/*
 * Runs on the Timer's background thread after the idle delay and cancels its own timer. While
 * audio plays it starts the slideshow with a random part; otherwise it posts MainRefreshRunnable
 * to the UI thread.
 */
package com.elverex.app.krishna;

import android.content.Intent;

import java.util.Random;
import java.util.TimerTask;

public class RandomPartTask extends TimerTask {
    final MainActivity activity;

    public RandomPartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activityLaunched = 1;
        activity.timerEnabled = true;
        activity.idleTimer.cancel();
        if(MainActivity.playing) {
            activity.timerEnabled = true;
            final Random rand = new Random();
            // nextInt yields 0 to length minus 1, so an empty partNames array would throw.
            final int randomPart = rand.nextInt(activity.partNames.length);
            Intent intent = new Intent(activity.slideshowAction);
            intent.putExtra("mPart", activity.partNames[randomPart]);
            activity.startActivity(intent);
        } else {
            activity.runOnUiThread(new MainRefreshRunnable(this));
        }
    }
}
