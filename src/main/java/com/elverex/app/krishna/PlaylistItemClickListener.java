/*
 * Plays the tapped playlist entry and opens the slideshow for it. After it stops the old playback
 * and cancels the idle timer, the tapped title picks a raw audio resource and a part name, and a
 * new player replaces the shared static mediaPlayer. It then sets looping from the repeat flag and
 * starts the player. Next it fills the seek bar and time labels, enables the transport buttons,
 * starts the progress loop and launches the slideshow activity.
 */
package com.elverex.app.krishna;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import java.util.concurrent.TimeUnit;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    PlaylistItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int listItemPosition, long id) {
        // The position indexes trackTitles directly, so that array must follow the list's order.
        String trackTitle = activity.trackTitles[listItemPosition];
        // Both buttons are re-enabled on every tap because the instrumental track disables them.
        MainActivity.repeatButton.setEnabled(true);
        MainActivity.loopButton.setEnabled(true);
        activity.idleTimer.cancel();
        // The old player is stopped before a new one is stored in the shared field.
        activity.stopPlayback();
        activity.currentTrack = trackTitle;


        // instrumentalLocked is set only by the instrumental track; leaving it resets the forced
        // repeat state from that track.
        if(activity.instrumentalLocked) {
            activity.instrumentalLocked = false;
            MainActivity.repeatButton.setColorFilter(Color.GRAY);
            MainActivity.repeatEnabled = false;
        }
        try {
            // Each title maps to its own raw resource, while part names cycle from PART1 to PART4.
            // The fifth title, yashomatiMaiyaSeTitle, gets rawTrack4 and PART1 again. A title that
            // matches no branch assigns no new player.
            if (trackTitle.contentEquals(activity.omJaiShreeKrishnaTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack0);
                activity.partName = "PART1";
            } else if (trackTitle.contentEquals(activity.aartiKunjBihariTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack1);
                activity.partName = "PART2";
            } else if (trackTitle.contentEquals(activity.maiyaMoriMainTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack2);
                activity.partName = "PART3";
            } else if (trackTitle.contentEquals(activity.shriKrishnaTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack3);
                activity.partName = "PART4";
            } else if (trackTitle.contentEquals(activity.yashomatiMaiyaSeTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack4);
                activity.partName = "PART1";
            } else if (trackTitle.contentEquals(activity.oPalanHareTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack5);
                activity.partName = "PART2";
            } else if (trackTitle.contentEquals(activity.kanhaKanhaiyaNandlalaTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack6);
                activity.partName = "PART3";
            } else if (trackTitle.contentEquals(activity.badaNatkhatHaireTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawTrack7);
                activity.partName = "PART4";
            } else if (trackTitle.contentEquals(activity.hareKrishnaInstrumentalTitle)) {
                MainActivity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.rawHareKrishna);
                activity.partName = "PART1";
                MainActivity.repeatEnabled = true;
                activity.loopEnabled = false;
                MainActivity.repeatButton.setEnabled(false);
                MainActivity.loopButton.setEnabled(false);
                MainActivity.repeatButton.setColorFilter(Color.parseColor("#33B5E5"));
                MainActivity.loopButton.setColorFilter(Color.GRAY);
                activity.instrumentalLocked = true;

            }

            // MediaPlayer.create returns null when it fails, which makes this call throw; the
            // catch then skips everything after it, including the slideshow launch.
            MainActivity.mediaPlayer.setOnCompletionListener(activity);
            MainActivity.mediaPlayer.setScreenOnWhilePlaying(true);
            // Looping follows repeatEnabled, which is forced true for the instrumental and
            // otherwise keeps its value from earlier taps.
            if(MainActivity.repeatEnabled) {
                MainActivity.mediaPlayer.setLooping(true);
            } else {
                MainActivity.mediaPlayer.setLooping(false);
            }

            MainActivity.mediaPlayer.start();
            MainActivity.playing = true;
            activity.totalDuration = MainActivity.mediaPlayer.getDuration();
            activity.playbackPosition = MainActivity.mediaPlayer.getCurrentPosition();
            // Durations are in milliseconds, so the seek bar's range and progress are in
            // milliseconds too.
            MainActivity.seekBar.setMax((int) activity.totalDuration);
            // The minutes are whole minutes and the seconds are the remainder: 245000 ms gives 4
            // minutes and 245 - 240 = 5 seconds, shown as 4 min, 5 sec.
            MainActivity.endTimeText.setText(String.format("%d min, %d sec",TimeUnit.MILLISECONDS.toMinutes((long) activity.totalDuration),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.totalDuration))));
            MainActivity.currentTimeText.setText(String.format("%d min, %d sec",TimeUnit.MILLISECONDS.toMinutes((long) activity.playbackPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.playbackPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.playbackPosition))));
            MainActivity.pauseStartButton.setEnabled(true);
            MainActivity.pauseStartButton.setColorFilter(Color.parseColor("#33B5E5"));
            MainActivity.pauseStartButton.setImageResource(R.drawable.ic_media_pause);
            MainActivity.stopButton.setEnabled(true);
            MainActivity.stopButton.setColorFilter(Color.parseColor("#33B5E5"));
            MainActivity.rewindButton.setEnabled(true);
            MainActivity.rewindButton.setColorFilter(Color.parseColor("#33B5E5"));
            MainActivity.fastForwardButton.setEnabled(true);
            MainActivity.fastForwardButton.setColorFilter(Color.parseColor("#33B5E5"));
            MainActivity.seekBar.setProgress((int) activity.playbackPosition);
            // Starts the progress loop, which the updater keeps alive by reposting itself every
            // 200 ms.
            MainActivity.handler.postDelayed(activity.progressUpdater, 200);
            activity.activityLaunched = 1;
            // Setting timerEnabled lets scroll gestures restart the idle timer that was cancelled
            // above.
            activity.timerEnabled = true;

            // The slideshow is started by its action string, with the chosen part name in the
            // mPart extra.
            Intent intent = new Intent(activity.slideshowAction);
            intent.putExtra("mPart", activity.partName);
            activity.startActivity(intent);

        } catch (Exception e) {
            // Any failure is only printed, so the buttons and labels may be left half updated.
            e.printStackTrace();
        }
    }
}
