/*
 * Exercises the main screen against the shadow media player, whose tracks all last 185000 ms. It
 * covers the start state, a tap that plays and opens a slideshow, the instrumental's lock, every
 * transport control, track completion, the idle countdown with its ad, and the drawer's effect on
 * that countdown. Player position is read after running the looper, and the countdown, which runs
 * on a real Timer thread, is awaited with a short sleep.
 */
package com.elverex.app.krishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.d.a.b;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Timer;

public class MainScreenTest extends AppTest {
    static int icon(ImageButton button) {
        // The resource id the button's drawable came from, used to tell play from pause.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsPlaylistDisabledControlsAndBannerUnlessItFails() {
        start();
        assertEquals(9, main.playlist.getCount());
        assertEquals("Om Jai Shree Krishna", main.playlist.getItemAtPosition(0));
        assertEquals("Hare Krishna (Instrumental)", main.playlist.getItemAtPosition(8));
        for (ImageButton button : Arrays.asList(MainActivity.pauseStartButton, MainActivity.stopButton,
                MainActivity.rewindButton, MainActivity.fastForwardButton, MainActivity.repeatButton, MainActivity.loopButton)) {
            assertFalse(button.isEnabled());
        }
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon() instanceof b);
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        // Calls the failure callback directly, as a failed banner load would.
        new AdVisibilityListener(main).onAdFailedToLoad(3);
        assertEquals(View.GONE, main.adView.getVisibility());
    }

    @Test
    public void tapPlaysTrackShowsTimesAndOpensItsPartsSlideshow() {
        start();
        tap(5);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertTrue(MainActivity.playing);
        assertTrue(MainActivity.rewindButton.isEnabled());
        assertEquals(R.drawable.ic_media_pause, icon(MainActivity.pauseStartButton));
        // 185000 ms is 185 s, shown as 3 min 5 sec.
        assertEquals("3 min, 5 sec", MainActivity.endTimeText.getText().toString());
        Intent slideshow = nextStarted();
        assertEquals(main.slideshowAction, slideshow.getAction());
        assertEquals("PART2", slideshow.getStringExtra("mPart"));
        // 65 s later the clock text reads 1 min 5 sec and the bar, in milliseconds, is within 200
        // of 65000.
        idleFor(65000);
        assertEquals("1 min, 5 sec", MainActivity.currentTimeText.getText().toString());
        assertEquals(65000, MainActivity.seekBar.getProgress(), 200);
    }

    @Test
    public void instrumentalLocksRepeatOnAndLoopOffUntilAnotherTrack() {
        start();
        tap(0);
        // Loop is switched on first, so tap(8) shows that the instrumental turns it off.
        MainActivity.loopButton.performClick();
        tap(8);
        assertTrue(MainActivity.repeatEnabled);
        assertFalse(main.loopEnabled);
        assertTrue(MainActivity.mediaPlayer.isLooping());
        assertFalse(MainActivity.repeatButton.isEnabled());
        assertFalse(MainActivity.loopButton.isEnabled());
        // Any other track lifts the lock and drops repeat and looping.
        tap(1);
        assertFalse(MainActivity.repeatEnabled);
        assertFalse(MainActivity.mediaPlayer.isLooping());
        assertTrue(MainActivity.repeatButton.isEnabled());
    }

    static int position(MediaPlayer player) {
        // Runs pending looper work first so the shadow player reports its settled position.
        idleFor(0);
        return player.getCurrentPosition();
    }

    @Test
    public void transportControlsDriveThePlayer() {
        start();
        tap(0);
        MediaPlayer player = MainActivity.mediaPlayer;
        MainActivity.pauseStartButton.performClick();
        assertFalse(player.isPlaying());
        assertFalse(MainActivity.playing);
        assertEquals(R.drawable.ic_media_play, icon(MainActivity.pauseStartButton));
        MainActivity.pauseStartButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_media_pause, icon(MainActivity.pauseStartButton));
        MainActivity.fastForwardButton.performClick();
        assertEquals(5000, position(player), 100);
        MainActivity.rewindButton.performClick();
        assertEquals(0, position(player), 100);
        MainActivity.rewindButton.performClick();
        // At 0 a further rewind stays exactly at 0, since max(-5000, 0) is 0.
        assertEquals(0, position(player));
        // The listener is called with fromUser true, as only user changes seek.
        shadowOf(MainActivity.seekBar).getOnSeekBarChangeListener().onProgressChanged(MainActivity.seekBar, 60000, true);
        assertEquals(60000, position(player), 100);
        MainActivity.repeatButton.performClick();
        assertTrue(MainActivity.repeatEnabled && player.isLooping());
        MainActivity.repeatButton.performClick();
        assertFalse(MainActivity.repeatEnabled || player.isLooping());
        MainActivity.stopButton.performClick();
        assertNull(MainActivity.mediaPlayer);
        assertFalse(MainActivity.playing);
        assertFalse(MainActivity.pauseStartButton.isEnabled());
        assertEquals(0, MainActivity.seekBar.getProgress());
    }

    @Test
    public void trackEndPlaysNextWhenLoopIsOnElseResets() {
        start();
        tap(2);
        MainActivity.loopButton.performClick();
        // 185000 ms plays track 2 to its end; with loop on, completion moves to index 3.
        idleFor(185000);
        assertEquals(main.shriKrishnaTitle, main.currentTrack);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        MainActivity.loopButton.performClick();
        // With loop off, the next end stops playback, releases the player and disables the
        // transport.
        idleFor(185000);
        assertNull(MainActivity.mediaPlayer);
        assertFalse(MainActivity.stopButton.isEnabled());
    }

    static void waitForIdleTimer() throws InterruptedException {
        // java.util.Timer fires on a real thread, so the test sleeps well past the 10 ms delay
        // before running whatever reached the main looper.
        Thread.sleep(500);
        idleFor(0);
    }

    @Test
    public void idleOpensInterstitialThenSlideshowWhenNothingPlays() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        main = controller.get();
        // Set between create and resume, because onResume reads idleDelay when it schedules the
        // countdown.
        main.idleDelay = 10;
        controller.start().resume().visible();
        waitForIdleTimer();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(main.timerEnabled);
        // Nothing plays, so the idle task is expected to pick the loaded interstitial over a
        // slideshow.
        assertNull(nextStarted());
        // With the ad already shown, showAdOrSlideshow is expected to take its slideshow branch.
        main.showAdOrSlideshow();
        assertTrue(Arrays.asList(main.partNames).contains(nextStarted().getStringExtra("mPart")));
        ad.dismiss();
        // Dismissal is expected to restore timerEnabled and load a fresh interstitial.
        idleFor(0);
        assertTrue(main.timerEnabled);
        assertTrue(main.interstitialAd.isLoaded());
    }

    @Test
    public void scrollRestartsCountdownWhichOpensSlideshowWhilePlaying() throws Exception {
        start();
        tap(0);
        // Drains the slideshow intent from the tap so that only the idle one is read later.
        nextStarted();
        main.idleDelay = 10;
        // The fling is expected to start a new countdown with the shortened delay.
        main.playlist.fling(1000);
        waitForIdleTimer();
        Intent slideshow = nextStarted();
        assertEquals(main.slideshowAction, slideshow.getAction());
        assertTrue(Arrays.asList(main.partNames).contains(slideshow.getStringExtra("mPart")));
    }

    @Test
    public void drawerPausesCountdownAndRestartsItOnCloseUnlessSuppressed() {
        start();
        main.drawerLayout.openDrawer();
        Timer paused = main.idleTimer;
        main.drawerLayout.closeDrawers();
        // Closing the drawer replaces the paused timer with a new one.
        assertNotSame(paused, main.idleTimer);
        main.drawerLayout.openDrawer();
        paused = main.idleTimer;
        main.findViewById(R.id.feedback).performClick();
        assertFalse(main.drawerLayout.isDrawerOpen());
        // The feedback entry closes the drawer with the countdown suppressed, so the timer is left
        // as it was.
        assertSame(paused, main.idleTimer);
        assertEquals(FeedbackEmail.class.getName(), nextStarted().getComponent().getClassName());
    }
}
