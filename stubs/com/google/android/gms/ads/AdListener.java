package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener, under the short names the app calls: a() when an ad
 * has loaded, b() when it has closed, onAdFailedToLoad when it could not load.
 */
public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
