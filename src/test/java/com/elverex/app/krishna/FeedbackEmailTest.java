/*
 * Drives the feedback screen as the app reaches it, through the drawer entry. It then checks the
 * email intent for both send routes, the refusal of blank fields, and how closing the screen
 * treats the music that main started.
 */
package com.elverex.app.krishna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FeedbackEmailTest extends AppTest {
    /** Opens the feedback screen from the drawer's entry, as the app does. */
    ActivityController<FeedbackEmail> openFeedback() {
        start();
        main.drawerLayout.openDrawer();
        main.findViewById(R.id.feedback).performClick();
        // Built from the intent main just started, so the screen gets exactly what the app sent.
        return Robolectric.buildActivity(FeedbackEmail.class, nextStarted()).setup();
    }

    static Intent send(FeedbackEmail feedback, String subject, String message, int sendId) {
        ((EditText) feedback.findViewById(R.id.et_emailsubject)).setText(subject);
        ((EditText) feedback.findViewById(R.id.et_emailmsg)).setText(message);
        if (sendId == R.id.m_sendemail) {
            // A menu item is clicked through the shadow, which reports whether it was handled; the
            // button is clicked as a view.
            assertTrue(shadowOf(feedback).clickMenuItem(sendId));
        } else {
            feedback.findViewById(sendId).performClick();
        }
        // Null when nothing was started, which the blank-field test relies on.
        return shadowOf(feedback).getNextStartedActivity();
    }

    @Test
    public void sendButtonOrMenuStartsEmailToRecipient() {
        for (int sendId : new int[] {R.id.btn_send, R.id.m_sendemail}) {
            FeedbackEmail feedback = openFeedback().get();
            Intent email = send(feedback, " Hello ", "Lovely songs", sendId);
            assertEquals(Intent.ACTION_SEND, email.getAction());
            assertArrayEquals(new String[] {feedback.recipient}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
            // The subject is sent trimmed, without the spaces typed around Hello.
            assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Lovely songs", email.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(feedback.isFinishing());
        }
    }

    @Test
    public void blankSubjectOrMessageShowsToastAndSendsNothing() {
        FeedbackEmail feedback = openFeedback().get();
        // Whitespace alone counts as blank, as does an empty subject.
        assertNull(send(feedback, "Hello", "   ", R.id.btn_send));
        assertNull(send(feedback, "", "Lovely songs", R.id.btn_send));
        assertEquals("Subject and Message cannot be blank.", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void upOrBackClosesKeepingMusicButLeavingPausesIt() {
        ActivityController<FeedbackEmail> up = openFeedback();
        tap(0);
        // Up and Back each finish the screen before it pauses, and the music keeps playing.
        shadowOf(up.get()).clickMenuItem(android.R.id.home);
        up.pause();
        ActivityController<FeedbackEmail> back = Robolectric.buildActivity(FeedbackEmail.class, up.getIntent()).setup();
        back.get().onBackPressed();
        back.pause();
        assertTrue(up.get().isFinishing() && back.get().isFinishing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        // A third screen paused without finishing, as when the user leaves it, pauses the music
        // and resets the main play icon.
        Robolectric.buildActivity(FeedbackEmail.class, up.getIntent()).setup().pause();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_media_play, MainScreenTest.icon(MainActivity.pauseStartButton));
    }
}
