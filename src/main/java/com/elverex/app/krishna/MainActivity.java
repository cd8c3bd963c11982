/*
 * Main screen of a music player: it lists nine track titles, plays them through one MediaPlayer
 * driven by six image buttons and a seek bar, and carries a banner and an interstitial ad. Player,
 * flags and controls are static, so helper objects built with this activity reach them and the
 * state outlives any one instance. onCreate has to run first, since it makes the handler and finds
 * the buttons that stopPlayback and onClick use. Each onResume then schedules a fresh idle task
 * and onPause cancels it.
 */
package com.elverex.app.krishna;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.ag;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Random;
import java.util.Timer;

public class MainActivity extends ag implements MediaPlayer.OnCompletionListener, View.OnClickListener,
		SeekBar.OnSeekBarChangeListener
{
	//static
	public static MediaPlayer mediaPlayer;
	/**
	 * playing is read back from the player after each pause or start; stopPlayback clears it but
	 * leaves repeatEnabled as it was.
	 */
	public static boolean playing, repeatEnabled;
	public static Handler handler;
	public static SeekBar seekBar;
	public static TextView currentTimeText, endTimeText;
	public static ImageButton pauseStartButton, stopButton, rewindButton, fastForwardButton, repeatButton, loopButton;
	
	//tracks
	String omJaiShreeKrishnaTitle = "Om Jai Shree Krishna";
	String aartiKunjBihariTitle = "Aarti Kunj Bihari Ki";
	String maiyaMoriMainTitle = "Maiya Mori Main Nahi Makhan Khayo";
	String shriKrishnaTitle = "Shri Krishna Govind Hare Murari";
	String yashomatiMaiyaSeTitle = "Yashomati Maiya Se";
	String oPalanHareTitle = "O Palan Hare";
	String kanhaKanhaiyaNandlalaTitle = "Kanha Kanhaiya Nandlala";
	String badaNatkhatHaireTitle = "Bada Natkhat Hai Re";
	String hareKrishnaInstrumentalTitle = "Hare Krishna (Instrumental)";
	/**
	 * Array order is list order: the adapter is built from this array and onCompletion picks the
	 * next position by its index here.
	 */
	String[] trackTitles =
		{
		omJaiShreeKrishnaTitle, aartiKunjBihariTitle, maiyaMoriMainTitle, shriKrishnaTitle, yashomatiMaiyaSeTitle,
		oPalanHareTitle, kanhaKanhaiyaNandlalaTitle, badaNatkhatHaireTitle, hareKrishnaInstrumentalTitle
		};
	int rawTrack0 = R.raw.track0, rawTrack1 = R.raw.track1, rawTrack2 = R.raw.track2, rawTrack3 = R.raw.track3,
			rawTrack4 = R.raw.track4, rawTrack5 = R.raw.track5, rawTrack6 = R.raw.track6, rawTrack7 = R.raw.track7,
			rawHareKrishna = R.raw.hare_krishna;
	/**
	 * currentTrack is matched with indexOf in onCompletion; a value matching no title gives -1, so
	 * the next position is (-1 + 1) % 9 = 0, the first track.
	 */
	String currentTrack, partName;
	String[] partNames = {"PART1", "PART2", "PART3", "PART4"};
	/**
	 * Action of an implicit intent, so the manifest decides which screen it opens.
	 */
	String slideshowAction = "com.elverex.app.krishna.SLIDESHOW";
	
	//playback
	boolean instrumentalLocked, loopEnabled;
	double totalDuration, playbackPosition;
	ProgressUpdater progressUpdater;
	ListView playlist;
	
	//idle timer
	Timer idleTimer;
	/**
	 * Milliseconds; onResume reads it each time it schedules the idle task.
	 */
	long idleDelay = 60000;
	/**
	 * timerEnabled turns false while an interstitial shows; timerSuppressed is set by the feedback
	 * entry and cleared by onResume.
	 */
	boolean timerEnabled = true, timerSuppressed;
	int activityLaunched;
	DrawerLayout drawerLayout;
	
	//ad
	AdView adView;
	AdRequest adRequest;
	InterstitialAd interstitialAd;
	boolean adLoaded;
	
	//methods
	static void disable(ImageButton... buttons)
	{
		for (ImageButton button : buttons)
		{
			button.setEnabled(false);
			button.setColorFilter(Color.GRAY);
		}
	}
	
	/**
	 * Works with or without a player: the null check skips only the release, and the handler,
	 * flag, icon, bar and time text are reset either way.
	 */
	public void stopPlayback()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Drops pending progress updates so none moves the bar after it is reset below.
		handler.removeCallbacks(progressUpdater);
		playing = false;
		pauseStartButton.setImageResource(R.drawable.ic_media_play);
		seekBar.setProgress(0);
		currentTimeText.setText("0 min, 0 sec");
		disable(pauseStartButton, stopButton, rewindButton, fastForwardButton);
	}
	
	public void showAdOrSlideshow()
	{
		if (interstitialAd.isLoaded())
		{
			timerEnabled = false;
			interstitialAd.show();
		}
		else
		{
			Intent intent = new Intent(slideshowAction);
			// nextInt(4) returns 0 to 3, so each of the four part names is equally likely.
			intent.putExtra("mPart", partNames[new Random().nextInt(partNames.length)]);
			startActivity(intent);
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		if (loopEnabled)
		{
			//next track, wrapping round after the last
			int next = (Arrays.asList(trackTitles).indexOf(currentTrack) + 1) % trackTitles.length;
			// Example: after the last title, index 8, next is (8 + 1) % 9 = 0. performItemClick
			// with no view goes through the same item listener as a tap.
			playlist.performItemClick(null, next, next);
		}
		else
			stopPlayback();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.pauseStart:
				if (mediaPlayer.isPlaying())
				{
					mediaPlayer.pause();
					pauseStartButton.setImageResource(R.drawable.ic_media_play);
				}
				else
				{
					mediaPlayer.start();
					pauseStartButton.setImageResource(R.drawable.ic_media_pause);
				}
				playing = mediaPlayer.isPlaying();
				break;
				
			case R.id.stop:
				stopPlayback();
				break;
				
			case R.id.rewind:
				// Back 5000 ms but not below 0: from 3000 ms, max(-2000, 0) seeks to 0.
				mediaPlayer.seekTo(Math.max(mediaPlayer.getCurrentPosition() - 5000, 0));
				break;
				
			case R.id.fastForward:
				// Forward 5000 ms but not past the end: at 182000 of 185000 ms, min(187000,
				// 185000) seeks to 185000.
				mediaPlayer.seekTo(Math.min(mediaPlayer.getCurrentPosition() + 5000, mediaPlayer.getDuration()));
				break;
				
			case R.id.repeat:
				repeatEnabled = !repeatEnabled;
				// The flag flips even with no player; a live player gets it as its looping setting
				// at once.
				if (mediaPlayer != null)
					mediaPlayer.setLooping(repeatEnabled);
				repeatButton.setColorFilter(repeatEnabled ? Color.parseColor("#33B5E5") : Color.GRAY);
				break;
				
			case R.id.loop:
				loopEnabled = !loopEnabled;
				loopButton.setColorFilter(loopEnabled ? Color.parseColor("#33B5E5") : Color.GRAY);
				break;
				
			case R.id.feedback:
				//no idle countdown starts as the drawer closes for the feedback screen
				timerSuppressed = true;
				// closeDrawers calls the drawer listener before it returns, so the flag above has
				// to be set first.
				drawerLayout.closeDrawers();
				startActivity(new Intent(this, FeedbackEmail.class));
				break;
		}
	}
	
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
	{
		// Only user moves seek; progress set by code, such as the 0 in stopPlayback, does not.
		// Progress goes straight to seekTo, so the bar counts milliseconds.
		if (fromUser && mediaPlayer != null)
			mediaPlayer.seekTo(progress);
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar bar)
	{
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar bar)
	{
	}
	
	//activity create
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//toolbar and drawer
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new DrawerStateListener(this, this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close));
		findViewById(R.id.feedback).setOnClickListener(this);
		
		//playlist
		playlist = (ListView) findViewById(R.id.playlist);
		playlist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, trackTitles));
		playlist.setOnItemClickListener(new PlaylistItemClickListener(this));
		playlist.setOnScrollListener(new ScrollIdleTimerListener(this));
		
		//transport controls, disabled until a track plays
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(this);
		currentTimeText = (TextView) findViewById(R.id.currentTime);
		endTimeText = (TextView) findViewById(R.id.endTime);
		pauseStartButton = (ImageButton) findViewById(R.id.pauseStart);
		stopButton = (ImageButton) findViewById(R.id.stop);
		rewindButton = (ImageButton) findViewById(R.id.rewind);
		fastForwardButton = (ImageButton) findViewById(R.id.fastForward);
		repeatButton = (ImageButton) findViewById(R.id.repeat);
		loopButton = (ImageButton) findViewById(R.id.loop);
		for (ImageButton button : new ImageButton[] {pauseStartButton, stopButton, rewindButton, fastForwardButton,
				repeatButton, loopButton})
		{
			button.setOnClickListener(this);
			disable(button);
		}
		
		handler = new Handler();
		progressUpdater = new ProgressUpdater(this);
		
		//ad-requesting
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("39FB897B635EFA8DDC7D9E4E219AD4D6").addTestDevice("954F784612BE9107FDD5CC23FB176768")
		.build();
		
		//banner
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdVisibilityListener(this));
		adView.loadAd(adRequest);
		
		//interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdClosedListener(this));
		interstitialAd.a(adRequest);
		adLoaded = true;
	}
	
	//resume: a new idle countdown, since a cancelled Timer can't be reused
	@Override
	protected void onResume()
	{
		super.onResume();
		// Cleared on every return to this screen, so the suppression set by the feedback entry
		// lasts only until then.
		timerSuppressed = false;
		idleTimer = new Timer();
		idleTimer.schedule(new RandomPartTask(this), idleDelay);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Cancelled so the idle task cannot fire while the screen is paused; onResume builds the
		// next timer.
		idleTimer.cancel();
	}
}
