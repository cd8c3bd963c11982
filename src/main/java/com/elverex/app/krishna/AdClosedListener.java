/*
 * Sets timerEnabled, clears adLoaded, passes the activity's adRequest to a on interstitialAd, and
 * then marks adLoaded true again.
 */
package com.elverex.app.krishna;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.timerEnabled = true;
        activity.adLoaded = false;
            if(!activity.adLoaded) {
                activity.interstitialAd.a(activity.adRequest);
                activity.adLoaded = true;
            }
    }
}
