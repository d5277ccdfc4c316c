/*
 * Opens a "more apps" entry when its install button is tapped. onClick checks the index against
 * the adapter's current list, then hands the row's context and entry to openApp, which the icon
 * listener also calls. openApp prefers the entry's url and falls back to a market store link built
 * from the package name. If no activity can handle the first intent, it retries once with the
 * https store page.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel

/**
 * The install button of a "more apps" row: opens the app's link, or its store page when it has no
 * link. [index] is the position in the adapter's app list.
 */
class MoreAppClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: HomeAdapter,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The index was fixed at bind time, so if the list has shrunk since then, the tap is
        // ignored instead of throwing.
        if (index !in adapter.items.indices) return
        openApp(holder.itemView.context, adapter.items[index])
    }

    companion object {
        fun openApp(context: Context, app: AdsModel) {
            val uri = when {
                !app.url.isNullOrBlank() -> Uri.parse(app.url)
                !app.packageName.isNullOrBlank() -> Uri.parse("market://details?id=${app.packageName}")
                else -> return
            }
            try {
                // NEW_TASK lets the start work even when the context is not an activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // The https fallback needs a package name; an entry with only a url that fails to
                // open does nothing. A second failure is swallowed.
                if (!app.packageName.isNullOrBlank()) {
                    try {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
}
