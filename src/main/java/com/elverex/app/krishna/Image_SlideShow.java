/*
 * Shows one of four image slideshows, chosen by the "mPart" string extra. Each part has its own
 * layout, tappable container and ViewFlipper, and flipping starts as soon as the screen is
 * created. A tap on the container (while clickEnabled is true) or a back press stops the flipper
 * and finishes the activity. A floating button hands its clicks to WallpaperClickListener, and a
 * banner ad loads into a hidden AdView whose events go to SlideshowAdListener. The returning flag
 * is 0 while the slideshow is shown and 1 once the user exits, so onPause pauses MainActivity's
 * shared player only on an outside interruption.
 */
package com.elverex.app.krishna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Image_SlideShow extends Activity implements View.OnClickListener
{
	//variables
    int slideIndex, slideCount;
    /**
     * Set to true in onCreate; while it is false, onClick ignores taps.
     */
    Boolean clickEnabled;
    ViewFlipper slideFlipper;
    LinearLayout slideContainer;
    FloatingActionButton wallpaperButton;
    String partName;
    /**
     * Set to 0 in onCreate and onResume, and to 1 by the back and tap exits before finish, which
     * is read by onPause.
     */
    int returning;
    
    //static
    public static Activity activity;
    
    //ad
    AdView bannerAd;
    AdRequest adRequest;
    
    //methods
	@Override
	public void onBackPressed()
	{
		//set returning
		returning = 1;
		
		//stop slide flipper
		slideFlipper.stopFlipping();
		slideFlipper.destroyDrawingCache();
		
		//finish activity
		this.finish();
		
		super.onBackPressed();
	}
		
    /**
     * In onCreate only slideContainer is given this listener, so a tap anywhere on the slide area
     * closes the show.
     */
    @Override
	public void onClick(View v)
    {
    	if (clickEnabled)
    	{	
    		//set returning
    		returning = 1;
    		
    		//stop slide flipper
    		slideFlipper.stopFlipping();
    		slideFlipper.destroyDrawingCache();
    		
    		//finish activity
    		this.finish();
    	}
	}
	
	//activity create
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
			
		//create parent
		super.onCreate(savedInstanceState);
		
		//set returning
		returning = 0;
		
		//set activity
		activity = this;
				
		//set clickEnabled
		clickEnabled = true;
		
		//get extras
		Intent intent = getIntent();
		// Compared with contentEquals below, so the match against the four part names is exact and
		// case-sensitive.
		partName = intent.getStringExtra("mPart");
		
		//set layout
		if (partName.contentEquals("PART1"))
		{
			setContentView(R.layout.image_slides_a);
			slideContainer = (LinearLayout) findViewById(R.id.lida);
			slideFlipper = (ViewFlipper) findViewById(R.id.viewFlippera);
		}
		
		else if (partName.contentEquals("PART2"))
		{
			setContentView(R.layout.image_slides_b);
			slideContainer = (LinearLayout) findViewById(R.id.lidb);
			slideFlipper = (ViewFlipper) findViewById(R.id.viewFlipperb);
		}
		
		else if (partName.contentEquals("PART3"))
		{
			setContentView(R.layout.image_slides_c);
			slideContainer = (LinearLayout) findViewById(R.id.lidc);
			slideFlipper = (ViewFlipper) findViewById(R.id.viewFlipperc);
		}
		
		else if (partName.contentEquals("PART4"))
		{
			setContentView(R.layout.image_slides_d);
			slideContainer = (LinearLayout) findViewById(R.id.lidd);
			slideFlipper = (ViewFlipper) findViewById(R.id.viewFlipperd);
		}
		
		//FAB
		wallpaperButton = (FloatingActionButton) findViewById(R.id.fab);
		
		//enable wallpaper button
		wallpaperButton.setEnabled(true);
		
		//fab image
		wallpaperButton.setImageResource(R.drawable.ic_wallpaper_enabled);
		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
		
		//adview
		bannerAd = (AdView) findViewById(R.id.adView);
		// The banner starts GONE so it takes no space; its ad events are delivered to
		// SlideshowAdListener, which is built with this activity.
		bannerAd.setVisibility(View.GONE);
		bannerAd.setAdListener(new SlideshowAdListener(this));
			
		//ad-requesting
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("39FB897B635EFA8DDC7D9E4E219AD4D6").addTestDevice("954F784612BE9107FDD5CC23FB176768")
		.build();
		
		//AdView setup
		bannerAd.loadAd(adRequest);
		
		//add onclick listener for slideContainer
		slideContainer.setOnClickListener(this);
				
		//start flipping
		slideFlipper.startFlipping();
		
	}
		
	//pause
		@Override
		    protected void onPause()
		    {
				//pause parent
				super.onPause();
				
				if (MainActivity.mediaPlayer != null)
				{
					// Same rule as the other screens, but this one also clears
					// MainActivity.playing so that flag matches the paused player.
					if (returning == 0)
					{
						//pause mediaPlayer
						if (MainActivity.mediaPlayer.isPlaying())
						{
							MainActivity.mediaPlayer.pause();
							MainActivity.pauseStartButton.setImageResource(R.drawable.ic_media_play);
							MainActivity.playing = false;
						}
					}
				}
				
				//stop slide_flipper and reset
				slideFlipper.stopFlipping();
				// These lines run on every pause whatever returning holds, and the activity then
				// finishes. Leaving by the home key or being covered by another screen therefore
				// ends the slideshow instead of keeping it.
				slideFlipper.destroyDrawingCache();
				
				//finish activity
				this.finish();
				
		    }
		
		//resume from pause
		@Override
		protected void onResume()
		{
			//super
			super.onResume();
			
			//set returning
			returning = 0;
		}
		
		/**
		 * This method and onStop only delegate to the superclass and touch no slideshow state.
		 */
		@Override
		public void onStart()
		{
			super.onStart();
		}
		
		@Override
		public void onStop()
		{
			super.onStop();
		}
}
