/*
 * Shows the activity's adView when a runs and hides it with GONE, so it takes no layout space,
 * when a load fails; both then call the superclass.
 */
package com.elverex.app.krishna;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final MainActivity activity;

    AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adView.setVisibility(View.VISIBLE);
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode){
        activity.adView.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
    
}
