package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.model.AlbumModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's shared UI helpers: version checks, screen shape, theme colours, keyboard, spans and
 * sharing. One object for every caller (the code also reached it as app.ui.hideKeyboard and
 * util.ScreenUtils).
 */
object UiUtils {

    /** Left over from R8's static initialisers; callers only read them. */
    @JvmField
    val items = ArrayList<Any>()

    @JvmField
    val emojiResIds = ArrayList<Int>()

    /**
     * When on, ads are skipped everywhere (ad containers hidden, showAds answers at once).
     */
    @JvmField
    var adsDisabled = false

    /**
     * Answers adsDisabled: true means ads are off.
     */
    @JvmStatic
    fun isFlagEnabled(): Boolean = adsDisabled

    /** Native ad cards are shown only while ads are on. */
    @JvmStatic
    fun hasNativeAdEnabled(context: Context): Boolean = !isFlagEnabled()

    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Same check as isAtLeastR, true from API 30 on.
     */
    @JvmStatic
    fun isAtLeastAndroid11(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * True from API 33 on.
     */
    @JvmStatic
    fun isAtLeastAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Tablet means a smallest width of at least 600dp, which does not change with rotation.
     */
    @JvmStatic
    fun isTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLandscape(resources: Resources): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // Without the service the hide is skipped, but focus is still cleared.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * Resolves a theme attribute to a colour. A colour resource reference gives its state list's
     * default colour and a literal colour gives its value. An unresolved attribute or a missing
     * resource gives fallback.
     */
    private fun themeColor(context: Context, attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return if (value.resourceId != 0) {
            try {
                ContextCompat.getColorStateList(context, value.resourceId)?.defaultColor ?: fallback
            } catch (e: Resources.NotFoundException) {
                fallback
            }
        } else value.data
    }

    @JvmStatic
    fun getPrimaryTextColor(context: Context): Int =
        themeColor(context, android.R.attr.textColorPrimary, Color.BLACK)

    @JvmStatic
    fun getSecondaryTextColor(context: Context): Int =
        themeColor(context, android.R.attr.textColorSecondary, Color.GRAY)

    /**
     * The fallback is used only when the theme does not resolve colorAccent.
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int =
        themeColor(context, android.R.attr.colorAccent, Color.parseColor("#00A884"))

    /** Not sent and sent ticks use the secondary text colour. */
    @JvmStatic
    fun defaultStatusColor(context: Context): Int = getSecondaryTextColor(context)

    @JvmStatic
    fun deliveredIconColor(context: Context): Int = getSecondaryTextColor(context)

    /** Seen ticks are blue. */
    @JvmStatic
    fun seenColor(context: Context): Int = Color.parseColor("#34B7F1")

    /** An icon (sized to the text) followed by a space and the text. */
    @JvmStatic
    fun buildIconTextSpan(context: Context, iconRes: Int, text: CharSequence): CharSequence {
        // The first of the two spaces is covered by the icon, and the second separates it from the
        // text.
        val builder = SpannableStringBuilder("  ").append(text)
        val drawable = ContextCompat.getDrawable(context, iconRes)
        // Without a drawable the text keeps its two leading spaces and has no icon.
        if (drawable != null) {
            // This is 14sp in pixels, e.g. 35 px at a scaledDensity of 2.5.
            val size = (14 * context.resources.displayMetrics.scaledDensity).toInt()
            drawable.setBounds(0, 0, size, size)
            builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * The format [format] with [highlight] (e.g. "end-to-end encrypted") put into its %s, that part in
     * the accent colour.
     */
    @JvmStatic
    fun buildImageTextSpan(context: Context, format: String, highlight: String): CharSequence {
        // format needs one %s. A further argument specifier throws, because only one argument is
        // given.
        val text = format.format(highlight)
        val builder = SpannableStringBuilder(text)
        // The search ignores case and takes the first match, which may lie in the format's own
        // words.
        val start = text.lowercase(Locale.ROOT).indexOf(highlight.lowercase(Locale.ROOT))
        // An empty highlight would match at 0, so it gets no span.
        if (highlight.isNotEmpty() && start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(getAccentColor(context)),
                start,
                start + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /** "Today, 10:30", "Yesterday, 10:30", a weekday within the week, else the full date. */
    @JvmStatic
    fun formatRelativeDate(time: Long, context: Context): String {
        // HH:mm is 24-hour time, e.g. 13:05.
        val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return when {
            DateUtils.isToday(time) -> "Today, $timeText"
            // If adding one day makes the time fall today, the time was yesterday.
            DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> "Yesterday, $timeText"
            // The time must be within the last 7 days and in the current calendar year. A future
            // time fails the range and falls through to the full date.
            now.timeInMillis - time in 0 until DateUtils.WEEK_IN_MILLIS &&
                now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ->
                SimpleDateFormat("EEEE, HH:mm", Locale.getDefault()).format(Date(time))
            else -> SimpleDateFormat("MMMM d, yyyy, HH:mm", Locale.getDefault()).format(Date(time))
        }
    }

    /**
     * Shares the given photos (AlbumModel with a uri, or Uri itself) through the system chooser.
     */
    @JvmStatic
    fun shareImages(activity: Activity, list: List<*>) {
        // Other item types and albums without a uri are skipped. An empty list still opens the
        // chooser.
        val uris = ArrayList<Uri>()
        for (item in list) {
            when (item) {
                is Uri -> uris.add(item)
                is AlbumModel -> item.uri?.let { uris.add(it) }
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Lets the chosen app read the shared content uris.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
