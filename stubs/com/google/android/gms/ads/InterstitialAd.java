package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for Google Mobile Ads' full-screen ad, with no network: a(request) loads it at once,
 * and show() puts up a plain "Ad" dialog whose dismissal tells the listener b().
 */
public class InterstitialAd implements DialogInterface.OnDismissListener {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        loaded = true;
        listener.a();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(this).show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.b();
    }
}
