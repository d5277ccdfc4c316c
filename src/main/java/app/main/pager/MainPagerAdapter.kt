/*
 * Supplies the main screen's four pages to a ViewPager2 owned by the given fragment. Positions 0
 * to 3 map to the community, chat list, status and more-page fragments.
 */
package app.main.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.community.CommunityPageFragment
import app.statuspage.PageStatusFragment
import chat.friendlist.coroutines.ChatListFragment
import app.callist.ui.CallListFragment as MorePageFragment

/**
 * 各主頁View對應FragmentAdapter
 * */
class MainPagerAdapter(private val fragment : Fragment) : FragmentStateAdapter(fragment){
     /**
      * Their order fixes the tab positions 0 to 3; createFragment builds a new instance per position.
      */
     val pages = ArrayList<Fragment>(
         listOf(
             CommunityPageFragment(),
             ChatListFragment(),
             PageStatusFragment(),
             MorePageFragment()))

    /**
     * Each call builds a new instance, as FragmentStateAdapter expects. Any position above 2 falls
     * to MorePageFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CommunityPageFragment()
            1 -> ChatListFragment()
            2 -> PageStatusFragment()
            else -> MorePageFragment()
        }
    }
    /**
     * Fixed at 4 to match the cases in createFragment, so adding a page means changing both.
     */
    override fun getItemCount(): Int {
       return 4
    }

}
