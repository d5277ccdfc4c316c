/*
 * Bottom sheet in which the user picks a voice message length, in seconds, on a seek bar. The
 * Key_Auto argument, read in onCreate, sets autoSend, and autoSend hides the message container.
 * The done button is enabled only at six seconds or more. The duration label shows the current
 * progress formatted as elapsed time.
 */
package app.voice

import android.os.Bundle
import android.widget.SeekBar
import app.binding.SeekBarDialogBindingBase
import app.common.CloseClickListener
import app.crop.ConfirmClickListener
import app.dialog.base.BaseBindingBottomSheet
import app.message.MessageTextLayout
import app.ui.base2.ClickDispatcher
import com.faketextmessage.waprank.R

class AddVoiceDialog() : BaseBindingBottomSheet<SeekBarDialogBindingBase>() {
    
    var voiceSelectedListener: VoiceSelectedListener? = null
    var autoSend = false
    
    interface VoiceSelectedListener {
        fun onVoiceChosen(duration: Long, autoSend: Boolean)
    }
    
    override fun getLayout(): Int = R.layout.dialog_add_voice
    
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireArguments throws IllegalStateException if the dialog was shown without arguments;
        // a missing key reads as false.
        autoSend = requireArguments().getBoolean("Key_Auto")
    }
    
    override fun initViews() {
        binding.primaryLabel.setOnClickListener(VoiceClickListener(0, this))
        binding.doneButton.setOnClickListener(ConfirmClickListener(this, 3))
        
        // 8 and 0 are View.GONE and View.VISIBLE, so auto-send hides the container and takes away
        // its layout space.
        binding.messageContainer.visibility = if (autoSend) 8 else 0
        
        val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, i: Int, z: Boolean) {
                val i1 = REQUEST_AUTO
                // Example: progress 5 disables the button and 6 enables it, so lengths under six
                // seconds cannot be confirmed.
                val isEnabled = i >= 6
                binding.doneButton.setEnabled(isEnabled)
                // The progress counts seconds, so a progress of 10 becomes 10000 ms before
                // formatting.
                val text: String? = MessageTextLayout.formatElapsedTime(
                    (binding.seekBar.getProgress().toLong()) * 1000
                )
                binding.durationText.text = text
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }
            
            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        }
        
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.secondaryLabel.setOnClickListener(ClickDispatcher(this, 2))
        binding.cancelButton.setOnClickListener(CloseClickListener(this, 1))
        binding.setSelected(false)
        // Moving the bar from 0 to 10 after the listener is attached fires onProgressChanged, so
        // the button starts enabled and the label starts filled.
        binding.seekBar.setProgress(10)
    }
    
    override fun onBack() {
        // Back only dismisses the sheet and does not notify voiceSelectedListener.
        dismiss()
    }
    
    companion object {
        const val DEFAULT_TYPE = 0
        const val REQUEST_AUTO = 0
    }
}
