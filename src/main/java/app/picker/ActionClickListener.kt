/*
 * Sends clicks from several screens through one View.OnClickListener. The constructor takes a
 * target and an integer type, and onClick casts the target to the class that type stands for.
 * Types 0 to 6 stand for the color adapter, chat creation, confirmation, rename, photo-pick,
 * theme-select and my-photo screens. Any other type treats the target as a no-argument function. A
 * mismatched pair fails with a ClassCastException at click time.
 */
package app.picker

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import app.model.AlbumModel
import app.chat.create.CreateChatFragment
import app.chat.create.TimeSetListener
import app.chat.input.RenameDialogFragment
import app.confirmationdialog.ConfirmationDialogFragment
import app.photo.PhotoActionListener
import app.themepicker.ThemeSelectDialogFragment
import app.ui.UiUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen
import app.binding.EditTitleBaseBinding
import pickphoto.PickPhotoDialogFragment
import java.util.Locale

class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Type 7, passed by PermissionUtils.requestPermissions, lands in the else branch and runs
        // the stored lambda.
        when (type) {
            0 -> {
                with(target as ColorPickerAdapter) {
                    // The tag is the adapter position that onBindViewHolder stores, so it indexes
                    // colors directly.
                    val newColorPosition = (view.tag as Int)
                    val newColor = colors[newColorPosition]
                    // indexOf returns the first match, or -1 when the old selection is not in the
                    // list.
                    val oldColorPosition = colors.indexOf(selectedColor)
                    selectedColor = newColor
                    // Both rows are rebound because onBindViewHolder compares each color with
                    // selectedColor: the old row hides its check icon and the new row shows it.
                    notifyItemChanged(oldColorPosition)
                    notifyItemChanged(newColorPosition)
                }
            }

            1 -> {
                doClick_(target as CreateChatFragment)
            }

            2 -> {
                doClick_(target as ConfirmationDialogFragment)
            }

            3 -> {
                doClick_(target as RenameDialogFragment)
            }

            4 -> {
                doClick_(target as PickPhotoDialogFragment)
            }

            5 -> {
                doClick_(target as ThemeSelectDialogFragment)
            }

            6 -> {
                doClick_(target as MyPhotoScreen)
            }

            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }

    private fun doClick_(fragment: ThemeSelectDialogFragment) {
        fragment.apply {
            if (themeSelectedListener != null) {
                // The listener gets the theme adapter's selected position before the dialog
                // closes.
                themeSelectedListener!!.onThemeSelected(mThemeAdapter.selectedPosition)
            }
            dismiss()
        }
    }

    private fun doClick_(fragment: RenameDialogFragment) {
        fragment.apply {
            // The input is trimmed, so surrounding whitespace is not saved. A blank entry saves
            // nothing but still confirms and closes.
            val input =
                (binding as EditTitleBaseBinding).edMessageTitle.editableText.toString().trim()
            if (!input.isBlank()) {
                if (isChatListTitle) {
                    xSharedPreference.putString("Key_MessageTitle", input)
                } else
                    xSharedPreference.putString("Key_MessageTitle", input)
            }

            listener?.onConfirm()
            UiUtils.hideKeyboard(mainActivity, (binding as EditTitleBaseBinding).edMessageTitle)
            dismiss()
        }
    }

    private fun doClick_(fragment: PickPhotoDialogFragment) {
        fragment.apply {
            dismiss()
            pickCallback?.let {
                // An entry counts as picked when its selectedOrder is above zero. The callback
                // gets the picked entries in viewModel order, with false as its second argument.
                val selectedList = viewModel.items.filter { entry -> entry.selectedOrder > 0 }
                it.onSelectionChanged(
                    selectedList,
                    false
                )
            }
        }
    }

    private fun doClick_(fragment: MyPhotoScreen) {
        fragment.apply {
            val list = viewModel.photoState.items
            val selectedList = mutableListOf<AlbumModel>()
            list.forEach { if (it.isSelected) selectedList.add(it) }
            // getQuantityString chooses the form from the count. The count is formatted in only
            // for more than one photo: with 3 selected, the plural title gets 3 filled in.
            var title = resources.getQuantityString(R.plurals.title_delete_photo, selectedList.size)
            if (selectedList.size > 1)
                title = String.format(Locale.US, title, selectedList.size)

            val model = CappuccinoAlertStyle(
                null,
                getString(R.string.action_cancel),
                title,
            )

            val bundle = Bundle()
            bundle.putParcelable("Data", model)

            // The style travels in the arguments under "Data", and results come back through a
            // PhotoActionListener bound to this screen.
            val dialogFragment = ConfirmationDialogFragment()
            dialogFragment.arguments = bundle
            dialogFragment.listener = PhotoActionListener(this)
            dialogFragment.show(childFragmentManager, "Delete-Message")
        }
    }

    private fun doClick_(fragment: ConfirmationDialogFragment) {
        fragment.apply {
            // Reports cancel to the listener, if one is set, before closing.
            listener?.onCancel()
            dismiss()
        }
    }

    private fun doClick_(fragment: CreateChatFragment) {
        fragment.apply {
            // chatModel must be non-null here. lastSeen is read as milliseconds into a day, and
            // anything outside 0 to one day falls back to 0, so the picker opens at 00:00.
            val currentTimestamp =
                viewModel.chatModel!!.lastSeen.takeIf { it in 0..DateUtils.DAY_IN_MILLIS }
                    ?: 0L
            val listener = TimeSetListener(kotlin.jvm.internal.Ref.LongRef().apply { element = currentTimestamp }, fragment)
            // For example, 5,400,000 ms gives 5,400 seconds, so hours is 1 and minutes is (5,400 -
            // 3,600) / 60 = 30. The 24-hour picker then starts at 01:30.
            val seconds = currentTimestamp / 1000
            val hours = seconds.toInt() / 3600
            val minutes = (seconds - hours * 3600).toInt() / 60
            val timePickerDialog = TimePickerDialog(
                requireContext(),
                R.style.DateTimePickerTheme,
                listener,
                hours,
                minutes,
                true
            )
            timePickerDialog.show()
        }
    }
}
