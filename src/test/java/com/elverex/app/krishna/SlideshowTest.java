/*
 * Opens the slideshow the way the app does, by playing the first track and resolving the intent it
 * starts. It then checks the slides each part flips through, the banner, how each way of closing
 * treats the music, and the wallpaper button.
 */
package com.elverex.app.krishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

public class SlideshowTest extends AppTest {
    /** Plays the first track and opens the slideshow from the intent that the tap started. */
    ActivityController<Image_SlideShow> openSlideshow(String part) {
        start();
        tap(0);
        Intent intent = nextStarted();
        assertEquals(Image_SlideShow.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<Image_SlideShow> slideshow =
                Robolectric.buildActivity(Image_SlideShow.class, intent.putExtra("mPart", part)).setup();
        // Robolectric leaves the window's visibility GONE, where a device shows it.
        slideshow.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return slideshow;
    }

    static int slide(Image_SlideShow slideshow) {
        // Resource id of the image now in the flipper, so slides compare as numbers.
        return shadowOf(((ImageView) slideshow.slideFlipper.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachPartFlipsItsOwnSlidesWithBannerUnlessItFails() {
        Set<Integer> slides = new HashSet<>();
        for (String part : new String[] {"PART1", "PART2", "PART3", "PART4"}) {
            Image_SlideShow slideshow = openSlideshow(part).get();
            slides.add(slide(slideshow));
            // 3000 ms is enough for at least one flip, so a second slide is recorded.
            idleFor(3000);
            slides.add(slide(slideshow));
            assertEquals(View.VISIBLE, slideshow.bannerAd.getVisibility());
            new SlideshowAdListener(slideshow).onAdFailedToLoad(3);
            assertEquals(View.GONE, slideshow.bannerAd.getVisibility());
            // Each round builds a new main and only the last one's timer is cancelled after the
            // test, so each is cancelled here.
            main.idleTimer.cancel();
        }
        // Four parts times two slides: 8 distinct ids means no slide repeats within or across
        // parts.
        assertEquals(8, slides.size());
    }

    @Test
    public void tapOrBackClosesKeepingMusicButLeavingPausesIt() {
        ActivityController<Image_SlideShow> tapped = openSlideshow("PART1");
        // A tap on the slide area finishes the screen before it pauses, so the music goes on.
        tapped.get().slideContainer.performClick();
        tapped.pause();
        assertTrue(tapped.get().isFinishing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        ActivityController<Image_SlideShow> back = Robolectric.buildActivity(Image_SlideShow.class, tapped.getIntent()).setup();
        back.get().onBackPressed();
        back.pause();
        assertTrue(back.get().isFinishing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        ActivityController<Image_SlideShow> left = Robolectric.buildActivity(Image_SlideShow.class, tapped.getIntent()).setup();
        // Paused without a tap or Back, as when the user leaves: the screen finishes and main's
        // player is paused with its icon reset.
        left.pause();
        assertTrue(left.get().isFinishing());
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertFalse(MainActivity.playing);
        assertEquals(R.drawable.ic_media_play, MainScreenTest.icon(MainActivity.pauseStartButton));
    }

    @Test
    public void wallpaperButtonSetsTheSlideOnScreen() {
        Image_SlideShow slideshow = openSlideshow("PART3").get();
        idleFor(3000);
        slideshow.wallpaperButton.performClick();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) slideshow.slideFlipper.getCurrentView()).getDrawable();
        // Compares pixels with the system wallpaper that the shadow manager holds.
        assertTrue(shown.getBitmap().sameAs(
                shadowOf(WallpaperManager.getInstance(slideshow)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        // The slide set was a flipped one, not the first.
        assertNotEquals(0, slideshow.slideFlipper.getDisplayedChild());
    }
}
