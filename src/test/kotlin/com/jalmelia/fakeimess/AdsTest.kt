/*
 * Runs the app's ad flow from launch to the house-ad dialog under Robolectric. online() starts an
 * AdConfigServer on the JSON data file and points ApiClient at it through a system property, then
 * the tests poll AdPrefs and the UI until the init, tracking, top-campaign and more-apps data
 * arrive. The @Before method gives each test its own AdPrefs and NetworkChecker, starts the
 * Picasso provider and reports Wi-Fi, as a new process would have them. The @After method clears
 * the property and stops the server. Tests then tap the home's second tile and check the store
 * intent, the navigation and the owner ad count.
 */
package com.jalmelia.fakeimess

import app.ads3.SingletonHolder
import adconfig.AdConfigServer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsDialogFragment
import app.ads3.AdPrefs
import app.ads3.NetworkChecker
import app.net.ApiClient
import app.result.Resource
import com.faketextmessage.waprank.R
import com.google.gson.Gson
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout
import com.ixbevia.nextlibabc.data.api.model.ads.AppForOtherModel
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import com.ixbevia.nextlibabc.data.model.sub.Gg
import com.ixbevia.nextlibabc.data.model.sub.MyAss
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launch
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.ui.MainActivity
import com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel
import crypto.CryptoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Ads run from the start against the ad-config stand-in (stubs/adconfig) on a free
 * loopback port; its data file is stubs/adconfig/adconfig.json.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Stays null in tests that never call online(); stopServer uses a safe call because of this.
     */
    private var server: AdConfigServer? = null
    /**
     * The title of the only top campaign in the data file, checked both in the decrypted stored
     * campaigns and on the home's native card.
     */
    private val campaignTitle = "Star Memo: Notes & Lists"

    /**
     * Tries the path relative to the working directory first, then the path in the adconfig.data
     * system property; first() throws NoSuchElementException when neither file exists.
     */
    private fun dataFile(): File =
        listOf(File("stubs/adconfig/adconfig.json"), File(System.getProperty("adconfig.data") ?: "-"))
            .first { it.exists() }

    /**
     * Port 0 lets the system pick a free port, so url() is only known after start. Every test that
     * uses the server calls this before launching.
     */
    private fun online() {
        server = AdConfigServer(dataFile()).also { it.start(0) }
        System.setProperty(ApiClient.SERVER_PROPERTY, server!!.url())
    }

    /**
     * Reads the current singleton on each access; freshAdState sets it before any test body runs,
     * so the !! holds inside the tests.
     */
    private val adPrefs: AdPrefs get() = AdPrefs.instance!!

    /** The device's network state: the install-time permission granted and an active Wi-Fi network. */
    private fun deviceOnWifi() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Reuses the active network when there is one; otherwise it creates a network and marks
        // the default network active, so the capabilities set below have a network to attach to.
        val network = cm.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1).also { shadowOf(cm).setDefaultNetworkActive(true) }
        shadowOf(cm).setNetworkCapabilities(network, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** Starts the manifest's Picasso provider as a device would at process start (the cards and the dialog load images). */
    private fun startPicassoProvider() {
        // The provider is registered under the authority passed here; without it, the image loads
        // in the cards and the dialog would have no Picasso instance.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.faketextmessage.waprank.com.squareup.picasso")
    }

    @Before
    fun freshAdState() {
        // Clears a server URL that an earlier test may have left, so a test that skips online()
        // really runs with no server.
        System.clearProperty(ApiClient.SERVER_PROPERTY)
        // The process-wide singletons outlive one test's application under Robolectric: give this
        // test's application its own, as a fresh process would have (its init has not run yet).
        AdPrefs.instance = AdPrefs(app)
        // The application and the test must share one AdPrefs, or the test would poll preferences
        // the app never writes.
        app.nextGenSharePreferenceUtils = AdPrefs.instance!!
        // The NetworkChecker companion keeps its instance in SingletonHolder's private field
        // "instance". Setting it by reflection replaces a checker bound to an earlier test's
        // application.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(NetworkChecker.Companion, NetworkChecker(app))
        startPicassoProvider()
        // Runs after the checker is replaced and before any launch, so the first network check
        // already sees Wi-Fi.
        deviceOnWifi()
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiClient.SERVER_PROPERTY)
        // The property is cleared before the server stops, so no later code in this process picks
        // up a dead URL.
        server?.stop()
    }

    /**
     * Polls up to seconds * 5 rounds, for example 100 rounds at the default 20. Each round runs
     * idle(200) and then sleeps 100 ms of real time, so the server's and the app's background
     * threads can progress. It checks once more after the loop and returns false instead of
     * throwing, so the caller's assert message names what never arrived.
     */
    private fun waitLong(seconds: Int = 20, check: () -> Boolean): Boolean {
        repeat(seconds * 5) { if (check()) return true; idle(200); Thread.sleep(100) }
        return check()
    }

    /**
     * The first RecyclerView under the current fragment's view is taken as the home list.
     */
    private fun homeList(activity: MainActivity) = views<RecyclerView>(fragmentView(activity)).first()

    private fun tapTileOne(activity: MainActivity) {
        // Position 1 must already be laid out, or findViewHolderForAdapterPosition returns null
        // and the !! fails. The click goes to the tile's llRoot view.
        homeList(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llRoot).performClick()
    }

    /**
     * Null both before the dialog is added and after it has been dismissed.
     */
    private fun houseAd(activity: MainActivity): AdsDialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("ShowAds") as AdsDialogFragment?

    /**
     * The house ad opens its campaign's store page as soon as the campaign loads; it is then closed by its
     * button, unless its resume check already closed it (when the campaign loaded before it resumed).
     */
    private fun storePageOfTheHouseAd(activity: MainActivity): android.content.Intent {
        var store: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the lambda keeps the
        // first one it sees in store.
        assertTrue("store page opened", waitLong(10) { store = shadowOf(activity).nextStartedActivity; store != null })
        // Every step is a safe call: when the resume check has already closed the dialog, there is
        // nothing to click.
        houseAd(activity)?.dialog?.window?.decorView?.findViewById<View>(R.id.btClose)?.performClick()
        // Lets the dismissal and the navigation that follows it run before the test reads the back
        // stack.
        idle()
        return store!!
    }

    @Test
    fun initAndTrackingSaveTheConfig() {
        online()
        launch()
        // The init flag, the tracking flag and the two stored lists are written at different
        // times, so each one is awaited separately.
        assertTrue("init done", waitLong { adPrefs.prefs.getBoolean("key_Ads_Init_Done", false) })
        assertTrue("tracking stored", waitLong { adPrefs.prefs.getBoolean("Key_Referer_state", false) })
        assertTrue(waitLong { !adPrefs.getStringValue("key_Ads_For_App").isNullOrEmpty() && !adPrefs.getStringValue("key_Ads_TopApp").isNullOrEmpty() })
        val gson = Gson()
        // Each ad-network section is stored as JSON under "KEY_AD_NETWORK_" plus its model class's
        // name and read back with Gson.
        val myAss = gson.fromJson(adPrefs.getString("KEY_AD_NETWORK_" + MyAss::class.java.name), MyAss::class.java)
        assertEquals(1, myAss.interstitial)
        assertEquals(1, myAss.nativeEnable)
        assertEquals(1, gson.fromJson(adPrefs.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name), AppAmong::class.java).owner)
        assertEquals(0, gson.fromJson(adPrefs.getString("KEY_AD_NETWORK_" + Gg::class.java.name), Gg::class.java).enable)
        assertEquals(0, gson.fromJson(adPrefs.getString("KEY_AD_NETWORK_" + ShowDuration::class.java.name), ShowDuration::class.java).duration)
        assertFalse(adPrefs.getStringValue("key_device_id").isNullOrEmpty())
        // The top campaigns are stored encrypted with the server's sign; the more-apps rows leave out this app.
        val campaigns = gson.fromJson(CryptoUtils.decrypt(adPrefs.getStringValue("key_Ads_TopApp")!!), CampaignModel::class.java)
        assertEquals(4, campaigns.status)
        assertEquals(listOf(campaignTitle), campaigns.adsModels!!.map { it.randomTitle() })
        assertEquals(campaigns.sign, adPrefs.getStringValue("key_top_apps_sign"))
        val apps = gson.fromJson(CryptoUtils.decrypt(adPrefs.getStringValue("key_Ads_For_App")!!), AppForOtherModel::class.java)
        assertEquals(listOf("com.example.pixelpuzzle", "com.example.quickqr"), apps.adsModels!!.map { it.packageName })
        // Set equality means that these four hosts, and no others, were requested during the
        // launch.
        assertEquals(setOf("init.backend.example", "tracking.example", "top.backend.example", "apps.backend.example"), server!!.hits.keys)
    }

    @Test
    fun tileOneShowsTheHouseAdThenNavigatesAndCounts() {
        online()
        // With the policy accepted, launchPastSplash lands on the main screen; the assert below
        // relies on this.
        acceptPolicy()
        val activity = launchPastSplash()
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        // Tapping before the top campaigns are stored would leave the house ad nothing to show.
        assertTrue(waitLong { adPrefs.prefs.getBoolean("key_Ads_Init_Done", false) && !adPrefs.getStringValue("key_Ads_TopApp").isNullOrEmpty() })
        tapTileOne(activity)
        idle()
        val store = storePageOfTheHouseAd(activity)
        assertEquals(android.content.Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.starmemo", store.dataString)
        assertNull(houseAd(activity))
        // After the ad is closed, navigation still continues to the chat list.
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        assertEquals(1, adPrefs.getAdCount(com.ixbevia.nextlibabc.data.model.AdType.Owner))
    }

    @Test
    fun homeShowsMoreAppsAndTheOwnerNativeCard() {
        // No acceptPolicy here, so the myButtonAction tap below is what leads on to the main
        // screen.
        online()
        // Init finishes during the splash (first run), before home is built.
        val activity = launchPastSplash()
        assertTrue(waitLong { !adPrefs.getStringValue("key_Ads_For_App").isNullOrEmpty() })
        activity.findViewById<TextView>(R.id.myButtonAction).performClick()
        idle()
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        val list = homeList(activity)
        // The offline test shows 5 rows without more-apps data, so 7 means the data file's two
        // apps were added.
        assertTrue(waitLong(5) { list.adapter!!.itemCount == 7 })
        // Each row is scrolled into view before it is read, because off-screen rows have no view
        // holder.
        val names = (5..6).map { position ->
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.primary).text.toString()
        }
        assertEquals(listOf("Pixel Puzzle", "Quick QR Scanner"), names)
        list.scrollToPosition(0)
        idle()
        // The native ad layout sits in the list's first row.
        val card = views<NextGenNativeAdLayout>(list.findViewHolderForAdapterPosition(0)!!.itemView).first()
        assertTrue("owner card", waitLong(5) { card.visibility == View.VISIBLE && views<TextView>(card).any { it.text.toString() == campaignTitle } })
    }

    @Test
    fun offlineStartsAndNavigatesWithNoAd() {
        // No online() call, so the property was cleared in freshAdState and no server answers.
        acceptPolicy()
        // putString2 stores plain text that the app cannot decrypt as a list of apps.
        adPrefs.putString2("key_Ads_For_App", "no apps today") // an earlier sync stored data that is not encrypted
        val activity = launchPastSplash()
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        idle(1000)
        assertFalse(adPrefs.prefs.getBoolean("key_Ads_Init_Done", false))
        assertFalse(adPrefs.prefs.getBoolean("Key_Referer_state", false))
        assertTrue(adPrefs.getStringValue("key_Ads_TopApp").isNullOrEmpty())
        val list = homeList(activity)
        // Five rows, with no more-apps rows added.
        assertEquals(5, list.adapter!!.itemCount)
        // The unreadable stored apps read as none: the home's list has loaded.
        val home = AppTestSupport.currentFragment(activity)!!
        // The unreadable data still lets the view model reach Success rather than stay loading or
        // fail.
        assertTrue(ViewModelProvider(home)[MainViewModel::class.java].state.value is Resource.Success)
        val card = views<NextGenNativeAdLayout>(list.findViewHolderForAdapterPosition(0)!!.itemView).first()
        assertEquals(View.GONE, card.visibility)
        tapTileOne(activity)
        idle()
        // Without a campaign, the tile tap skips the dialog and goes straight to the chat list.
        assertNull(houseAd(activity))
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aSecondTapWithinTheConfiguredGapShowsNoAd() {
        online()
        acceptPolicy()
        val activity = launchPastSplash()
        assertTrue(waitLong { adPrefs.prefs.getBoolean("key_Ads_Init_Done", false) && !adPrefs.getStringValue("key_Ads_TopApp").isNullOrEmpty() })
        // A config whose gap between interstitials is an hour.
        adPrefs.saveString("KEY_AD_NETWORK_" + ShowDuration::class.java.name, """{"duration":3600}""")
        tapTileOne(activity)
        storePageOfTheHouseAd(activity)
        // Returns to home for the second tap; storePageOfTheHouseAd has already closed the first
        // ad.
        nav(activity).popBackStack()
        idle()
        tapTileOne(activity)
        // The longer idle gives a second ad time to appear, so the null check below is meaningful.
        idle(1000)
        assertNull(houseAd(activity))
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        // Still 1: the second tap, which falls inside the gap, was not counted.
        assertEquals(1, adPrefs.getAdCount(com.ixbevia.nextlibabc.data.model.AdType.Owner))
    }
}
