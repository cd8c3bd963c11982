package com.elverex.app.krishna;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the slideshow's banner once an ad has loaded, and removes it from layout when loading
 * fails.
 */
class SlideshowAdListener extends AdListener {
    final Image_SlideShow activity;

    SlideshowAdListener(Image_SlideShow activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.bannerAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerAd.setVisibility(View.GONE);
    }
}
