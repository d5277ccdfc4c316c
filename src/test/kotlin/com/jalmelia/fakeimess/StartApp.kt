package com.jalmelia.fakeimess

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (not part of the test suite): `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Does the host's part: creates the app from the manifest, starts its startup provider as a device would,
 * launches MainActivity, runs the main looper for -Dstart.seconds (default 1), prints the visible texts and
 * writes target/start.png. -Dstart.policyAccepted=true starts as a later run after the user agreed to the terms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("start.policyAccepted") == "true") {
            // a later run on a device where the user agreed before: the flag the consent screen stores
            RuntimeEnvironment.getApplication().getSharedPreferences("xmas_pref", 0).edit().putBoolean("key_ConfirmPolicy", true).commit()
        }
        // Creating the provider runs the app's initializers before the activity exists, in the
        // same order as on a device. The authority must match the one in the manifest.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.faketextmessage.waprank.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds", "1").toLong()
        // Steps the main looper in 100 ms slices so delayed posts run in order. Example:
        // -Dstart.seconds=3 gives 30 steps, or 3 s of looper time.
        repeat(seconds.toInt() * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = activity.window.decorView
        println("START screen texts:")
        printTexts(root)
        // The width and height are at least 1 because Bitmap.createBitmap throws on a zero size,
        // which a root that was never laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        // Creates target/ on a clean checkout. The result is ignored when the folder already
        // exists.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: " + out.absolutePath)
    }

    private fun printTexts(view: View) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
