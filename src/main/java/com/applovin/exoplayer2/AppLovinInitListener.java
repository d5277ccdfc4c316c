/*
 * Initialization listener for the AppLovin SDK that keeps a kind for its switch. The switch has
 * only a default case, so every kind returns at once and the configuration is ignored.
 */
package com.applovin.exoplayer2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * R8-merged listener; the kind picks the branch. Kind 8: the app's AppLovin SDK initialization
 * callback, which needs no further work (ads load on demand afterwards).
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final int c;

    public AppLovinInitListener(int kind) {
        this.c = kind;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        switch (this.c) {
            default:
                return;
        }
    }
}
