// A plain stand-in for the ad service's interstitial, which is not rebuilt here: there is no ad
// server, so no ad is ever loaded and isLoaded() answers false. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here; the real one displays a loaded ad.
     */
    public void show() {
    }
}
