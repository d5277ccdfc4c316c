// Stand-in for Google Mobile Ads (play-services-ads): only the members this app calls. With no network here, loads fail through their callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports every load as failed with "no network", on the main thread as the real SDK does. */
public final class AdLoads {
    private AdLoads() {
    }

    public static void failLater(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noNetwork()));
    }

    public static void failLater(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noNetwork()));
    }
}
