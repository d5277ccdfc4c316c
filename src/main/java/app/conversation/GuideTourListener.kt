package app.conversation

import android.view.View
import androidx.activity.u_2
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import o3.c_2
import o3.d_2
import o3.e_2
import o3.i_2

class GuideTourListener(
    private val screen: ConversationScreen
) : d_2.b_2 {
    override fun a(lastTarget: c_2) {}

    /**
     * Runs when the tour ends. It marks guide 3 as shown so it is not repeated.
     */
    override fun b() {
        // Change Guide Flag Value
        screen.isShowingGuide = false
        screen.prefs.setGuideShown(3)

        val binding = screen.binding
        // The rename-title hint appears only if it is not yet flagged and the first row is bound
        // to a view; an unbound row is skipped.
        if (!screen.prefs.getBoolean("Key_GuideChangeMessageTitle") && binding.recyclerMessages.findViewHolderForAdapterPosition(0) != null) {
            val imessage: View = binding.recyclerMessages.findViewHolderForAdapterPosition(0)!!.itemView

            imessage.findViewById<View>(R.id.tvIMessTime).also {
                val chats = i_2(it, screen.q(R.string.showcase_rename_message_title))
                u_2.h(chats, screen.requireMainActivity())
                e_2.f(
                    screen.requireMainActivity(),
                    chats, RenameTitleGuideListener(this.screen)
                )
            }
        }
    }

    override fun c(lastTarget: c_2) {}
}
