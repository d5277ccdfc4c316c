/*
 * Drives the app in Robolectric tests as a user would. It installs the startup provider, builds
 * MainActivity, and then advances the paused main looper in short slices with brief real sleeps
 * between them, so that work finished on other threads can post back before the next check. The
 * helpers find the shown fragment, dialog, guide view or chat-list row and tap it only when it is
 * shown and enabled. Chats are saved through the app component's use case and read back with raw
 * SQL through the same database. acceptPolicy must run before launch, and the navigation helpers
 * expect an activity from launchPastSplash.
 */
package com.jalmelia.fakeimess

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import app.result.Resource
import app.viewmodel.AppComponent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.friendlist.coroutines.ChatListFragment
import org.junit.Assert.assertTrue
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.app.PrankApp
import com.jalmelia.fakeimess.ui.MainActivity
import com.tormetix.data.source.local.dp.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as a device would and drives the main looper and the database's background threads. */
object AppTestSupport {
    val app: PrankApp get() = RuntimeEnvironment.getApplication() as PrankApp

    fun launch(): MainActivity {
        // The provider is set up before the activity is built, so the startup initializers have
        // run by the time MainActivity is created, as they would on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.faketextmessage.waprank.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Runs the main looper (and lets background work land) for about [millis] of app time. */
    fun idle(millis: Long = 300) {
        // Each pass sleeps 20 ms of real time and then advances the looper by at most 100 ms. For
        // example, 300 gives passes of 100, 100 and 100, and 250 gives 100, 100 and 50. Because
        // this is a do-while, 0 still makes one pass that only runs what is already due.
        var left = millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        } while (left > 0)
    }

    /** Waits (driving the looper) until [check] holds or about 15 s pass. */
    fun waitFor(check: () -> Boolean): Boolean {
        // 300 tries with a 50 ms sleep each gives about 15 s of real time. The looper is idled
        // after every failed check so main-thread posts can change the result, and one last check
        // follows the final idle.
        repeat(300) {
            if (check()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return check()
    }

    /** Marks the policy as accepted the way the consent screen stores it, before the app starts. */
    fun acceptPolicy() {
        // commit writes synchronously, so the flag is already stored when the activity reads it at
        // launch.
        app.getSharedPreferences("xmas_pref", android.content.Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit()
    }

    /** Starts the app and waits through the splash to the first screen after it. */
    fun launchPastSplash(): MainActivity {
        val activity = launch()
        // After 4 s, it adds up to 50 more passes of 200 ms (10 s in all) while the splash is
        // still the destination. If the splash never leaves, it returns anyway without failing.
        idle(4000)
        repeat(50) { if (nav(activity).currentDestination?.id == R.id.splashScreen) idle(200) }
        idle()
        return activity
    }

    /**
     * Pre-order depth-first: each view comes before its subtree, and children come in child-index
     * order.
     */
    fun allViews(root: android.view.View): List<android.view.View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    inline fun <reified T : android.view.View> views(root: android.view.View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Throws if no navigation fragment is primary or its view has not been created yet.
     */
    fun fragmentView(activity: MainActivity): android.view.View = currentFragment(activity)!!.requireView()

    /** The dialog fragment on top (the newest one shown by any fragment manager), if one shows. */
    fun shownDialog(activity: MainActivity): androidx.fragment.app.DialogFragment? =
        allFragments(activity).filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /** The view of the dialog fragment on top. */
    fun dialogView(activity: MainActivity): android.view.View = shownDialog(activity)!!.dialog!!.window!!.decorView

    /** Taps the highlighted target of the guide step [view] on screen, as a finger would. */
    fun tapGuideTarget(view: com.getkeepsafe.taptargetview.TapTargetView) {
        // Reads the library's private targetBounds field by reflection, so the tap lands where the
        // step actually drew its highlight.
        val field = com.getkeepsafe.taptargetview.TapTargetView::class.java.getDeclaredField("targetBounds").apply { isAccessible = true }
        val bounds = field.get(view) as android.graphics.Rect
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        val t = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a plain tap rather than a long
        // press. The 1 s idle that follows lets the next step or the dismissal settle.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle(1000)
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /**
     * The nav host's primary navigation fragment is the destination currently shown. The result is
     * null before the nav host exists.
     */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Saves [chat] the way the create dialogs do (ChatFlowUseCase.repository.createChat); returns its id. */
    fun saveChat(chat: ChatModel): Long = runBlocking {
        // Earlier emissions that are not Success are skipped. If the flow completes without a
        // Success, first throws NoSuchElementException and the test fails.
        val useCase = (app.generatedComponent() as AppComponent).chatFlowUseCaseProvider.get()
        (useCase.repository.createChat(chat).first { it is Resource.Success } as Resource.Success).data
    }

    /** A one-to-one chat, or with [members] a group of them, as the create dialog makes it (a top-level chat: groupId -1). */
    fun chat(name: String, blocked: Boolean = false, online: Boolean = false, members: List<String> = emptyList()): ChatModel =
        ChatModel(null, name, "0123", null, false, members.isNotEmpty(), -1L, 0, blocked, online, 0L, System.currentTimeMillis())
            .apply { members.forEach { this.members.add(chat(it)) } }

    /** Taps [view] as a finger can: only when it is shown and enabled. */
    fun tap(view: android.view.View) {
        // isShown is false if this view or any ancestor is not visible or not attached, so a
        // hidden control fails the test here instead of being clicked.
        assertTrue("$view is not shown", view.isShown)
        assertTrue("$view is not enabled", view.isEnabled)
        view.performClick()
    }

    fun allFragments(activity: MainActivity): List<Fragment> {
        // Depth-first, with each fragment followed by the fragments it hosts, so nested and
        // later-added fragments come after their hosts. shownDialog relies on this order when it
        // takes the last showing dialog.
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** The shown row of chat [name] in the chat list. */
    fun chatListRow(activity: MainActivity, name: String): android.view.View {
        // Uses the last ChatListFragment found and waits because rows appear only after the data
        // loads. Only rows currently laid out are searched, so a row scrolled out of view is never
        // found.
        val list = allFragments(activity).filterIsInstance<ChatListFragment>().last().binding.recyclerView
        lateinit var row: android.view.View
        assertTrue("no row $name", waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() == name }?.also { row = it } != null
        })
        return row
    }

    /** Taps home tile [position]. */
    fun homeTile(activity: MainActivity, position: Int) {
        val list = views<RecyclerView>(fragmentView(activity)).first()
        // The view holder is null when the tile at that position is not laid out, and the !! then
        // fails the test.
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.llRoot))
        idle()
    }

    /** Home -> the chat tile -> the chat list -> a tap on chat [chatId]'s row. */
    fun openConversation(activity: MainActivity, chatId: Long): ConversationScreen {
        // single() requires exactly one chat with that id.
        val name = rows("SELECT name FROM ChatDbModel WHERE id = ?", chatId).single()
        // Popping to mainScreen without removing it returns to home from wherever the test is.
        // Tile 1 then leads to the chat list.
        nav(activity).popBackStack(R.id.mainScreen, false)
        idle()
        homeTile(activity, 1)
        tap(chatListRow(activity, name).findViewById(R.id.llRoot))
        idle(1000)
        // The cast fails if the row tap did not open a conversation.
        return currentFragment(activity) as ConversationScreen
    }

    val database: AppDatabase get() = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()

    /**
     * Returns the first column of each row as a string, with null as "". The args bind to the ?
     * placeholders in order, and use closes the cursor.
     */
    fun rows(sql: String, vararg args: Any?): List<String> =
        database.openHelper.readableDatabase.query(sql, args).use { c ->
            val out = ArrayList<String>()
            while (c.moveToNext()) out.add(c.getString(0) ?: "")
            out
        }
}
