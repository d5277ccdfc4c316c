// Stand-in for Google Mobile Ads (play-services-ads): only the members this app calls. With no network here, loads fail through their callbacks.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdListener target = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                if (listener != null) {
                    listener.onAdFailedToLoad(loadAdError);
                }
            }
        };
        AdLoads.failLater(target);
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is dropped in this stub, so no native ad ever reaches it, unlike Google
         * Mobile Ads, where the built loader hands each loaded native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
