package app.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ItemRootBinding
import com.faketextmessage.waprank.R

/**
 * The community tab (tab 0 of the chat home): a static page, R.layout.fragment_page_community.
 */
class CommunityPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The page has no behaviour: only the root view is used, and no lifecycle owner is set.
        val binding: ItemRootBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_community, container, false)
        return binding.root
    }
}
