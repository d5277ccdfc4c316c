package app.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarItemBinding
import chat.model.Reaction
import com.tormetix.model.local.Message
import emoji.emojiResIds

/**
 * [RecyclerView.Adapter] showing one item per [Reaction].
 *
 * @param wrapWidth sets reactions in a wrap view or fill the container
 */
class ReactionAdapter(val wrapWidth: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnReactionClickListener? = null

    /**
     * The currently selected message on which reaction is being selected
     */
    var currentMessage: Message? = null
    var message: Message? get() = currentMessage; set(value) { currentMessage = value }
    var reactionListener: OnReactionClickListener? get() = listener; set(value) { listener = value }

    /**
     * position indexes Reaction.entries, emojiResIds and emotionList, so all must follow the same
     * order and be at least this long.
     */
    override fun getItemCount() = Reaction.entries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ReactionViewHolder).binding

        // This controls width of the row
        binding.linearLayout.apply {
            // The cast requires params created by a RecyclerView; reassigning them makes the width
            // change take effect.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                width =
                    when (wrapWidth) {
                        true -> RecyclerView.LayoutParams.WRAP_CONTENT
                        else -> RecyclerView.LayoutParams.MATCH_PARENT
                    }
            }
        }

        binding.imageView.apply {
            // Show the drawable of the Reaction
            setImageResource(emojiResIds[position])
            // listener is read at click time, so a later assignment still applies; null ignores
            // clicks.
            setOnClickListener {
                listener?.onReactionSelected(Reaction.entries[position])
            }
            // Dim reactions that are not set on the current message
            if (!wrapWidth) {
                // With no current message, alpha is left as it was.
                currentMessage?.let {
                    alpha = when (it.emotionList[position]) {
                        true -> 1f
                        else -> .5f
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReactionViewHolder(binding)
    }

    inner class ReactionViewHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnReactionClickListener {
        fun onReactionSelected(reaction: Reaction)
    }
}
