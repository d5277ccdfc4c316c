package app.main.pager

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.faketextmessage.waprank.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives each chat-home tab its custom view: tab 0 (community) an icon only, the others a name
 * and a badge (R.id.tvTabName / R.id.tvTabBadge, the badge hidden until a count is shown).
 */
class TabConfigurator(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = LayoutInflater.from(fragment.requireContext())
        if (position == 0) {
            // The icon tab has no name or badge views to fill.
            tab.customView = inflater.inflate(R.layout.tab_item_icon, tab.view, false)
        } else {
            val view = inflater.inflate(R.layout.tab_item_text, tab.view, false)
            // Titles are looked up by tab position, so the array needs an entry at every position,
            // including 0, which is not shown.
            val titles = fragment.resources.getStringArray(R.array.main_tab_titles)
            view.findViewById<TextView>(R.id.tvTabName).text = titles[position]
            tab.customView = view
        }
    }
}
