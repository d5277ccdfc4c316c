package app.chat.input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.binding.EditTitleBaseBinding
import com.faketextmessage.waprank.R

class RenameDialogFragment : DateTimePickerBindingBase<EditTitleBaseBinding>() {
    var listener: ConfirmListener? = null
    /**
     * Must be assigned before setupViews runs, or reading the title throws.
     */
    lateinit var xSharedPreference: Contact
    private var isChatListTitle: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments; a missing key reads as false.
        this.isChatListTitle = requireArguments().getBoolean("ChatListTitle")
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_ios_input
    }

    override fun setupViews() {

        val chatTitle = if (isChatListTitle) xSharedPreference.getChatTitle()
        else xSharedPreference.getChatTitle()

        binding.edMessageTitle.setText(chatTitle)

        // Set up cancel button
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Set up confirm button
        binding.saveButton.setOnClickListener {
            // Does not dismiss the dialog; nothing happens when no listener is set.
            listener?.onConfirm()
        }

        // Add text watcher to update save button state
        binding.edMessageTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation needed
            }

            override fun afterTextChanged(s: Editable?) {
                // Null, empty or whitespace-only text disables saving; for example, "  " trims to
                // blank and gives false.
                val hasText = s?.toString()?.trim()?.isBlank() == false
                binding.saveButton.isEnabled = hasText
            }
        })

    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
