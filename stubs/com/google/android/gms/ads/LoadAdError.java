// Stand-in for Google Mobile Ads (play-services-ads): only the members this app calls. With no network here, loads fail through their callbacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load reports here: there is no network. */
    static LoadAdError noNetwork() {
        return new LoadAdError(AdRequestCodes.ERROR_CODE_NETWORK_ERROR, "no network", "com.google.android.gms.ads");
    }

    static final class AdRequestCodes {
        static final int ERROR_CODE_NETWORK_ERROR = 2;
    }
}
