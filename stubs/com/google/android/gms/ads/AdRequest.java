// Stand-in for Google Mobile Ads (play-services-ads): only the members this app calls. With no network here, loads fail through their callbacks.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
