package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (see AdView).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
