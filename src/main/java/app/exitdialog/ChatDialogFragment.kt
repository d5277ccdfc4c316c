/*
 * Shows a full-screen exit confirmation dialog with a native ad card. initViews wires an ad
 * callback that toggles the card's visibility, loads the exit ad only when native ads are enabled,
 * and binds the exit and cancel buttons. Only the exit button calls the listener, and it does so
 * before dismissing; back and cancel just dismiss. The listener can be set directly or as a plain
 * lambda.
 */
package app.exitdialog

import android.content.res.Configuration
import android.view.View
import app.binding.ExitDialogBaseBinding
import app.callback.NativeAdCallback
import app.dialog.base.BaseBindingFullScreenDialog
import app.ui.UiUtils
import com.faketextmessage.waprank.R

class ChatDialogFragment : BaseBindingFullScreenDialog<ExitDialogBaseBinding>() {

    @JvmField
    var exitListener: ExitListener? = null

    /** The exit button's action as a plain function (the home screen sets it this way). */
    var onLeftButtonClick: (() -> Unit)?
        get() = exitListener?.let { listener -> { listener.onConfirm() } }
        set(value) {
            // Setting null clears the listener. The getter wraps the listener back into a lambda,
            // so each read returns a new function object rather than the one that was assigned.
            exitListener = value?.let { action -> object : ExitListener { override fun onConfirm() = action() } }
        }


    override fun getLayout(): Int {
        return R.layout.dialog_exit_app
    }

    override fun initViews() {
        binding.adLayout.setOnNativeLoadedResponse(object : NativeAdCallback {
            override fun onVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    binding.adCardView.visibility = View.VISIBLE
                } else binding.adCardView.visibility = View.INVISIBLE
            }

            override fun onStart() {
                binding.adCardView.visibility = View.VISIBLE
            }

        })

        if (UiUtils.hasNativeAdEnabled(requireContext())) {
            binding.adCardView.visibility = View.VISIBLE
            binding.adLayout.populateExitApp()
        } else {
            binding.adCardView.visibility = View.INVISIBLE
        }

        binding.exitButton.setOnClickListener {
            exitListener?.onConfirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onBack() {
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape uses GONE so the card takes no space. In any other orientation the card is
        // made VISIBLE.
        binding.adCardView.visibility =
            if (UiUtils.isLandscape(resources)) View.GONE else View.VISIBLE
    }


    interface ExitListener {
        fun onConfirm()
    }
}
