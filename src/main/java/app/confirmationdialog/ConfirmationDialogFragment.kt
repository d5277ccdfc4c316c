/*
 * Shows a two-button confirmation dialog whose texts come either from a CappuccinoAlertStyle
 * parcel under "Data" or, through Builder, from string resource ids read in onCreate. onCreate
 * must resolve alertStyle before bindViews runs, because bindViews dereferences it with !! and
 * throws if neither source supplied one. Each button dismisses the dialog and then tells the
 * optional ConfirmationListener which choice was made.
 */
package app.confirmationdialog

import app.crop.BaseDialogFragment
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import app.binding.DialogConfirmBaseBinding
import app.ui.UiUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle

class ConfirmationDialogFragment : BaseDialogFragment<DialogConfirmBaseBinding>() {
    @JvmField
    var alertStyle: CappuccinoAlertStyle? = null

    @JvmField
    var listener: ConfirmationListener? = null

    interface ConfirmationListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Android 13 and later the class-typed BundleCompat lookup is used; older releases use
        // the untyped getParcelable.
        alertStyle = if (UiUtils.isAtLeastAndroid13()) {
            BundleCompat.getParcelable(requireArguments(), "Data", CappuccinoAlertStyle::class.java)
        } else {
            requireArguments().getParcelable<CappuccinoAlertStyle>("Data")
        }
        // Shown through Builder: the texts come from the string resources it passed.
        if (alertStyle == null && requireArguments().containsKey("TitleRes")) {
            alertStyle = CappuccinoAlertStyle(
                getString(requireArguments().getInt("MessageRes")),
                getString(R.string.action_cancel),
                getString(requireArguments().getInt("TitleRes")),
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirmation

    override fun bindViews() {
        // The title, when present, goes into tvMessage; the binding's visible flag is true only
        // when there is no title.
        alertStyle!!.title?.let {
            binding.tvMessage.text = alertStyle!!.title
        }
        binding.setVisible(alertStyle!!.title == null)

        val btNegative = binding.btNegative
        btNegative.text = alertStyle!!.negativeTitle

        val btPositive = binding.btPositive
        btPositive.text = alertStyle!!.positiveTitle

        // Both buttons dismiss first, then call the listener only if one is set.
        btPositive.setOnClickListener { v ->
            dismiss()
            listener?.onConfirm()
        }
        binding.btNegative.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    /**
     * Closes without calling either listener method.
     */
    override fun onBackPressed() {
        dismiss()
    }

    /**
     * A confirmation from string resources: [message] as the text, the positive (acting) button
     * labelled [title], the negative one Cancel. The texts are read when the dialog is created.
     */
    class Builder(private val title: Int, private val message: Int, private val cancelable: Boolean) {
        private var listener: ConfirmationListener? = null

        fun setListener(listener: ConfirmationListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * The arguments carry only resource ids, so onCreate resolves the texts in the dialog's
         * own context; with no "Data" key it takes the "TitleRes" branch.
         */
        fun show(fragmentManager: FragmentManager): ConfirmationDialogFragment {
            val dialog = ConfirmationDialogFragment()
            dialog.arguments = Bundle().apply {
                putInt("TitleRes", title)
                putInt("MessageRes", message)
            }
            dialog.isCancelable = cancelable
            dialog.listener = listener
            // Added under the tag "Confirmation"; the dialog is returned so callers can keep a
            // reference.
            dialog.show(fragmentManager, "Confirmation")
            return dialog
        }
    }

    companion object {
        const val clinit = 0
    }
}
