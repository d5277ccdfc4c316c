/*
 * Bottom sheet that lets the user pick a theme from a grid and hands the choice to a listener.
 * onCreate reads the starting theme from the "Data" argument and builds the adapter. initViews
 * sets the title, buttons and grid. The done button passes the adapter's selected item to
 * themeSelectedListener before dismissing. After a configuration change the grid is rebuilt and
 * every item is redrawn.
 */
package app.themepicker

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DialogRecyclerBindingBase
import app.dialog.base.BaseBindingBottomSheet
import app.theme.ThemePickerAdapter
import app.ui.UiUtils
import com.faketextmessage.waprank.R

class ThemeSelectDialogFragment : BaseBindingBottomSheet<DialogRecyclerBindingBase>() {
    lateinit var mThemeAdapter: ThemePickerAdapter
    private lateinit var gridLayout: GridLayoutManager
    /**
     * Optional; when it is null, the done button just closes the sheet.
     */
    @JvmField
    var themeSelectedListener: OnThemeSelectedListener? = null


    interface OnThemeSelectedListener {
        fun onThemeSelected(theme: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was given, and a missing "Data" key yields 0.
        val defaultTheme: Int = requireArguments().getInt("Data")
        mThemeAdapter = ThemePickerAdapter(defaultTheme)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_select_item
    }

    override fun initViews() {
        binding.titleText.text = getString(R.string.select_theme)
        // Cancel closes the sheet without notifying the listener.
        binding.cancelButton.setOnClickListener { v: View? ->
            dismiss()
        }
        binding.doneButton.setOnClickListener { v: View? ->
            if (themeSelectedListener != null) {
                themeSelectedListener!!.onThemeSelected(mThemeAdapter.selectedItem)
            }
            dismiss()
        }
        setupGridLayout()
        binding.recyclerView.adapter = mThemeAdapter
        binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Closes the sheet.
     */
    override fun onBack() {
        dismiss()
    }

    private fun setupGridLayout() {
        // Tablets get 8 columns and other devices get 5.
        val spanCount =
            if ((UiUtils.isTablet(resources))) 8 else 5
        gridLayout = GridLayoutManager(
            requireActivity(), spanCount
        )
        binding.recyclerView.layoutManager = gridLayout
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupGridLayout()
        // Redraws every item so the cells fit the new column count.
        mThemeAdapter.notifyItemRangeChanged(0, mThemeAdapter.itemCount)
    }

    companion object {
        const val clinit = 0
        const val DEFAULT_POSITION: Int = 0
    }
}
