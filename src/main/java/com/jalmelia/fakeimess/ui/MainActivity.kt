/*
 * Hosts the app's screens and shares state between them: session and screen flags that screens set
 * and read, a store-listing link, and the decision whether and which interstitial ad to show.
 * showAds reads each ad network's settings, stored as JSON in AdPrefs, and turns them into
 * weighted items. It ranks the networks, takes the first one able to show now, and enforces a
 * minimum interval since the last shown ad. It then shows the ad or reports false through the
 * caller's callback. onCreate applies the stored night-mode choice before the activity is created.
 */
package com.jalmelia.fakeimess.ui

import com.ixbevia.nextlibabc.app.NextGenApp
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import b9.BaseActivity
import ads.AdItems
import ads.AmongDescComparator
import ads.ScoreComparator
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdsDialogFragment
import app.init.DelegatingCallback
import app.base.BooleanCallbackDelegate
import app.base.InterstitialScreen
import app.ui.UiUtils
import app.ads3.AdCountingListener
import app.ads3.AdPrefs
import app.ads3.NetworkChecker
import app.callback.DismissCallback
import com.faketextmessage.waprank.R
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.Gg
import com.ixbevia.nextlibabc.data.model.sub.MaxBid
import com.ixbevia.nextlibabc.data.model.sub.MyAss
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration

class MainActivity : BaseActivity() {
    /** Which screens this session has opened (set by the home and conversation screens). */
    class AppSession {
        var isHomeOpened = false
        var isConversationOpen = false
    }
    val appState = AppSession()
    /**
     * Both getters return the one instance created with the activity, so flags set by one screen
     * are seen by the others until the activity is recreated.
     */
    fun getAppSession(): AppSession = appState

    /** Screens opened in this session (set by the settings and my-photos screens). */
    class ScreenFlags {
        var settingsOpened = false
        var photosOpened = false
        var isBotEditing = false
    }

    private val screenFlags = ScreenFlags()

    fun getScreenFlags(): ScreenFlags = screenFlags

    /** Set when the home guide ends before the chat-home guide was seen: permissions are asked next. */
    var pendingPermissionRequest = false

    fun setRequestPermission(request: Boolean) {
        pendingPermissionRequest = request
    }

    /** The application (the screens read it as mainActivity.app). */
    val app: NextGenApp get() = nextGenApp()

    fun openPlayStore() {
        UiUtils.items
        val packageName = packageName
        try {
            // Tries the store app first through its market scheme; FLAG_ACTIVITY_NEW_TASK lets it
            // open as its own task.
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=$packageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached only when no installed app handles the market URI; the same package id is
            // then opened as a web page.
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Answers through onResult with a Boolean; when UiUtils.isFlagEnabled() is true it answers
     * false at once and never touches the ad controller.
     */
    fun showAds(onResult: (Boolean) -> Unit) {
        if (UiUtils.isFlagEnabled()) {
            onResult(false)
        } else {
            val callback = ResultCallback(onResult)
            val app = nextGenApp()
            val adapter = BooleanCallbackDelegate(callback)
            val controller = app.adsController!!
            // The lambda is wrapped in ResultCallback, then BooleanCallbackDelegate, then
            // DelegatingCallback; the outermost wrapper is set as the controller's listener, and
            // the give-up paths below call it directly with false.
            val resultListener = DelegatingCallback(adapter)
            controller.listener = resultListener
            controller.isLoading = false

            val context = controller.nextGenApp
            // AdPrefs is a lazily created shared instance; each later read repeats this null check
            // before using it.
            if (AdPrefs.instance == null) {
                AdPrefs.instance = AdPrefs(context)
            }
            val prefs = AdPrefs.instance!!
            val items = ArrayList<AdItems.AdItem>()
            // Every network setting is stored as JSON under KEY_AD_NETWORK_ plus the class name,
            // and a missing or empty value yields null; a null AppAmong, or one whose enable is
            // not 1, skips the ranking, leaves types null and ends with false.
            val amongJson = prefs.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name)
            val gson = prefs.gson
            val among = if (amongJson != null && amongJson.isNotEmpty()) {
                gson.fromJson(amongJson, AppAmong::class.java) as AppAmong?
            } else {
                null
            }

            // Ad networks in the order they should be tried
            val types: ArrayList<AdType>?
            if (among != null && among.enable == 1) {
                val ggJson = prefs.getString("KEY_AD_NETWORK_" + Gg::class.java.name)
                val gg = if (ggJson != null && ggJson.isNotEmpty()) {
                    gson.fromJson(ggJson, Gg::class.java) as Gg?
                } else {
                    null
                }
                // A network's weight is its share from AppAmong only when its own settings object
                // exists with enable 1, otherwise 0, and a zero-weight item is left out; its count
                // comes from the stored per-network counter.
                val admobItem = AdItems.AdItem(
                    AdType.Admob,
                    if (gg != null && gg.enable == 1) among.gg else 0,
                    prefs.getAdCount(AdType.Admob)
                )
                if (admobItem.among > 0) {
                    items.add(admobItem)
                }

                val maxBidJson = prefs.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
                val maxBid = if (maxBidJson != null && maxBidJson.isNotEmpty()) {
                    gson.fromJson(maxBidJson, MaxBid::class.java) as MaxBid?
                } else {
                    null
                }
                val maxItem = AdItems.AdItem(
                    AdType.Max,
                    if (maxBid != null && maxBid.enable == 1) among.maxBid else 0,
                    prefs.getAdCount(AdType.Max)
                )
                if (maxItem.among > 0) {
                    items.add(maxItem)
                }

                // Start counting again once 50 ads have been shown
                if (items.isNotEmpty()) {
                    var shownTotal = 0
                    for (item in items) {
                        shownTotal += item.curCount
                    }
                    // Counts are cleared both on the items and in storage, so the ranking below
                    // starts from zero; for example Admob at 30 plus Max at 20 reaches 50 and both
                    // are reset.
                    if (shownTotal >= 50) {
                        for (item in items) {
                            item.curCount = 0
                            prefs.setAdCount(item.adType, 0)
                        }
                    }
                }

                val ordered = ArrayList<AdType>()
                // The sort runs before the thresholds are built, so the random range maps onto the
                // items in the comparator's order.
                items.sortWith(AmongDescComparator<AdItems.AdItem>())
                var selected = AdType.Admob
                val weightTotal = items.sumOf { it.among }
                val countTotal = items.sumOf { it.curCount }
                // With no weight at all the ranked list stays empty, though Owner can still be
                // appended below.
                if (weightTotal > 0) {
                    if (countTotal < 6) {
                        // Pick a network at random, weighted by its share
                        val random = (1..weightTotal).random()
                        val thresholds = ArrayList<Int>()
                        var cumulative = 0
                        for (item in items) {
                            cumulative += item.among
                            thresholds.add(cumulative)
                        }
                        if (random > thresholds[0]) {
                            for (index in 0 until thresholds.size) {
                                if (index > 0 && random > thresholds[index - 1] && random <= thresholds[index]) {
                                    selected = items[index].adType
                                    break
                                }
                            }
                        } else {
                            selected = items[0].adType
                        }
                        // The drawn network goes first, then every other item from the end of the
                        // list back to the start as fallbacks.
                        ordered.add(selected)
                        for (index in items.size - 1 downTo 0) {
                            if (items[index].adType != selected && items[index].among > 0) {
                                ordered.add(items[index].adType)
                            }
                        }
                    } else {
                        // Prefer the networks shown least often relative to their share
                        for (item in items) {
                            val weight = item.among
                            // The score is shown count per unit of weight: 4 shown with weight 70
                            // gives about 0.057, and 3 shown with weight 30 gives 0.1.
                            item.score = if (weight > 0) item.curCount.toFloat() / weight else 10000.0f
                        }
                        // ScoreComparator fixes the final order from these scores, and zero-weight
                        // items are still skipped while copying.
                        items.sortWith(ScoreComparator<AdItems.AdItem>())
                        for (index in 0 until items.size) {
                            if (items[index].among > 0) {
                                ordered.add(items[index].adType)
                            }
                        }
                    }
                }

                if (AdPrefs.instance == null) {
                    AdPrefs.instance = AdPrefs(context)
                }
                val assPrefs = AdPrefs.instance!!
                val assJson = assPrefs.getString("KEY_AD_NETWORK_" + MyAss::class.java.name)
                val myAss = if (assJson != null && assJson.isNotEmpty()) {
                    assPrefs.gson.fromJson(assJson, MyAss::class.java) as MyAss?
                } else {
                    null
                }
                if (AdPrefs.instance == null) {
                    AdPrefs.instance = AdPrefs(context)
                }
                val ownerPrefs = AdPrefs.instance!!
                val ownerJson = ownerPrefs.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name)
                val ownerAmong = if (ownerJson != null && ownerJson.isNotEmpty()) {
                    ownerPrefs.gson.fromJson(ownerJson, AppAmong::class.java) as AppAmong?
                } else {
                    null
                }
                // The owner's own ad is appended last, after the external networks, when MyAss
                // enables interstitials and AppAmong gives owner a positive share.
                if (myAss != null && myAss.interstitial == 1 && ownerAmong != null && ownerAmong.owner > 0) {
                    ordered.add(AdType.Owner)
                }
                types = ordered
            } else {
                types = null
            }

            val holders = controller.adsByActivity
            val admob = controller.interstitialManager
            var adType = AdType.Empty
            if (types != null && types.isNotEmpty()) {
                // The first listed type that can show now wins. Admob needs its manager ready, and
                // Max needs the current activity to be an InterstitialScreen with a ready holder
                // of its own. Any other type, here only Owner, is taken without a check.
                for (type in types) {
                    when (type) {
                        AdType.Admob -> if (admob!!.isAdReady()) {
                            adType = AdType.Admob
                            break
                        }

                        AdType.Max -> {
                            val activity = context.currentActivity
                            if (activity is InterstitialScreen && holders.containsKey(activity)) {
                                if (holders[context.currentActivity]!!.isAdReady()) {
                                    adType = AdType.Max
                                    break
                                }
                            }
                        }

                        else -> {
                            adType = AdType.Owner
                            break
                        }
                    }
                }
            }

            if (adType != AdType.Empty) {
                if (AdPrefs.instance == null) {
                    AdPrefs.instance = AdPrefs(context)
                }
                val durationPrefs = AdPrefs.instance!!
                val durationJson = durationPrefs.getString("KEY_AD_NETWORK_" + ShowDuration::class.java.name)
                val showDuration = if (durationJson != null && durationJson.isNotEmpty()) {
                    durationPrefs.gson.fromJson(durationJson, ShowDuration::class.java) as ShowDuration?
                } else {
                    null
                }
                // Seconds since the controller last recorded a shown ad.
                val elapsedSeconds = (System.currentTimeMillis() - controller.lastShownTime) / 1000

                // Example: a duration of 30 with the last ad 20 seconds ago gives 30 >= 20, so
                // nothing is shown and false is reported; at 31 seconds the ad would show.
                if (showDuration != null && showDuration.duration >= elapsedSeconds) {
                    resultListener.onDismiss(false)
                } else {
                    when (adType) {
                        AdType.Admob -> {
                            val admobHolder = admob!!
                            // The controller is made the holder's listener before showing; with no
                            // current activity, the holder's onAdClosed(false) is called instead.
                            admobHolder.listener = controller
                            val holderApp = admobHolder.app
                            if (holderApp.currentActivity != null) {
                                val interstitialAd = admobHolder.interstitialAd!!
                                interstitialAd.show(holderApp.currentActivity!!)
                                holderApp.isAdDisplayed = true
                                System.currentTimeMillis()
                            } else {
                                admobHolder.onAdClosed(false)
                            }
                        }

                        AdType.Max -> {
                            // Readiness is checked again before showing; if it fails, the holder's
                            // onAdClosed(false) is called instead.
                            val holder = holders[context.currentActivity]!!
                            holder.listener = controller
                            if (holder.isAdReady()) {
                                holder.interstitialAd!!.showAd()
                            } else {
                                holder.onAdClosed(false)
                            }
                        }

                        else -> {
                            // Without a network the activity is null, which fails the
                            // InterstitialScreen check and reports false; the inner check matters
                            // only if the network drops between the two calls, and then the
                            // controller itself gets onDismiss(false).
                            val activity = if (NetworkChecker.getInstance(context).isNetworkAvailable()) {
                                context.currentActivity
                            } else {
                                null
                            }
                            if (activity is InterstitialScreen) {
                                if (NetworkChecker.getInstance(activity).isNetworkAvailable()) {
                                    val screen = AdsDialogFragment()
                                    screen.dismissListener = AdCountingListener(activity, controller)
                                    // The dialog is shown under the tag ShowAds, with an
                                    // AdCountingListener tied to this activity and the controller.
                                    screen.show(activity.supportFragmentManager, "ShowAds")
                                } else {
                                    controller.onDismiss(false)
                                }
                            } else {
                                resultListener.onDismiss(false)
                            }
                        }
                    }
                }
            } else {
                // No type could show, which includes types being null or empty.
                resultListener.onDismiss(false)
            }
        }
    }

    /**
     * Adapts the Kotlin lambda to DismissCallback, passing isAdded through unchanged.
     */
    class ResultCallback(private val callback: (Boolean) -> Unit) : DismissCallback {
        override fun onDismiss(isAdded: Boolean) {
            callback.invoke(isAdded)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref = getSharedPreferences(
            "xmas_pref", MODE_PRIVATE
        )
        // The stored choice is applied before super.onCreate so the night mode is set when the
        // activity is created; a missing key reads as 0.
        when (sharedPref.getInt("Key_DarkMode", 0)) {
            0 -> {
                // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
                AppCompatDelegate.setDefaultNightMode(-1)
            }

            1 -> {
                // 2 is AppCompatDelegate.MODE_NIGHT_YES.
                AppCompatDelegate.setDefaultNightMode(2)
            }

            else -> {
                // 1 is AppCompatDelegate.MODE_NIGHT_NO, used for any stored value other than 0 or
                // 1.
                AppCompatDelegate.setDefaultNightMode(1)
            }
        }

        super.onCreate(savedInstanceState)

        // Set to false on the application each time this activity is created, before the layout is
        // inflated.
        nextGenApp().isAppOpenEnabled = false

        setContentView(R.layout.activity_main)
    }
}
