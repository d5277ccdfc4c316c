// Stand-in for Google Mobile Ads (play-services-ads): only the members this app calls. With no network here, loads fail through their callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
