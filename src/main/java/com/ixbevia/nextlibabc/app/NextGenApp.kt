/*
 * Sets up the ad SDKs when the process starts, tracks which activity is in front, and decides
 * whether to show an app-open ad when the app returns to the foreground. onCreate builds the
 * shared AdPrefs, then registers this object as both the process lifecycle observer and the
 * activity callbacks. It starts the AppLovin and MobileAds initialisation and runs initApp, either
 * directly or after asking for the install referrer. The activity callbacks keep currentActivity
 * and the controller's adsByActivity map in step. onStateChanged reads the cached ShowDuration and
 * the last show time to gate showAppOpenAd.
 */
package com.ixbevia.nextlibabc.app

import ads2.AdManager
import ads2.AdsController
import ads2.InterstitialHolder
import app.ads3.AdPrefs
import app.init.initApp
import app.init.ReferrerListener
import sdk.SdkInitListener
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration
import app.base.InterstitialScreen
import sdk.repository.SdkRepository
import com.google.android.gms.ads.MobileAds
import ads2.AdsListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.android.installreferrer.api.InstallReferrerClient
import com.applovin.exoplayer2.AppLovinInitListener
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class NextGenApp : Application(),  Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    val mainGate = SdkRepository()
    /**
     * Assigned in onCreate from the AdPrefs singleton, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nextGenSharePreferenceUtils: AdPrefs
    val appScope = Job()
    /**
     * Runs on the main thread and is bound to appScope, so cancelling appScope in onTerminate also
     * cancels any initApp coroutine still running.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + appScope)
    var referrerClient: InstallReferrerClient? = null
    var currentActivity: Activity? = null
    /**
     * Cleared by the dismiss listener; while true, onStateChanged skips the app-open ad.
     */
    var isAdDisplayed = false
    var adsController: AdsController? = null
    /**
     * Holds full class names; onStateChanged shows no app-open ad while an activity with one of
     * these names is current.
     */
    val excludedActivities = ArrayList<String>()
    /**
     * Receives the load events that the AdManager listener forwards; while null, those events are
     * dropped.
     */
    var adsCallback: AdsListener? = null
    var adCloseCallback: AdManager.AdCloseCallback? = null
    var isAppOpenEnabled = true
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * MultiDex is installed only after super has attached the base context.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }
    /**
     * The AdManager is created on the first getAdManager call, which is the listener setup at the
     * end of onCreate.
     */
    private val adManagerLazy: AdManager by lazy { AdManager(this) }

    override fun onCreate() {
        super.onCreate()
        // An existing AdPrefs instance is reused, and a new one is created only when none exists
        // yet.
        if (AdPrefs.instance == null) {
            AdPrefs.instance = AdPrefs(this)
        }
        nextGenSharePreferenceUtils = AdPrefs.instance!!
        // The process-wide observer delivers ON_START each time the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        // These are the Audience Network and Google ad activities, so an app-open ad never opens
        // on top of a full-screen ad.
        excludedActivities.add(AudienceNetworkActivity::class.java.name)
        excludedActivities.add(AdActivity::class.java.name)
        adsController = AdsController(this)
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener(8))


        val initCoroutine = SdkInitListener(this)
        MobileAds.initialize(this, initCoroutine)

        // The referrer lookup runs only while the stored flag is false. If building or connecting
        // the client throws, initApp is launched here instead, so initialisation still happens.
        if (!nextGenSharePreferenceUtils.prefs.getBoolean("Key_Referer_state", false)) {
            try {
                val client = InstallReferrerClient.newBuilder(this).build()
                referrerClient = client
                client.startConnection(ReferrerListener(this@NextGenApp))
            } catch (e: Exception) {
                coroutineScope.launch { initApp(this@NextGenApp) }
            }
        }else
            coroutineScope.launch { initApp(this@NextGenApp) }


        // Both listeners pass events on through the public callback fields, which callers can swap
        // at any time.
        getAdManager().loadListener = object : AdsListener {
            override fun onAdsFailed() {
                adsCallback?.onAdsFailed()
            }
            override fun onAdsLoaded() {
                adsCallback?.onAdsLoaded()
            }
        }
        getAdManager().dismissListener = object : AdManager.AdCloseCallback {
            override fun onDismissed() {
                adCloseCallback?.onDismissed()
                // Reset after forwarding, so the next foreground event can show an app-open ad
                // again.
                isAdDisplayed = false
            }
        }
    }



    final override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        appScope.cancel(null)
        val controller = AdsController.instance
        if (controller != null) {
            // The double-bang throws if the controller exists but has no handler.
            controller.adsHandler!!.target = null
            val maps = controller.adsByActivity
            if (maps.isNotEmpty()) {
                // Each holder's interstitial is destroyed before the singleton is dropped.
                for (screen in maps.keys) {
                    maps[screen]!!.interstitialAd?.destroy()
                }
            }
        }
        AdsController.instance = null
    }

    fun getAdManager(): AdManager {
        return adManagerLazy
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Only InterstitialScreen activities have entries. The ad is destroyed and the entry removed
     * so the map no longer holds the dead activity.
     */
    final override fun onActivityDestroyed(activity: Activity) {
        val controller = adsController!!
        if (activity is InterstitialScreen) {
            val maps = controller.adsByActivity
            if (maps.containsKey(activity)) {
                maps[activity]!!.interstitialAd?.destroy()
                maps.remove(activity)
            }
        }
    }

    final override fun onActivityPaused(activity: Activity) {
    }

    /**
     * startExecuting is called again on every resume.
     */
    final override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
        adsController!!.startExecuting()
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * One holder is made per activity instance; a restart keeps the existing holder.
     */
    final override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        val controller = adsController!!
        if (activity is InterstitialScreen) {
            val maps = controller.adsByActivity
            if (!maps.containsKey(activity)) {
                maps[activity] = InterstitialHolder(controller.nextGenApp)
            }
        }
    }

    final override fun onActivityStopped(activity: Activity) {

    }
    
    /**
     * For example, with appOpen = 30 and the last show 20 s ago, 20 < 30 and nothing happens; at
     * 45 s the ad is shown. With no cached config, or no stored time (0), the minimum is 0 and the
     * check always passes.
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            if (isAppOpenEnabled && currentActivity != null && !isAdDisplayed) {
                val adManager = getAdManager()
                val prefs = adManager.cache
                // The cache key is built from the ShowDuration class name; an empty or missing
                // value leaves duration null.
                val json = prefs.getString("KEY_AD_NETWORK_" + ShowDuration::class.java.name)
                val duration = if (json != null && json.length > 0)
                    prefs.gson.fromJson(json, ShowDuration::class.java) as ShowDuration?
                else null
                val lastShowTime = prefs.prefs.getLong("key_Last_Show_Time_AppOpenTime", 0L)
                val minSeconds = duration?.appOpen ?: 0
                // The app-open ad is shown only once the configured number of seconds has passed
                if (((Date().time - lastShowTime) / 1000).toInt() >= minSeconds) {
                    val app = adManager.nextGenApp
                    // A null current activity also returns early, but only when the exclusion list
                    // is non-empty.
                    if (app.excludedActivities.isNotEmpty()) {
                        val activity = app.currentActivity
                        if (activity == null || app.excludedActivities.contains(activity.componentName.className)) {
                            return
                        }
                    }
                    adManager.showAppOpenAd()
                }
            }
        }
    }
}
