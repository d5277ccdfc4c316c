/*
 * Shows a vertical list in a RecyclerView through a StatusListAdapter built from the Contact
 * object.
 */
package app.statuspage

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.base.DateTimePickerBindingBase
import app.chat4.StatusListAdapter
import prefs.Contact
import com.faketextmessage.waprank.R

class PageStatusFragment : DateTimePickerBindingBase<RecyclerBinding?>() {

    /**
     * Must be assigned before onCreate, which passes it to the adapter; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var xSharedPreference: Contact
    private lateinit var mStatusAdapter: StatusListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mStatusAdapter = StatusListAdapter(
            xSharedPreference
        )
    }

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.fragment_page_status

    /**
     * Relies on onCreate having built the adapter and on binding being set, because the binding!!
     * calls throw when it is null.
     */
    override fun setupViews() {
        binding!!.recyclerView.adapter = mStatusAdapter
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
    }
}
