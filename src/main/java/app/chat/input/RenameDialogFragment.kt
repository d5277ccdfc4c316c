package app.chat.input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.binding.EditTitleBaseBinding
import app.base.DateTimePickerBindingBase
import prefs.Contact
import com.faketextmessage.waprank.R

class RenameDialogFragment : DateTimePickerBindingBase<EditTitleBaseBinding>() {
    @JvmField
    var listener: ConfirmListener? = null
    /**
     * Must be assigned before setupViews runs, or reading the title throws.
     */
    lateinit var xSharedPreference: Contact
    var isChatListTitle: Boolean = true

    /** The same listener under the name the settings screen sets. */
    var renameListener: ConfirmListener?
        get() = listener
        set(value) { listener = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments; a missing key reads as false.
        this.isChatListTitle = requireArguments().getBoolean("ChatListTitle")
    }

    override val layoutId: Int get() {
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
            // Stores a non-blank title, tells the listener and closes the dialog.
            app.picker.ActionClickListener(this, 3).onClick(it)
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

    companion object {
        /** R8's class-initialisation marker that Java callers read. */
        @JvmField
        val clinit = 0
    }

}

/** The rename layout's buttons under the names this dialog uses. */
val EditTitleBaseBinding.cancelButton get() = btCancel
val EditTitleBaseBinding.saveButton get() = btSave
