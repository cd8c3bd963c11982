/*
 * Ties the activity's idle timer to the two callbacks of a toolbar drawer toggle: a cancels the
 * pending timer, and b starts a fresh one unless timerSuppressed is set.
 */
package com.elverex.app.krishna;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.Timer;

class DrawerStateListener extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerStateListener(MainActivity activity, Activity hostActivity, DrawerLayout layout, Toolbar toolbar, int open, int close) {
        super(hostActivity, layout, toolbar, open, close);
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        super.a(view);
        activity.idleTimer.cancel();
    }

    @Override
    public void b(View view) {
        super.b(view);
        if (!activity.timerSuppressed) {
            // A cancelled Timer cannot schedule again, so a new one is created, and RandomPartTask
            // fires once after idleDelay milliseconds.
            activity.idleTimer = new Timer();
            activity.idleTimer.schedule(new RandomPartTask(activity), activity.idleDelay);
            activity.timerSuppressed = false;
        }
    }
}
