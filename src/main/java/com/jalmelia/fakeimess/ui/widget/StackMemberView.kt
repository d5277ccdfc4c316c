/*
 * Shows a row of up to three member avatars with a caption for a chat's member list. A null or
 * empty list hides the avatar row and shows a fixed label. Any other list shows a count caption
 * and fills the three avatar slots in list order, hiding the slots that are not used.
 */
package com.jalmelia.fakeimess.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.faketextmessage.waprank.R
import com.tormetix.model.local.ChatModel
import app.binding.MemberStateBaseBinding
import app.imageloader.loadAvatar

class StackMemberView : ConstraintLayout {

    /**
     * Inflated and attached while the view is being built, so the binding can be used as soon as
     * the constructor returns.
     */
    val binding: MemberStateBaseBinding = MemberStateBaseBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    fun setMembers(members: List<ChatModel>?) {

        if (members.isNullOrEmpty()) {
            binding.memberLayout.visibility = View.GONE

            binding.stateText.text = context.getString(R.string.member)

        } else {
            val avatars = listOf(binding.avatarView1, binding.avatarView2, binding.avatarView3)

            // Show avatars layout if the list of members is not empty
            binding.memberLayout.visibility = View.VISIBLE


            // Display the number of members
            binding.stateText.text = context.getString(R.string.people, members.size)

            // Members after the third still count toward the caption but get no avatar; with two
            // members, slot three is hidden.
            avatars.forEachIndexed { index, avatarView ->
                if (index < members.size) {
                    avatarView.visibility = View.VISIBLE
                    // Load the member's avatar into the view
                    avatarView.loadAvatar(members[index])
                } else {
                    avatarView.visibility = View.GONE
                }
            }
        }
    }

}
