/*
 * Routes the choice made in the add-member popup. Action id 1 opens a member picker whose picks go
 * to MemberPickListener; any other id opens the member editor for a new member at INITIAL_INDEX.
 */
package app.chat.create

import android.os.Bundle
import app.chat.actionpopup.ActionAdapter
import app.ui.base2.PickMemberFragment

class MemberOptionListener(private val fragment: CreateChatFragment) : ActionAdapter.OnActionSelectedListener {
    override fun onActionSelected(id: Int) {
        when (id) {
            1 -> {
                // The local name shadows the fragment property, which is why the references below
                // use the qualified this@MemberOptionListener.
                val fragment = PickMemberFragment()
                val args = Bundle()
                args.putBoolean("Key_Data", false)
                args.putLong("Key_ChatId", -1)
                fragment.arguments = args
                fragment.listener = MemberPickListener(this@MemberOptionListener.fragment)
                fragment.show(this@MemberOptionListener.fragment.requireActivity().supportFragmentManager, "Pick-Member")
            }
            else -> CreateChatFragment.showCreateMemberDialog(fragment = fragment, CreateChatFragment.INITIAL_INDEX, model = null)
        }
    }
}
