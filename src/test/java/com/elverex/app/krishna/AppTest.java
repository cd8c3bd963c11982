/*
 * Base for the app's Robolectric tests: it clears the static player state before each test and
 * cancels the idle timer after it, and offers helpers to start the main screen, tap a playlist
 * row, read the next started intent and move the main looper's clock.
 */
package com.elverex.app.krishna;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts the app as its launcher does, with every track 3 min 5 sec long. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity main;

    @Before
    public void resetPlayer() {
        // Static fields outlive each activity, so a player or flag from the last test would leak
        // into this one.
        MainActivity.mediaPlayer = null;
        MainActivity.playing = false;
        MainActivity.repeatEnabled = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(185000, 0));
    }

    @After
    public void stopIdleTimer() {
        if (main != null) {
            main.idleTimer.cancel();
        }
    }

    MainActivity start() {
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void tap(int position) {
        main.playlist.performItemClick(null, position, position);
    }

    Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
