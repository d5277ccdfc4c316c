package app.confirmationdialog

import android.os.Bundle
import androidx.appcompat.widget.m1_2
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
        alertStyle = if (UiUtils.isAtLeastAndroid13()) {
            m1_2.d(requireArguments()) as CappuccinoAlertStyle?
        } else {
            requireArguments().getParcelable<CappuccinoAlertStyle>("Data")
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirmation

    override fun bindViews() {
        alertStyle!!.message?.let {
            binding.tvMessage.text = alertStyle!!.message
        }
        binding.setVisible(alertStyle!!.message == null)

        val btNegative = binding.btNegative
        btNegative.text = alertStyle!!.negativeText

        val btPositive = binding.btPositive
        btPositive.text = alertStyle!!.positiveText

        btPositive.setOnClickListener { v ->
            dismiss()
            listener?.onConfirm()
        }
        binding.btNegative.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    override fun onBackPressed() {
        dismiss()
    }
}
